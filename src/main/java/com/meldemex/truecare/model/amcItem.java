/*
 * A serialisable record pairing a model name and renewal date with an optional customer, so it can
 * be passed whole between screens.
 */
package com.meldemex.truecare.model;

import java.io.Serializable;

public class amcItem implements Serializable {
    private String mModelName = "";
    private String mRenewDate = "";

    /**
     * Stays null until set; customerItem is Serializable, so a set customer serialises with this
     * item.
     */
    private customerItem customerItemObj = null;

    public void setModelName(String model) {
        mModelName = model;
    }

    public String getModelName() {
        return mModelName;
    }

    public void setRenewDate(String date) {
        mRenewDate = date;
    }

    public String getRenewDate() {
        return mRenewDate;
    }

    public void setCustomerItemObj(customerItem o) {
        customerItemObj = o;
    }

    public customerItem getCustomerItemObj() {
        return customerItemObj;
    }

}
