/*
 * Callback through which an implementer receives the text of a message.
 */
package com.alvolia.interfaces;

public interface SmsListener {
    void messageReceived(String messageText);
}
