package com.meldemex.truecare.server;

/**
 * One name/value pair of a POST body.
 */
public class serverKeyValue {

	/**
	 * Both values are stored as given, with no null or empty check.
	 */
	private String mName;
	private String mValue;

	public serverKeyValue(String name, String value) {
		mName = name;
		mValue = value;
	}

	public String getName() {
		return mName;
	}

	public String getValue() {
		return mValue;
	}
}
