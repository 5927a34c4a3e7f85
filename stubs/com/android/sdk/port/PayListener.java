// Stand-in for the channel SDK: pay's answer.
package com.android.sdk.port;

public interface PayListener {
    void onCompleted(int statusCode, PayInfo info);
}
