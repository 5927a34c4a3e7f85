// Replacement for the game shell library: the plugin base. A plugin overrides what it handles.
package org.shell.gamesdk;

import java.util.List;

import org.apache.http.NameValuePair;

public abstract class InterfaceGameSdk {
    public void onCreate() {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}

    public boolean Init() { return false; }
    public boolean Login(List<NameValuePair> loginParams) { return false; }
    public boolean Pay(List<NameValuePair> payParams) { return false; }
    public boolean Analytics(List<NameValuePair> analyticsParams) { return false; }
    public boolean Share(List<NameValuePair> shareParams) { return false; }
    public boolean CallSdk(String funname, String data) { return false; }
}
