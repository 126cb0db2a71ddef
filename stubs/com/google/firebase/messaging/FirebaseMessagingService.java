// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: no push service can be reached
// here. It is a plain Service whose two callbacks a subclass overrides and a caller delivers to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
