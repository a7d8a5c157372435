/*
 * Callback that SocketClient's background read thread calls with each parsed message.
 */
package com.pridadex.trainai.net;

public interface SocketReader {
    void receiveMessage(SocketMessage msg);
}
