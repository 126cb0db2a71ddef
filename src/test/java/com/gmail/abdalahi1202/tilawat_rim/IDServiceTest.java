/*
 * Checks that the manifest declares exactly one service for the Firebase messaging event, and that
 * this service is IDService. It then feeds the service a message with data and a notification, a
 * message with only a sender, and a new token. Each time it expects the sender, payload, body or
 * token lines in the debug log. ShadowLog is cleared between steps, so each assertion sees only
 * the lines of one call.
 */
package com.gmail.abdalahi1202.tilawat_rim;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IDServiceTest {

    @Test
    public void registeredServiceLogsMessagesAndTokens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is resolved against the manifest that Robolectric loaded. setPackage limits
        // the match to this app, so any library service that handles the same action is not
        // counted.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        assertEquals(IDService.class.getName(), found.get(0).serviceInfo.name);
        FirebaseMessagingService service = Robolectric.setupService(
                Class.forName(found.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class));

        Bundle message = new Bundle();
        message.putString("from", "sender-1");
        message.putString("surah", "1");
        // With "gcm.n.e" set to "1", the message counts as carrying a notification, and
        // "gcm.n.body" becomes its body. The gcm keys and "from" are left out of the data map, so
        // the payload logs only as {surah=1}.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "New recitation");
        service.onMessageReceived(new RemoteMessage(message));
        assertEquals(List.of("From: sender-1", "Message data payload: {surah=1}",
                "Message Notification Body: New recitation"), debugLogs());

        ShadowLog.clear();
        Bundle plain = new Bundle();
        plain.putString("from", "sender-2");
        service.onMessageReceived(new RemoteMessage(plain));
        // The message has no data and no notification, so only the sender line may appear. Any
        // empty payload or null body line fails this equality.
        assertEquals(List.of("From: sender-2"), debugLogs());

        ShadowLog.clear();
        service.onNewToken("token-42");
        assertEquals(List.of("Refreshed token: token-42"), debugLogs());
    }

    /**
     * The service's lines are read under the empty tag. Only DEBUG entries are kept, so output at
     * other levels cannot break the list comparisons.
     */
    private static List<String> debugLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) {
            if (item.type == Log.DEBUG) {
                messages.add(item.msg);
            }
        }
        return messages;
    }
}
