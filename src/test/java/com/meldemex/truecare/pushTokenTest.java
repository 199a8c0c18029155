/*
 * Checks that the manifest registers MyFirebaseInstanceIDService for the Firebase instance-id
 * event. It also checks that running that service logs the current token under the refresh_token
 * tag.
 */
package com.meldemex.truecare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.meldemex.truecare.fcm.MyFirebaseInstanceIDService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class pushTokenTest {

    @Test
    public void tokenRefreshEventLogsTheToken() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving this action within the app's own package finds whichever service the manifest
        // declares for it.
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        ResolveInfo registered = app.getPackageManager().resolveService(event, 0);
        assertEquals(MyFirebaseInstanceIDService.class.getName(), registered.serviceInfo.name);

        // create followed by startCommand drives the service the way the system would on a token
        // refresh.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, event).create().startCommand(0, 1);

        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(token.length() > 0);
        // The expected message has two spaces between "token" and the token value.
        assertTrue(ShadowLog.getLogsForTag("refresh_token").stream().anyMatch(log -> log.msg.equals("token  " + token)));
    }
}
