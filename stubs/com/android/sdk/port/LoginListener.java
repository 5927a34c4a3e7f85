// Stand-in for the channel SDK: login's answers.
package com.android.sdk.port;

public interface LoginListener {
    void onLoginCompleted(int statusCode, String account, String userid);
    void onLogoutCompleted(int statusCode, String account, String userid);
}
