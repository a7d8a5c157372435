/*
 * Callbacks for a notification being received and opened, each taking title, message, id and data.
 */
package com.hz.baserequest.listener;

public interface IGlobalReceiver {
    void onNotificationReceived(String title, String message, String id, String data);
    void onNotificationOpened(String title, String message, String id, String data);
}
