/*
 * A serialisable, lighter customer record used for search results, with id, code, name, mobile,
 * address, area, city, type and state as strings defaulting to empty. Unlike customerItem it has
 * no separate id fields for area, city or state, only the names.
 */
package com.meldemex.truecare.model;

import java.io.Serializable;

public class searchCustomerItem implements Serializable {
    private String mId = "";
    private String mCode = "";
    private String mName = "";
    private String mMobile = "";
    private String mAddress = "";
    private String mArea = "";
    private String mCity = "";
    /**
     * A single type string; customerItem calls the same kind of field mCustomerType.
     */
    private String mType = "";
    private String mState = "";

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setArea(String area) {
        mArea = area;
    }

    public String getArea() {
        return mArea;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCity() {
        return mCity;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }
}
