/*
 * Implements a two-connection exchange. pad_fs connects out, writes one GB2312-encoded line and
 * closes. ServerThread then binds a local ServerSocket on js_port, waits up to ten seconds for the
 * far side to connect back, and reads every line it sends into receivestr2. All of this state
 * lives in public static fields, so js_port must be set before ServerThread runs, and only one
 * exchange may run at a time; SocketHelper enforces both by locking this class.
 */
package com.raldavel.padorder.socket;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;

public class socketcs {

    public static int js_port;  					//线程接收服务器端口，动态端口
    public static String receivestr;
    public static String receivestr2;       //客服端能得到的服务器返回的所有数据

    //Socket客户端发送消息（数据）
    public static void pad_fs(final String serverip, final int serverport, final String message, SocketHelper.OnErrorLisenter onErrorLisenter) {
        // Connect errors are rethrown unchecked so that the caller aborts. Errors while writing
        // are instead reported through the listener and not rethrown.
        Socket socket = null;
        try {
            socket = new Socket();
            SocketAddress socAddress = new InetSocketAddress(serverip, serverport);
            socket.connect(socAddress, 10000);//10000为连接超时时间
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        PrintWriter out;
        try {
            try {
                Log.d("TCP", "C: Sending: '" + message + "'");
                // Autoflush is on, so println pushes the line out before the finally block closes
                // the socket.
                out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "GB2312")), true);
                out.println(message);
            } catch (Exception e) {
                Log.e("TCP", "S: Error", e);
                onErrorLisenter.OnErrorLisenter();
                return;
            } finally {
                socket.close();
            }
        } catch (Exception e) {
            onErrorLisenter.OnErrorLisenter();
        }
    }

    //Socket客户端接收消息（数据）
    public static class ServerThread extends Thread {
        SocketHelper.OnErrorLisenter onErrorLisenter;

        public ServerThread(SocketHelper.OnErrorLisenter onErrorLisenter) {
            this.onErrorLisenter = onErrorLisenter;
        }

        /**
         * Runs in whatever thread calls it; SocketHelper calls run() directly, so no new thread is
         * started.
         */
        public void run() {
            Socket socket = null;
            ServerSocket serverSocket = null;
            try {
                serverSocket = new ServerSocket();
                serverSocket.setReuseAddress(true); //允许端口被立即重新绑定

                serverSocket.bind(new InetSocketAddress(js_port));
                // If the wait runs out, accept throws SocketTimeoutException, an IOException, and
                // the listener is called in the catch below.
                serverSocket.setSoTimeout(10000);//服务器10秒内不回连就算失败
                socket = serverSocket.accept();

                // 得到客户端的发送数据
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "GB2312"));// 响应从服务器端返回的数据流
                // Reset here as well, so that the field never keeps text from an earlier reply
                // once a connection has been accepted.
                receivestr2 = "";
                String read = "";
                while ((read = in.readLine()) != null) {
                    // Each line gets a leading CRLF. For example, the lines "a" and "b" give
                    // "\r\na\r\nb". Reading ends only when the peer closes its side.
                    receivestr2 = receivestr2 + "\r\n" + read;
                }
            } catch (IOException e) {
                e.printStackTrace();
                onErrorLisenter.OnErrorLisenter();
            } finally {
                try {
                    if (socket != null) {
                        socket.close();
                    }
                    serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    onErrorLisenter.OnErrorLisenter();
                }
            }
        }

    }

}
