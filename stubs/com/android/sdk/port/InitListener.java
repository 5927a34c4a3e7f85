// Stand-in for the channel SDK: init's answer.
package com.android.sdk.port;

public interface InitListener {
    void initCompleted(int statusCode, InitInfo initInfo);
}
