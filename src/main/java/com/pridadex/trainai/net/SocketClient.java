/*
 * Keeps one TCP connection to a server and exchanges Gson-encoded SocketMessage objects over it.
 * getInstance builds a shared client whose constructor starts a background loop that reads raw
 * chunks, parses each one and passes it to the SocketReader given to create. create connects on
 * its own thread and sets the output and input streams that the read loop and sendMsg depend on;
 * until then, reads throw and are swallowed and sends are skipped. reconnectServer replaces the
 * socket and streams after end of stream or a send failure, and closeSocket stops the loop and
 * clears the shared instance.
 */
package com.pridadex.trainai.net;

import android.util.Log;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class SocketClient {

    private Socket socket;
    private String ip;
    private int port;
    private OutputStream out;
    private DataInputStream dis;
    private SocketReader reader;
    /**
     * Shared client returned by getInstance; closeSocket resets it to null so the next getInstance
     * builds a new client with a new read thread.
     */
    static SocketClient instance;
    /**
     * Milliseconds, used as the connect timeout in create and as the read timeout after
     * reconnectServer.
     */
    private int timeOut = 5000;
    private boolean isConnect = false;
    /**
     * Condition of the read loop; closeSocket sets it false so the thread exits after its current
     * read.
     */
    private boolean socketControl = true;

    public SocketClient() {

        new Thread(() -> {
            while (socketControl) {
                try {
                    byte[] data = new byte[1024];
                    // Reads at most 1024 bytes; len is the count actually received, or -1 at end
                    // of stream.
                    int len = dis.read(data);
                    if (len < 0) {
                        // End of stream: the server closed the connection.
                        dis = null;
                        reconnectServer();
                        continue;
                    }
                    // Trims to the received bytes so Gson sees no trailing zeros, e.g. a 40-byte
                    // read yields a 40-byte array.
                    data = Arrays.copyOfRange(data, 0, len);
                    if (reader != null) {
                        String info = new String(data);
                        SocketMessage msg = new Gson().fromJson(info, SocketMessage.class);
                        reader.receiveMessage(msg);
                    }
                } catch (Exception ex) {
                    // Parse errors, read timeouts and reads before a connection exists all land
                    // here, and the loop simply tries again.
                    ex.fillInStackTrace();
                }
            }
        }).start();

    }

    public static SocketClient getInstance() {
        // Creates the client on the first call and after closeSocket; otherwise returns the same
        // object.
        instance = instance == null ? new SocketClient() : instance;
        return instance;
    }

    public void closeSocket() {
        try {
            // Cleared before closing so the read loop ends instead of reconnecting.
            socketControl = false;

            if (socket != null) {
                socket.close();
            }
            socket = null;
            instance = null;
        } catch (IOException e) {
            Log.d("Jonas", "socketControl异常!");
            e.printStackTrace();
        } catch (Exception e) {
            Log.d("Jonas", "socketControl异常!");
            e.printStackTrace();
        }
    }

    public void create(String ip, int port, SocketReader reader) {
        this.ip = ip;
        this.port = port;
        this.reader = reader;

        // A socket can connect only once, so calling create again on a connected socket throws the
        // SocketException logged below.
        if (socket == null) {
            socket = new Socket();
        }

        new Thread(() -> {
            try {
                // Blocks for up to timeOut ms, which is why the connect runs off the caller's
                // thread.
                socket.connect(new InetSocketAddress(ip, port), timeOut);
                if (socket.isConnected()) {
                    out = socket.getOutputStream();
                    InputStream is = socket.getInputStream();
                    dis = new DataInputStream(is);
                    Log.d("Jonas", "服务器连接成功!");
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    Log.d("Jonas", "连接超时，正在重连!");
                } else if (e instanceof NoRouteToHostException) {
                    Log.d("Jonas", "该地址不存在，请检查!");
                } else if (e instanceof ConnectException) {
                    Log.d("Jonas", "连接异常或被拒绝，请检查!");
                } else if (e instanceof SocketException) {
                    Log.d("Jonas", "当前已连接，请勿再次连接!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Serializes and writes on a new thread; if no connection exists yet the message is dropped,
     * and after a SocketException it is not resent.
     */
    public void sendMsg(SocketMessage msg) {
        new Thread(() -> {
            try {
                if (out != null) {
                    String json = new Gson().toJson(msg);
                    Log.e("Jonas", json);
                    out.write(json.getBytes());
                    out.flush();
                }
            } catch (Exception e) {
                if (e instanceof SocketException) {
                    reconnectServer();
                }
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 重连
     */
    public void reconnectServer() {
        try {
            // Reuses the ip and port stored by create and connects on the calling thread, which is
            // the read loop or a send thread.
            socket = new Socket(ip, port);
            // With this read timeout an idle connection makes reads throw SocketTimeoutException,
            // which the read loop catches and retries.
            socket.setSoTimeout(timeOut);
            out = socket.getOutputStream();
            InputStream is = socket.getInputStream();
            dis = new DataInputStream(is);
            Log.d("Jonas", "断线重连服务器: " + ip + ":" + port + " 连接成功!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
