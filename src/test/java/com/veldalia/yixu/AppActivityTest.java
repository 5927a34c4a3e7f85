/*
 * Robolectric tests that start AppActivity and reach it only through the static GameSdkShell calls
 * a game makes, checking the Listener results gathered in results and the lines SDKPay and
 * ReportAnalytics log. JUnit makes a new instance per test, so results starts empty, and start()
 * sets the listener before building the activity so startup results are caught. Several
 * expectations rest on the fixed answers SDKPay gives.
 */
package com.veldalia.yixu;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.shell.gamesdk.GameSdkShell;
import org.shell.gamesdk.InterfaceGameSdk;
import org.shell.gamesdk.Util;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String TAG = "com.veldalia.yixu.GameSdk";
    /**
     * One "<plug> login|pay <code> <msg>" entry per Listener call, so whole-list asserts check
     * both order and count.
     */
    private final List<String> results = new ArrayList<String>();
    private AppActivity activity;

    @Before
    public void start() {
        GameSdkShell.setListener(new GameSdkShell.Listener() {
            public void onLoginResult(String plug, int code, String msg) { results.add(plug + " login " + code + " " + msg); }
            public void onPayResult(String plug, int code, String msg) { results.add(plug + " pay " + code + " " + msg); }
        });
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * With nothing logged under the tag, get(-1) throws IndexOutOfBoundsException.
     */
    private String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startKeepsTheDeviceCode() {
        String code = GameSdkShell.GetDeviceId();
        assertFalse(code.isEmpty());
        assertEquals(code, Util.getDeviceCode(activity));
    }

    @Test
    public void loginGivesTheUidAsTitleAndOpenid() {
        assertTrue(GameSdkShell.Login("type=login"));
        // \w+ admits underscores, so the check below is what rules out the underscore of SDKPay's
        // "guest_" user id.
        Matcher m = Pattern.compile(TAG + " login 0 title=(\\w+)&openid=(\\w+)").matcher(results.get(0));
        assertTrue(results.get(0), m.matches());
        assertEquals(m.group(1), m.group(2));
        assertFalse(m.group(1).contains("_"));
    }

    @Test
    public void logoutIsNotSupported() {
        GameSdkShell.Login("type=logout");
        assertEquals(List.of(TAG + " login -1 not support"), results);
    }

    @Test
    public void payHandsTheOrderOnAndFailsUnpaid() {
        GameSdkShell.Login("type=login");
        String openid = results.get(0).replaceAll(".*openid=", "");
        GameSdkShell.Pay("roleId=100&roleName=r&roleLevel=20&zoneId=5&payMoney=6&itemId=7&title=gems");
        assertEquals(TAG + " pay -2 fail", results.get(1));
        // SDKPay logs "pay <cpOrderId> <price> <ext>": roleId=100, itemId=7, payMoney=6, zoneId=5
        // and roleLevel=20 must give 100_<n>_7, 6 and <openid>_5_100_20_0_<n>_7, with the same n
        // in both.
        Matcher m = Pattern.compile("pay 100_(\\d+)_7 6 " + openid + "_5_100_20_0_(\\d+)_7").matcher(lastLog("SDKPay"));
        assertTrue(lastLog("SDKPay"), m.matches());
        assertEquals(m.group(1), m.group(2));
    }

    @Test
    public void enterGameReportsTheRoleWhole() {
        String name = "a&b=c勇者";
        // Encoding keeps the name's & and = from splitting the params; the log must show the name
        // decoded back whole.
        assertTrue(GameSdkShell.CallSdk("OnEnterGame", "roleId=1&roleName="
                + URLEncoder.encode(name, StandardCharsets.UTF_8) + "&serverId=2&serverName=s2"));
        assertEquals("enterGame 1 " + name + " 2 s2", lastLog("SDKPay"));
        assertFalse(GameSdkShell.CallSdk("OnUnknown", "roleId=1"));
    }

    @Test
    public void createRoleIsReported() {
        assertTrue(GameSdkShell.CallSdk("OnCreateRole", "roleId=9"));
        // SDKPay logs "createRole <appid> <roleId>", so 1912201 is the appid the plugin passes.
        assertEquals("createRole 1912201 9", lastLog("SDKPay"));
    }

    @Test
    public void backKeyOpensTheExitDialogOnlyInGame() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(activity.onHandleKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        GameSdkShell.CallSdk("OnEnterGame", "roleId=1&roleName=r&serverId=2&serverName=s2");
        assertTrue(activity.onHandleKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Negative is the "Stay" button, which answers onPendingExit(1); idling the looper lets
        // any finish() it queues run before the check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void analyticsIsReportedByDeviceCode() {
        assertTrue(GameSdkShell.Analytics("event=levelup"));
        assertEquals(GameSdkShell.GetDeviceId() + " event=levelup", lastLog("ReportAnalytics"));
    }

    @Test
    public void lifecycleReachesEveryPlugin() {
        List<String> calls = new ArrayList<String>();
        // An anonymous class has its own class name, so this plugin joins plugs instead of
        // replacing one.
        GameSdkShell.addPlug(new InterfaceGameSdk() {
            public void onCreate() { calls.add("create"); }
            public void onStart() { calls.add("start"); }
            public void onResume() { calls.add("resume"); }
            public void onPause() { calls.add("pause"); }
            public void onStop() { calls.add("stop"); }
            public void onDestroy() { calls.add("destroy"); }
        });
        // Only this second activity's lifecycle reaches the plugin, which was added after the
        // @Before activity was resumed.
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy();
        assertEquals(List.of("create", "start", "resume", "pause", "stop", "destroy"), calls);
    }

    @Test
    public void sdkCodesMapToShellResults() {
        SdkImplement imp = new SdkImplement();
        imp.init(activity, new GameSdk());
        imp.onCompleted(0, null);
        imp.onCompleted(-2, null);
        imp.onCompleted(7, null);
        imp.onLoginCompleted(1, "a", "b");
        imp.onLoginCompleted(5, "a", "b");
        // Pay codes 0, -2 and 7 must give 0 ok, -1 cancel and -3 error, login code 1 gives -2
        // fail, and login code 5 gives nothing, as the list holds four entries.
        assertEquals(List.of(TAG + " pay 0 ok", TAG + " pay -1 cancel", TAG + " pay -3 error", TAG + " login -2 fail"), results);
    }
}
