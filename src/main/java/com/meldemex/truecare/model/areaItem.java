/*
 * A plain holder for an area's integer id and name, defaulting to 0 and an empty string.
 */
package com.meldemex.truecare.model;

public class areaItem {
    private int mId = 0;
    private String mAreaName = "";

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public void setArea(String area) {
        mAreaName = area;
    }

    public String getArea() {
        return mAreaName;
    }
}
