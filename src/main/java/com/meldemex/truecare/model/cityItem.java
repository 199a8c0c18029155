/*
 * A plain holder for a city's integer id and name, defaulting to 0 and an empty string.
 */
package com.meldemex.truecare.model;

public class cityItem {
    private int mId = 0;
    private String mCityName = "";

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public void setCity(String city) {
        mCityName = city;
    }

    public String getCity() {
        return mCityName;
    }
}
