// Replacement for the game shell library: the analytics plugin. It logs each event, keyed by the
// device code, in place of an analytics server.
package org.shell.gamesdk;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;

public class ReportAnalytics extends InterfaceGameSdk {
    private final String deviceId;

    public ReportAnalytics(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public boolean Analytics(List<NameValuePair> analyticsParams) {
        Log.i("ReportAnalytics", deviceId + " " + HttpHelper.ListsToHttpParams(analyticsParams));
        return true;
    }
}
