/*
 * Runs the game's calls once in the order a session would, asserting nothing, so a run is read
 * from the console. Setting ShadowLog.stream prints every Log line, those of SDKPay and
 * ReportAnalytics included, interleaved with the listener's lines.
 */
package com.veldalia.yixu;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.shell.gamesdk.GameSdkShell;

/** The start: launches AppActivity and plays the game's part once, printing what comes back. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        GameSdkShell.setListener(new GameSdkShell.Listener() {
            public void onLoginResult(String plug, int code, String msg) { System.out.println("login result " + code + " " + msg); }
            public void onPayResult(String plug, int code, String msg) { System.out.println("pay result " + code + " " + msg); }
        });
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("device code " + GameSdkShell.GetDeviceId());
        GameSdkShell.Login("type=login");
        GameSdkShell.CallSdk("OnCreateRole", "roleId=100");
        GameSdkShell.CallSdk("OnEnterGame", "roleId=100&roleName=hero&serverId=5&serverName=s5");
        GameSdkShell.Pay("roleId=100&roleName=hero&roleLevel=20&zoneId=5&payMoney=6&itemId=7&title=gems");
        GameSdkShell.Analytics("event=levelup");
        GameSdkShell.Login("type=logout");
        // Goes through onKeyDown, which tries onHandleKeyDown first; the OnEnterGame call above is
        // what lets back open the exit dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Throws NullPointerException if no dialog was shown.
        System.out.println("exit dialog showing: " + ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
