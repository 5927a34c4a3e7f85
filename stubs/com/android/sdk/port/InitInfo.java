// Stand-in for the channel SDK: what init is given.
package com.android.sdk.port;

public class InitInfo {
    String appid;
    int orientation;

    public void setAppid(String appid) { this.appid = appid; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
}
