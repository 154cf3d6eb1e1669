/*
 * Receives Firebase Cloud Messaging callbacks; a refreshed registration token is passed straight
 * to the base FirebaseMessagingService implementation.
 */
package com.application.pokecardex.networking;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotificationService extends FirebaseMessagingService {
    public NotificationService() {
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
