// Stand-in for the channel's login and billing SDK, which is not rebuilt: it signs in a guest,
// logs what it is given under "SDKPay" and never takes a payment.
package com.android.sdk.port;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Random;

public class SDKPay {
    private static SDKPay instance;
    private final String guestId = "guest_" + new Random().nextInt(Integer.MAX_VALUE);

    public static synchronized SDKPay getInstance(Context context) {
        if (instance == null) instance = new SDKPay();
        return instance;
    }

    public void init(InitInfo info, InitListener listener) {
        listener.initCompleted(0, info);
    }

    public void login(Activity activity, LoginListener listener) {
        listener.onLoginCompleted(0, "guest", guestId);
    }

    /** Always answers unpaid. */
    public void pay(PayInfo info, RoleBean role, PayListener listener) {
        Log.i("SDKPay", "pay " + info.cpOrderId + " " + info.price + " " + info.ext);
        listener.onCompleted(-1, info);
    }

    public void createRole(String appid, String roleId) {
        Log.i("SDKPay", "createRole " + appid + " " + roleId);
    }

    public void enterGame(Activity activity, RoleBean role) {
        Log.i("SDKPay", "enterGame " + role.roleId + " " + role.roleName + " " + role.serverId + " " + role.serverName);
    }

    public void exitGame(Activity activity, RoleBean role, ExitGameListener listener) {
        new AlertDialog.Builder(activity).setMessage("Leave the game?")
                .setPositiveButton("Leave", (dialog, which) -> listener.onPendingExit(0))
                .setNegativeButton("Stay", (dialog, which) -> listener.onPendingExit(1))
                .show();
    }

    // Nothing for a stand-in to do in these hooks.
    public void onCreate() {}
    public void onStart() {}
    public void onRestart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onBackPressed() {}
    public void onNewIntent(Intent intent) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
