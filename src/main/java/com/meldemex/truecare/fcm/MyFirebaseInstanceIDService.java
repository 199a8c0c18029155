/*
 * Receives Firebase Cloud Messaging registration-token refreshes: when Firebase calls
 * onTokenRefresh, the service reads the current token, logs it and hands it to
 * sendRegistrationToServer under a lock on the service instance.
 */
package com.meldemex.truecare.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";


    @Override
    public void onTokenRefresh() {

        // getToken can return null if no token has been issued yet; the log then prints "null".
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.v("refresh_token", "token  " + refreshedToken);


        // The lock serialises overlapping refresh callbacks, and the catch logs any failure
        // instead of letting it end the service.
        try {
            synchronized (this) {
            sendRegistrationToServer(refreshedToken);
            }
        } catch (Exception e) {
            Log.e("test", "Failed to complete token refresh", e);
        }
    }

    // Currently a no-op: the token is not sent anywhere.
    private void sendRegistrationToServer(String token) {
    }

}
