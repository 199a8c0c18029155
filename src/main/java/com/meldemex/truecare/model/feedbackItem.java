package com.meldemex.truecare.model;

import java.io.Serializable;

/**
 * Feedback for one complaint, linked by complaint type and number.
 */
public class feedbackItem implements Serializable {
    private int mFeedbackId = 0;
    private String mComplainType = "";
    private String mCompNo = "";
    /**
     * Expected to hold one of the customerFeedbackDialog rating strings; empty means no feedback
     * given.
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

    /**
     * The method name differs from the field name; both refer to the complaint number.
     */
    public void setComplainNo(String complainNo) {
        mCompNo = complainNo;
    }

    public String getComplainNo() {
        return mCompNo;
    }

    public void setFeedback(String feedback) {
        mFeedback = feedback;
    }

    public String getFeedback() {
        return mFeedback;
    }

}
