/*
 * Mutable record of one person's profile and login details, every value held as a String, that can
 * be passed around through Java serialization. Each field starts as an empty string, so a freshly
 * built item returns "" from every getter rather than null. Each getter/setter pair only reads or
 * replaces its own field, with no checks or conversion, so callers may fill and read the record in
 * any order.
 */
package com.meldemex.truecare.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field makes copies serialized before the change fail to deserialize.
 */
public class technicianItem implements Serializable {

	/**
	 * With "" as the default, a field that was never set and one set to an empty value look the
	 * same to readers.
	 */
	private String mActive="";
	private String mArea="";
	private String mCity="";
	/**
	 * An id and its display name are separate fields: setting mCityId does not update mCity or the
	 * reverse, so callers must keep both in step. The same holds for mStateId and mState.
	 */
	private String mCityId="";
	private String mCode="";
	/**
	 * Stored independently of mPassword; this class never compares the two.
	 */
	private String mConfirmPassword="";
	private String mContact1="";
	private String mContact2="";
	private String mCountry="";
	private String mCurrentAddress="";
	/**
	 * Dates are kept as raw text; nothing here parses or checks their format, so they come back
	 * exactly as set.
	 */
	private String mDOB="";
	private String mDepartment="";
	private String mDesignation="";
	private String mEmail1="";
	private String mEmail2="";
	private String mEmergencyContact="";
	private String mFatherMobile="";
	private String mFatherName="";
	private String mFullName="";
	private String mGrade="";
	private String mHR="";
	private String mIMEI="";
	private String mId="";
	private String mMainAddress="";
	private String mPassword="";
	private String mPhoto="";
	/**
	 * Like mDOB, this is stored unparsed.
	 */
	private String mRecordTime="";
	private String mRegMobile="";
	private String mReportingManager="";
	private String mSex="";
	private String mShiftTime="";
	private String mState="";
	private String mStateId="";
	private String mStatus="";
	private String mTypeId="";
	private String mUserName="";
	private String mUserType="";
	
	
	public String getActive() {
		
		return mActive;
	}
	/**
	 * Setters store the argument as given, including null, which then replaces the "" default and
	 * is returned by the getter.
	 */
	public void setActive(String mActive) {
		
		this.mActive = mActive;
	}
	
	public String getArea() {
		
		return mArea;
	}
	public void setArea(String mArea) {
		
		this.mArea = mArea;
	}

	public String getCity() {
		
		return mCity;
	}
	public void setCity(String mCity) {
		
		this.mCity = mCity;
	}

	public String getCityId() {
		return mCityId;
	}
	public void setCityId(String mCityId) {
		
		this.mCityId = mCityId;
	}

	public String getCode() {
		
		return mCode;
	}
	public void setCode(String mCode) {
		
		this.mCode = mCode;
	}

	public String getConfirmPassword() {
		
		return mConfirmPassword;
	}
	public void setConfirmPassword(String mConfirmPassword) {
		
		this.mConfirmPassword = mConfirmPassword;
	}

	/**
	 * Contact1, Contact2, RegMobile, EmergencyContact and FatherMobile are independent fields;
	 * none of them is used as a fallback for another here.
	 */
	public String getContact1() {
		
		return mContact1;
	}
	public void setContact1(String mContact1) {
		
		this.mContact1 = mContact1;
	}

	public String getContact2() {
		
		return mContact2;
	}
	public void setContact2(String mContact2) {
		
		this.mContact2 = mContact2;
	}

	public String getCountry() {
		
		return mCountry;
	}
	public void setCountry(String mCountry) {
		
		this.mCountry = mCountry;
	}

	public String getCurrentAddress() {
		
		return mCurrentAddress;
	}
	public void setCurrentAddress(String mCurrentAddress) {
		
		this.mCurrentAddress = mCurrentAddress;
	}

	public String getDOB() {
		
		return mDOB;
	}
	public void setDOB(String mDOB) {
		
		this.mDOB = mDOB;
	}

	public String getDepartment() {
		
		return mDepartment;
	}
	public void setDepartment(String mDepartment) {
		
		this.mDepartment = mDepartment;
	}

