/*
 * Stand-in for Firebase Instance ID, which no registry here serves and which needs Google's
 * servers. The token is made on this device the first time it is asked for, then kept.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * This never returns null, unlike Firebase, whose getToken() can return null until a token is
     * ready.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
