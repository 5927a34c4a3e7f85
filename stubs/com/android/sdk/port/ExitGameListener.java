// Stand-in for the channel SDK: the exit dialog's answer, 0 to leave.
package com.android.sdk.port;

public interface ExitGameListener {
    void onPendingExit(int result);
}
