/*
 * A serialisable record of one enquiry follow-up: an int id, the enquiry number it belongs to, the
 * subject, three dates, status, remark, who inserted it and the response. Every string defaults to
 * empty and the id to 0, so getters never return null until a setter stores one.
 */
package com.meldemex.truecare.model;

import java.io.Serializable;

public class enquiryFollowupsItem implements Serializable {
    /**
     * 0 is the default until setId is called, so a 0 here may mean the id was never set.
     */
    private int mId = 0;
    private String mEnquiryNo = "";
    private String mEnquiryFor = "";
    /**
     * The next follow-up, visit and final dates are plain strings, stored exactly as supplied with
     * no parsing.
     */
    private String mNextFDate = "";
    private String mVisitDate = "";
    private String mFinalDate = "";
    private String mStatus = "";
    private String mRemark = "";
    /**
     * Free text naming who created the entry; nothing here validates it.
     */
    private String mInsertBy = "";
    private String mResponse = "";


    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getEnquiryNo() {
        return mEnquiryNo;
    }

    public void setEnquiryNo(String no) {
        mEnquiryNo = no;
    }

    public String getEnquiryFor() {
        return mEnquiryFor;
    }

    public void setEnquiryFor(String enquiryFor) {
        mEnquiryFor = enquiryFor;
    }

    public String getNextFDate() {
        return mNextFDate;
    }

    public void setNextFDate(String nextFDate) {
        mNextFDate = nextFDate;
    }

    public String getVisitDate() {
        return mVisitDate;
    }

    public void setVisitDate(String date) {
        mVisitDate = date;
    }

    public String getFinalDate() {
        return mFinalDate;
    }

    public void setFinalDate(String finalDate) {
        mFinalDate = finalDate;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public String getInsertBy() {
        return mInsertBy;
    }

    public void setInsertBy(String insertBy) {
        mInsertBy = insertBy;
    }

    public String getResponse() {
        return mResponse;
    }

    public void setResponse(String response) {
        mResponse = response;
    }

}
