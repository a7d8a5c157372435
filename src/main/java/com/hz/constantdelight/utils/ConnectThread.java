/*
 * Opens an RFCOMM Bluetooth connection to one device on its own thread. The constructor creates
 * the socket for the fixed service UUID, and run cancels discovery and then blocks in connect. If
 * socket creation fails, the socket stays null and run returns at once. If connect fails, the
 * socket is closed and its exceptions are swallowed. Start it with start() so the blocking connect
 * stays off the caller's thread.
 */
package com.hz.constantdelight.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

public class ConnectThread extends Thread {
    private final BluetoothSocket mmSocket;
    private final BluetoothDevice mmDevice;
    private  final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private static final UUID MY_UUID= UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public ConnectThread(BluetoothDevice bluetoothDevice) {
        BluetoothSocket socket = null;
        this.mmDevice = bluetoothDevice;
        try {
            // On IOException the local stays null, and the final field is still assigned exactly
            // once below.
            socket = bluetoothDevice.createRfcommSocketToServiceRecord(MY_UUID);
        } catch (IOException e) {
            Log.e("lololo", "ConnectThread: socket create failed", e);
        }
        this.mmSocket = socket;
    }

    public void run() {
        // Discovery is cancelled first because an active scan slows down connection attempts.
        bluetoothAdapter.cancelDiscovery();
        if (mmSocket == null) {
            return;
        }
        try {
            // This blocks until the link is up or an IOException is thrown.
            mmSocket.connect();
            Log.d("lololo", "run() returned: 连接成功");
        } catch (IOException e) {
            try {
                mmSocket.close();
            } catch (IOException e2) {
            }
        }
    }

}
