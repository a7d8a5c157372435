/*
 * String codes for messages sent to and received from the server; the send and receive sets
 * overlap, so "1" and "3" mean different things depending on direction.
 */
package com.pridadex.trainai.net;

public class SocketMessageType {

    //---------发送---------
    //主控端发送连接摄像头信号
    public static String SEND_CONNECT_CAMERA = "1";
    //主控端发送控制Ai信号
    public static String SEND_AI_CONTROL = "2";
    //发送Ai修改画面帧
    public static String SEND_AI_EDIT_FRAME = "3";


    //--------接收---------
    //服务端发送已经接收请求信号
    public static String RECEIVE_ALLREADY = "1";
    //服务端发送测试消息
    public static String RECEIVE_TEST = "3";
    //服务端发送Ai的状态信息
    public static String RECEIVE_AI_INFO = "1000";
    //服务端发送连接相机失败信号
    public static String RECEIVE_UNCONNECT_CAMERA = "-1";
    //服务端发送修改后的Ai画面
    public static String RECEIVE_AI_EDIT_FRAME = "-2";
}
