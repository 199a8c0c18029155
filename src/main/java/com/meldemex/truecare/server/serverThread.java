/*
 * Performs one HTTP request on an AsyncTask worker and hands the response body to a
 * serverResultListener. doInBackground runs getServerResult, which takes the GET path or the
 * form-encoded POST path and keeps the body in server_result, then calls the listener on the
 * worker thread. The listener receives null when the request failed. An AsyncTask can be executed
 * only once, so each request needs a new instance.
 */
package com.meldemex.truecare.server;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class serverThread extends AsyncTask<Object, String, Void>{


	private serverResultListener mListener = null;

	private String server_result = null;

	private  String mUrl = null;
	/**
	 * Only the POST path uses this list; a GET request ignores it, so GET parameters must already
	 * be in the URL.
	 */
	private ArrayList<serverKeyValue> mKeyValuePair = null;

	private boolean isMethodPost = false;


	// ************************* Constructor method sets url, parameters, method type and result listener
	public serverThread(String url,ArrayList<serverKeyValue> paramArray,boolean isPost,serverResultListener listener)
	{
		mUrl = url;
		mKeyValuePair = paramArray;
		mListener = listener;

		isMethodPost = isPost;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Void doInBackground(Object... arg0) {
		// getServerResult always returns true, so the callback below runs exactly once per
		// execution, with the body or with null.
		boolean checkFlag = getServerResult();
		if(checkFlag)
		{
			// This is the class's own no-argument method, not AsyncTask's onPostExecute(Void), so
			// the listener runs on the background thread and must switch to the UI thread itself
			// before touching views.
			onPostExecute();
		}
		return null;
	}

	protected void onProgressUpdate(String values) {
	}

	// ******************************* Called after the request completes, on the background thread
	protected void onPostExecute() {

		//RESULT CALLBACK
		mListener.onComplete(server_result);


	}


	// ************** Runs the GET or POST request and stores the result
	private boolean getServerResult()
	{

		try {

			if(isMethodPost)
			{
				server_result = webserviceCallingWithPost(mUrl,mKeyValuePair);
			}
			else
			{
				server_result = webserviceCallingWithGet(mUrl);
			}


		} catch (Exception e) {
			// An IOException from the POST path lands here and leaves server_result unchanged,
			// which is null for a fresh task.
			e.printStackTrace();
		}
		return true;
	}

	private String webserviceCallingWithGet(String url) {

		InputStream inputStream = null;
		String result = null;
		HttpURLConnection urlConnection = null;
		try {


			URL urlObj = new URL(url);
			System.out.println("url+++++++" + urlObj);
			urlConnection = (HttpURLConnection) urlObj.openConnection();
			// Opening the input stream sends a plain GET that uses the connection's default
			// timeouts.
			inputStream = urlConnection.getInputStream();
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuffer sb = new StringBuffer();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				// readLine drops line breaks, so a body of "{", "a":1 and "}" on three lines comes
				// back as {"a":1} and is then trimmed.
				sb.append(line);
			}
			result = sb.toString().trim();
			bufferedReader.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null)
				urlConnection.disconnect();

		}

		return result;
	}




	private String webserviceCallingWithPost(String url, ArrayList<serverKeyValue> mKeyValuePair) throws IOException {

		InputStream inputStream = null;
		String result = null;

		HttpURLConnection urlConnection = null;
		URL urlObj;
		try {
			urlObj = new URL(url);
			urlConnection = (HttpURLConnection) urlObj.openConnection();
			// Reads wait up to 10 s and connecting up to 15 s; a timeout is caught below and
			// yields null.
			urlConnection.setReadTimeout(10000);
			urlConnection.setConnectTimeout(15000);
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			//Create OutputStreamWriter to write the query in the request
			OutputStream outputStream = urlConnection.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream,"UTF-8"));
			// The body has to be written before the response is read; getOutputStream has already
			// opened the connection, so the later connect call does nothing more.
			writer.write(getQuery(mKeyValuePair));
			writer.flush();
			writer.close();
			outputStream.close();
			//Connect to the server
			urlConnection.connect();
			//Read the response from the server
			inputStream = urlConnection.getInputStream();
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuffer sb = new StringBuffer();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				sb.append(line);
			}
			result = sb.toString().trim();
			bufferedReader.close();


		} catch (Exception e) {
			// Errors are only logged; result stays null, and that null reaches the listener.
			Log.d("Exception while fetching data", e.toString());
			// ******** IF ERROR OCCURS SEND CALLBACK WITH NULL RESULT

		} finally {
			if (inputStream != null)
				inputStream.close();
			urlConnection.disconnect();
		}
		return result;

	}

	private String getQuery(List<serverKeyValue> valuePairs ) throws UnsupportedEncodingException
	{
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for(serverKeyValue str : valuePairs)
		{
			// The first flag puts & only between pairs: (a, "1 2") and (b, "x&y") become
			// a=1+2&b=x%26y.
			if (first)
				first = false;
			else
				result.append("&");

			result.append(URLEncoder.encode(str.getName(), "UTF-8"));
			result.append("=");
			// URLEncoder rejects null, so every name and value in the list must be non-null.
			result.append(URLEncoder.encode(str.getValue(), "UTF-8")); 
		}

		System.out.println("string++++++"+result.toString());
		return result.toString();
	}

}
