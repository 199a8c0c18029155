/*
 * A holder for a product's id, name, detail, two prices and an image path, all as strings
 * defaulting to empty; unlike most models here it is not Serializable.
 */
package com.meldemex.truecare.model;

public class productItem {
    private String mId = "";
    private String mName = "";
    private String mDetail = "";
    /**
     * Both prices are strings, so any price comparison or sum needs parsing by the caller.
     */
    private String mMRP = "";
    private String mSP = "";
    private String mImagePath = "";

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String detail) {
        mDetail = detail;
    }

    public String getMRP() {
        return mMRP;
    }

    public void setMRP(String mrp) {
        mMRP = mrp;
    }

    public String getSP() {
        return mSP;
    }

    public void setSP(String sp) {
        mSP = sp;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }
}
