/*
 * Static one-call wrappers around Android APIs added in API level 26: per-slot IMEI and MEID
 * lookups, notification channel creation and setup, Canvas.clipOutRect and startForegroundService.
 * Callers have to check the SDK level first, because these platform methods are absent on older
 * devices.
 */
package app.common;

import android.app.Application;
import android.app.NotificationChannel;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.telephony.TelephonyManager;

public abstract class SystemCompat {
    public static String getMeidSlot1(TelephonyManager it) {
        // Slot indexes start at 0. The IMEI and MEID lookups need the phone-state permission and
        // throw SecurityException without it.
        return it.getMeid(1);
    }

    public static String getImeiSlot0(TelephonyManager it) {
        return it.getImei(0);
    }

    public static void setLightRed(NotificationChannel it) {
        it.setLightColor(-65536);
    }

    public static void clipOutBounds(Canvas it, RectF bounds) {
        it.clipOutRect(bounds);
    }

    public static void startForegroundServiceCompat(Application it, Intent intent) {
        it.startForegroundService(intent);
    }

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void setChatDescription(NotificationChannel it) {
        it.setDescription("聊天消息通知");
    }

    public static String getImeiSlot1(TelephonyManager it) {
        return it.getImei(1);
    }

    public static void enableVibration(NotificationChannel it) {
        it.enableVibration(true);
    }

    public static String getMeidSlot0(TelephonyManager it) {
        return it.getMeid(0);
    }

    public static void enableLights(NotificationChannel it) {
        it.enableLights(true);
    }
}