	public String getDesignation() {
		
		return mDesignation;
	}
	public void setDesignation(String mDesignation) {
		
		this.mDesignation = mDesignation;
	}

	public String getEmail1() {
		
		return mEmail1;
	}
	public void setEmail1(String mEmail1) {
		
		this.mEmail1 = mEmail1;
	}

	public String getEmail2() {
		
		return mEmail2;
	}
	public void setEmail2(String mEmail2) {
		
		this.mEmail2 = mEmail2;
	}

	public String getEmergencyContact() {
		
		return mEmergencyContact;
	}
	public void setEmergencyContact(String mEmergencyContact) {
		
		this.mEmergencyContact = mEmergencyContact;
	}

	public String getFatherMobile() {
		
		return mFatherMobile;
	}
	public void setFatherMobile(String mFatherMobile) {
		
		this.mFatherMobile = mFatherMobile;
	}

	public String getFatherName() {
		
		return mFatherName;
	}
	public void setFatherName(String mFatherName) {
		
		this.mFatherName = mFatherName;
	}

	public String getFullName() {
		
		return mFullName;
	}
	public void setFullName(String mFullName) {
		
		this.mFullName = mFullName;
	}

	public String getGrade() {
		
		return mGrade;
	}
	public void setGrade(String mGrade) {
		
		this.mGrade = mGrade;
	}

	public String getHR() {
		
		return mHR;
	}
	public void setHR(String mHR) {
		
		this.mHR = mHR;
	}

	public String getIMEI() {
		
		return mIMEI;
	}
	public void setIMEI(String mIMEI) {
		
		this.mIMEI = mIMEI;
	}

	/**
	 * The identifier is a String, so code comparing items by id needs equals rather than ==.
	 */
	public String getId() {
		
		return mId;
	}
	public void setId(String mId) {
		
		this.mId = mId;
	}

	public String getMainAddress() {
		
		return mMainAddress;
	}
	public void setMainAddress(String mMainAddress) {
		
		this.mMainAddress = mMainAddress;
	}

	public String getPassword() {
		
		return mPassword;
	}
	public void setPassword(String mPassword) {
		
		this.mPassword = mPassword;
	}

	public String getPhoto() {
		
		return mPhoto;
	}
	public void setPhoto(String mPhoto) {
		
		this.mPhoto = mPhoto;
	}

	public String getRecordTime() {
		
		return mRecordTime;
	}
	public void setRecordTime(String mRecordTime) {
		
		this.mRecordTime = mRecordTime;
	}

	public String getRegMobile() {
		
		return mRegMobile;
	}
	public void setRegMobile(String mRegMobile) {
		
		this.mRegMobile = mRegMobile;
	}

	public String getReportingManager() {
		
		return mReportingManager;
	}
	public void setReportingManager(String mReportingManager) {
		
		this.mReportingManager = mReportingManager;
	}

	public String getSex() {
		
		return mSex;
	}
	public void setSex(String mSex) {
		
		this.mSex = mSex;
	}

	public String getShiftTime() {
		
		return mShiftTime;
	}
	public void setShiftTime(String mShiftTime) {
		
		this.mShiftTime = mShiftTime;
	}

	public String getState() {
		
		return mState;
	}
	public void setState(String mState) {
		
		this.mState = mState;
	}

	public String getStateId() {
		
		return mStateId;
	}
	public void setStateId(String mStateId) {
		
		this.mStateId = mStateId;
	}

	public String getStatus() {
		
		return mStatus;
	}
	public void setStatus(String mStatus) {
		
		this.mStatus = mStatus;
	}

	public String getTypeId() {
		
		return mTypeId;
	}
	public void setTypeId(String mTypeId) {
		
		this.mTypeId = mTypeId;
	}

	public String getUserName() {
		
		return mUserName;
	}
	/**
	 * Kept separate from mFullName and mEmail1; nothing here derives one from another.
	 */
	public void setUserName(String mUserName) {
		
		this.mUserName = mUserName;
	}

	public String getUserType() {
		
		return mUserType;
	}
	public void setUserType(String mUserType) {
		
		this.mUserType = mUserType;
	}
}
