/*
 * Callback receiving serverThread's raw response text, which is null when the request failed.
 */
package com.meldemex.truecare.server;

public interface serverResultListener {

	public abstract void onComplete(String str_result);

}
