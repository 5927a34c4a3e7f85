// Replacement for the game shell library: the device code, made once and kept in the app's
// SharedPreferences.
package org.shell.gamesdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Util {
    public static String getDeviceCode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gamesdk", Context.MODE_PRIVATE);
        String code = prefs.getString("deviceCode", null);
        if (code == null) {
            code = UUID.randomUUID().toString();
            prefs.edit().putString("deviceCode", code).apply();
        }
        return code;
    }
}
