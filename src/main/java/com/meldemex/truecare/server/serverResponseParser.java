/*
 * Static helpers that read one typed value from a JSONObject without throwing. A missing key or an
 * unreadable value yields a fixed default ("", 0, 0.0 or false), and each lookup is echoed to
 * standard output as key=====value.
 */
package com.meldemex.truecare.server;

import org.json.JSONException;
import org.json.JSONObject;

public class serverResponseParser {

	//*************************** GET STRING VALUE FROM JSON OBJECT
	public static String getkeyValue_Str(JSONObject jObj,String key)
	{
		String value = "";
		// Checking has first keeps absent keys out of the catch; a present key that cannot be read
		// as a string still lands there and returns "".
		if(jObj.has(key))
		{
			try {
				value = jObj.getString(key).trim();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		System.out.println(key+"====="+value);
		return value;
	}//getkeyValue_Str




	//*************************** GET INT VALUE FROM JSON OBJECT
	public static int getkeyValue_Int(JSONObject jObj,String key)
	{
		int value = 0;
		if(jObj.has(key))
		{
			try {
				// A stored 0 and a missing or non-numeric key all return 0, so callers cannot tell
				// them apart.
				value = jObj.getInt(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		System.out.println(key+"====="+value);
		return value;
	}//getkeyValue_Int

	//*************************** GET DOUBLE VALUE FROM JSON OBJECT
	public static double getkeyValue_Double(JSONObject jObj,String key)
	{
		double value = 0;
		if(jObj.has(key))
		{
			try {
				value = jObj.getDouble(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		System.out.println(key+"====="+value);
		return value;
	}//getkeyValue_Double
	//*************************** GET BOOLEAN VALUE FROM JSON OBJECT
	public static boolean getkeyValue_bool(JSONObject jObj,String key)
	{
		boolean value = false;
		if(jObj.has(key))
		{
			try {
				value = jObj.getBoolean(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		System.out.println(key+"====="+value);
		return value;
	}//getkeyValue_bool
}
