/*
 * Runs one send-then-listen exchange over socketcs's static state on a new background thread. It
 * sends a line to the given address, then accepts a connection back on the same port number and
 * posts any collected reply to the Handler. Exchanges are serialized by locking the socketcs
 * class, because its port and reply fields are shared. Failures are reported through
 * OnErrorLisenter.
 */
package com.raldavel.padorder.socket;

import android.os.Handler;
import android.os.Message;

/**
 * 用来维护Socket发送和接受
 */
public class SocketHelper {

    private static SocketHelper socketHelper;

    private SocketHelper() {
    }

    /**
     * Creates the instance lazily; synchronized so that two first callers cannot each build one.
     */
    public synchronized static SocketHelper getInstance() {
        if (socketHelper == null) {
            socketHelper = new SocketHelper();
        }
        return socketHelper;
    }


    /**
     * Returns at once; the work and every listener callback happen on the new thread, not the
     * caller's.
     */
    public void socket(final String sendstr, final String localIp, final int localPortInt, final Handler handler, final OnErrorLisenter onErrorLisenter){

        new Thread() {
            public void run() {
                //socketcs的端口和返回数据是共用的，一次只处理一个请求
                synchronized (socketcs.class) {
                    try {
                        //向服务器发送数据
                        socketcs.pad_fs(localIp, localPortInt, sendstr, onErrorLisenter);
                        System.out.println("向服务器发登录数据成功");
                    } catch (Exception e) {
                        // A failed connect comes back from pad_fs as an unchecked exception, so
                        // the exchange stops here without listening for a reply.
                        onErrorLisenter.OnErrorLisenter();
                        return;
                    }
                    //清空文字
                    socketcs.receivestr2 = "";
                    //设置端口号
                    socketcs.js_port = localPortInt;
                    try {
                        socketcs.ServerThread p = new socketcs.ServerThread(onErrorLisenter);
                        p.run();     //在当前线程中接收服务器返回的数据
                    } catch (Exception e) {
                        e.printStackTrace();
                        onErrorLisenter.OnErrorLisenter();
                    }
                    //处理接受的数据
                    if (socketcs.receivestr2.length() > 0) {
                        Message message = Message.obtain();
                        message.obj = socketcs.receivestr2;
                        handler.sendMessage(message);
                    }
                }
            }
        }.start();

    }

    public interface OnErrorLisenter {
        void OnErrorLisenter();
    }

}
