/*
 * A serialisable complaint record holding text details, dates, two staff name/ID pairs, a status
 * with its display colour and a feedback-visibility flag. It can also carry a customerItem and a
 * feedbackItem; both are Serializable, so the whole record can be passed between screens in one
 * piece. Strings default to empty and IDs to 0, so getters return "" or 0 rather than null until
 * set, except for the two linked objects.
 */
package com.meldemex.truecare.model;

import android.graphics.Color;
import android.view.View;

import java.io.Serializable;

public class complainItem implements Serializable {
    private String mAssignedTo = "";
    /**
     * Numeric ID stored beside the display name in mAssignedTo; the two are set separately and
     * nothing keeps them in step.
     */
    private int mAssignedToID = 0;
    /**
     * Dates are kept as strings exactly as supplied; no parsing or format check happens here.
     */
    private String mComplainDate = "";
    private String mComplainDesc = "";
    private String mComplainNumber = "";
    private String mReceivedBy = "";
    /**
     * Numeric counterpart of mReceivedBy, set independently of it.
     */
    private int mReceivedByID = 0;
    private String mComplainBy = "";
    private String mDescription = "";
    private String mModel = "";
    private String mScheduleDate = "";
    private String mStatus = "";
    /**
     * An ARGB colour int, defaulting to opaque green until setStatusColor is called.
     */
    private int mStatusColor = Color.GREEN;
    private String mType = "";
    private String mSolveDate = "";
    private String mWorkDesc = "";
    /**
     * Amount is a string, so any arithmetic needs the caller to parse it first.
     */
    private String mAmount = "";
    private String mTechPhoto = "";
    /**
     * Holds an Android visibility value such as View.GONE or View.VISIBLE; starting at GONE keeps
     * the feedback option hidden unless a caller sets otherwise.
     */
    private int mDropFeedbackVisibility = View.GONE;

    /**
     * Both linked objects start null, so callers must check them before use.
     */
    private customerItem customerItemObj = null;
    private feedbackItem feedbackItemObj = null;

    public void setAssignedTo(String assignedTo) {
        mAssignedTo = assignedTo;
    }

    public int getAssignedToID() {
        return mAssignedToID;
    }

    public void setAssignedToID(int value) {
        mAssignedToID = value;
    }

    public String getAssignedTo() {
        return mAssignedTo;
    }

    public void setComplainDate(String complainDate) {
        mComplainDate = complainDate;
    }

    public String getComplainDate() {
        return mComplainDate;
    }

    public void setComplainDesc(String complainDesc) {
        mComplainDesc = complainDesc;
    }

    public String getComplainDesc() {
        return mComplainDesc;
    }

    public void setComplainNumber(String complainNumber) {
        mComplainNumber = complainNumber;
    }

    public String getComplainNumber() {
        return mComplainNumber;
    }

    public void setReceivedBy(String receivedBy) {
        mReceivedBy = receivedBy;
    }

    public String getReceivedBy() {
        return mReceivedBy;
    }

    public int getReceivedByID() {
        return mReceivedByID;
    }

    public void setReceivedByID(int v) {
        mReceivedByID = v;
    }

    public void setComplainBy(String complainBy) {
        mComplainBy = complainBy;
    }

    public String getComplainBy() {
        return mComplainBy;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public String getModel() {
        return mModel;
    }

    public void setScheduleDate(String scheduleDate) {
        mScheduleDate = scheduleDate;
    }

    public String getScheduleDate() {
        return mScheduleDate;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * Takes any int; callers are expected to pass a colour value such as one from Color.
     */
    public void setStatusColor(int color) {
        mStatusColor = color;
    }

    public int getStatusColor() {
        return mStatusColor;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    public void setCustomerItemObj(customerItem o) {
        customerItemObj = o;
    }

    public customerItem getCustomerItemObj() {
        return customerItemObj;
    }

    public void setSolveDate(String solveDate) {
        mSolveDate = solveDate;
    }

    public String getSolveDate() {
        return mSolveDate;
    }

    public void setWorkDesc(String workDesc) {
        mWorkDesc = workDesc;
    }

    public String getWorkDesc() {
        return mWorkDesc;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setTechPhoto(String techPhoto) {
        mTechPhoto = techPhoto;
    }

    public String getTechPhoto() {
        return mTechPhoto;
    }

    /**
     * Expects one of the View visibility constants so the value can be passed straight to
     * setVisibility.
     */
    public void setDropFeedbackVisibility(int visibility) {
        mDropFeedbackVisibility = visibility;
    }

    public int getDropFeedbackVisibility() {
        return mDropFeedbackVisibility;
    }

    public void setFeedbackItemObj(feedbackItem obj) {
        feedbackItemObj = obj;
    }

    public feedbackItem getFeedbackItemObj() {
        return feedbackItemObj;
    }

}
