// Replacement for the game shell library: keeps the info its local notifications show.
package org.shell.gamesdk;

public class DeviceHelper {
    static String appName;
    static int iconId;
    static String activityClass;

    public static void setNotificationInfo(String appName, int iconId, String activityClass) {
        DeviceHelper.appName = appName;
        DeviceHelper.iconId = iconId;
        DeviceHelper.activityClass = activityClass;
    }
}
