/*
 * Mutable two-field message; both fields start null.
 */
package com.pridadex.trainai.net;

/**
 * 与服务端往来的一条消息（Gson 转成 JSON 收发）。type 取 SocketMessageType 的代码，data 为消息内容。
 */
public class SocketMessage {
    public String type;
    public String data;
}
