/*
 * Extends FirebaseMessagingService with no overrides, so it keeps all the base class behaviour.
 */
package com.gmail.abdalahi1202.tilawat_rim;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MessagingService extends FirebaseMessagingService {

}
