/*
 * A serialisable customer record with identity, contact and address fields, where area, city and
 * state each appear both as a display name and as a separate id string. Every field defaults to an
 * empty string, so getters return "" rather than null until a setter is called. Setters store
 * exactly what they are given, null included.
 */
package com.meldemex.truecare.model;

import java.io.Serializable;

public class customerItem implements Serializable {
    /**
     * Ids are strings here, unlike the int ids in areaItem and cityItem, so matching against those
     * needs a conversion.
     */
    private String mId = "";
    private String mCode = "";
    private String mName = "";
    private String mMobile = "";
    private String mAddress = "";
    private String mArea = "";
    private String mCity = "";
    private String mState = "";
    /**
     * Each id is set independently of its name field above; nothing keeps a name and its id
     * consistent.
     */
    private String mAreaId = "";
    private String mCityId = "";
    private String mStateId = "";
    private String mCustomerType = "";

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

    public void setAreaId(String areaId) {
        mAreaId = areaId;
    }

    public String getAreaId() {
        return mAreaId;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCity() {
        return mCity;
    }

    public void setCityId(String cityId) {
        mCityId = cityId;
    }

    public String getCityId() {
        return mCityId;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getState() {
        return mState;
    }

    public void setStateId(String stateId) {
        mStateId = stateId;
    }

    public String getStateId() {
        return mStateId;
    }

    public void setCustomerType(String customerType) {
        mCustomerType = customerType;
    }

    public String getCustomerType() {
        return mCustomerType;
    }

}
