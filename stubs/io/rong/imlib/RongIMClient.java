// Plain stand-in for RongCloud's IM client types: the connect answer and the receive listener
// (see io.rong.imkit.RongIM).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {
    public enum ErrorCode {
    }

    public interface ConnectCallback {
        void onTokenIncorrect();

        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
