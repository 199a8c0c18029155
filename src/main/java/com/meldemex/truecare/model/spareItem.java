/*
 * A holder for a spare part's id, name, quantity and two prices, all as strings defaulting to
 * empty; it is not Serializable.
 */
package com.meldemex.truecare.model;

public class spareItem {
    private String mId = "";
    private String mName = "";
    /**
     * Quantity and both prices are strings, so callers must parse them before any arithmetic.
     */
    private String mQty = "";
    private String mCP = "";
    private String mSP = "";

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

    public String getQty() {
        return mQty;
    }

    public void setQty(String qty) {
        mQty = qty;
    }

    public String getCP() {
        return mCP;
    }

    public void setCP(String cp) {
        mCP = cp;
    }

    public String getSP() {
        return mSP;
    }

    public void setSP(String sp) {
        mSP = sp;
    }
}
