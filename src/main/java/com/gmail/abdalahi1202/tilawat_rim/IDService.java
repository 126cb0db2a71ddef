/*
 * Handles Firebase Cloud Messaging callbacks. For each incoming message it logs the sender, then
 * logs the data payload and calls scheduleJob if the payload is non-empty, and logs the
 * notification body if a notification is present. A refreshed registration token is logged and
 * then handed to sendRegistrationToServer.
 */
package com.gmail.abdalahi1202.tilawat_rim;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class IDService extends FirebaseMessagingService {

    private static final String TAG = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
    }

    private void handleNow() {
    }

    private void sendRegistrationToServer(String token) {
    }

}
