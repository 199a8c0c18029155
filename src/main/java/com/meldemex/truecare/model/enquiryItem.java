/*
 * A serialisable enquiry record with its number, dates, subject, remark, assignee, status and
 * creator, all as strings defaulting to empty. It can also hold a searchCustomerItem, which is
 * Serializable, so an enquiry with its customer can be passed whole between screens. Setters store
 * values unchanged, null included.
 */
package com.meldemex.truecare.model;

import java.io.Serializable;

public class enquiryItem implements Serializable {
    private String mEnquiryNo = "";
    /**
     * Dates stay strings in whatever format they arrive; comparing or sorting them needs parsing
     * elsewhere.
     */
    private String mEnquiryDate = "";
    private String mEnquiryfor = "";
    private String mRemark = "";
    private String mVisitDate = "";
    private String mNextFDate = "";
    private String mFinalDate = "";
    private String mAllotedTo = "";
    private String mStatus = "";
    private String mInsertBy = "";

    /**
     * Package-private and null by default, so code in this package can read or set it directly and
     * callers must null-check it.
     */
    searchCustomerItem customerObj = null;

    public String getEnquiryNo() {
        return mEnquiryNo;
    }

    public void setEnquiryNo(String no) {
        mEnquiryNo = no;
    }

    public String getEnquiryDate() {
        return mEnquiryDate;
    }

    public void setEnquiryDate(String enquiryDate) {
        mEnquiryDate = enquiryDate;
    }

    public String getEnquiryfor() {
        return mEnquiryfor;
    }

    public void setEnquiryfor(String enquiryfor) {
        mEnquiryfor = enquiryfor;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public String getVisitDate() {
        return mVisitDate;
    }

    public void setVisitDate(String visitDate) {
        mVisitDate = visitDate;
    }

    public String getNextFDate() {
        return mNextFDate;
    }

    public void setNextFDate(String nextFDate) {
        mNextFDate = nextFDate;
    }

    public String getFinalDate() {
        return mFinalDate;
    }

    public void setFinalDate(String finalDate) {
        mFinalDate = finalDate;
    }

    public String getAllotedTo() {
        return mAllotedTo;
    }

    public void setAllotedTo(String allotedTo) {
        mAllotedTo = allotedTo;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getInsertBy() {
        return mInsertBy;
    }

    public void setInsertBy(String insertBy) {
        mInsertBy = insertBy;
    }

    public searchCustomerItem getCustomerObj() {
        return customerObj;
    }

    public void setCustomerObj(searchCustomerItem obj) {
        customerObj = obj;
    }
}
