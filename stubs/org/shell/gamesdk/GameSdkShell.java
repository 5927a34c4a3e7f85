// Replacement for the game shell library: routes the game's calls to the plugins and hands their
// results back to the game through its Listener.
package org.shell.gamesdk;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.apache.http.NameValuePair;

public class GameSdkShell {
    /** The game's side: receives results tagged with the plugin's class name. */
    public interface Listener {
        void onLoginResult(String plug, int code, String msg);
        void onPayResult(String plug, int code, String msg);
    }

    // One plugin per class name, in the order first added.
    static final Map<String, InterfaceGameSdk> plugs = new LinkedHashMap<String, InterfaceGameSdk>();
    private static String deviceId;
    private static Listener listener;

    public static void SetDeviceId(String id) { deviceId = id; }
    public static String GetDeviceId() { return deviceId; }
    public static void setListener(Listener l) { listener = l; }

    public static void addPlug(InterfaceGameSdk plug) {
        plugs.put(plug.getClass().getName(), plug);
    }

    private static boolean offer(Predicate<InterfaceGameSdk> call) {
        for (InterfaceGameSdk plug : plugs.values()) {
            if (call.test(plug)) return true;
        }
        return false;
    }

    public static boolean Login(String params) {
        List<NameValuePair> list = HttpHelper.HttpParamsToLists(params);
        return offer(p -> p.Login(list));
    }

    public static boolean Pay(String params) {
        List<NameValuePair> list = HttpHelper.HttpParamsToLists(params);
        return offer(p -> p.Pay(list));
    }

    public static boolean Analytics(String params) {
        List<NameValuePair> list = HttpHelper.HttpParamsToLists(params);
        return offer(p -> p.Analytics(list));
    }

    public static boolean CallSdk(String funname, String data) {
        return offer(p -> p.CallSdk(funname, data));
    }

    public static void onLoginResult(String plug, int code, String msg) {
        if (listener != null) listener.onLoginResult(plug, code, msg);
    }

    public static void onPayResult(String plug, int code, String msg) {
        if (listener != null) listener.onPayResult(plug, code, msg);
    }
}
