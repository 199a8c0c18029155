/*
 * A serialisable feedback record linking a numeric feedback id to a complaint type and number,
 * with the feedback text itself; fields default to 0 and empty strings.
 */
package com.meldemex.truecare.model;

import java.io.Serializable;

public class feedbackItem implements Serializable {
    private int mFeedbackId = 0;
    private String mComplainType = "";
    private String mComplainNo = "";
    /**
     * Stored as given; no check limits it to a fixed set of values.
     */
    private String mFeedback = "";

    public void setFeedbackId(int id) {
        mFeedbackId = id;
    }

    public int getFeedbackId() {
        return mFeedbackId;
    }

    public void setComplainType(String complainType) {
        mComplainType = complainType;
    }

    public String getComplainType() {
        return mComplainType;
    }

    public void setComplainNo(String complainNo) {
        mComplainNo = complainNo;
    }

    public String getComplainNo() {
        return mComplainNo;
    }

    public void setFeedback(String feedback) {
        mFeedback = feedback;
    }

    public String getFeedback() {
        return mFeedback;
    }

}
