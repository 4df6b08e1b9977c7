/*
 * Builds a plain-text report about the device and account, one 'label: value' line per item, from
 * the session email, build data, screen size, mobile operator, user agent, connection type and app
 * version. Most lines sit in their own try block that logs the error and moves on, so a source
 * that fails drops its own line while the rest of the report is still built.
 */
package pl.wp.pocztao2.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import pl.wp.data.system.UserAgent;
import pl.wp.domain.system.device.AppInfo;
import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.scriptorium.ScriptoriumExtensions;

public abstract class UtilsSystemInfo {

    public static String buildSystemInfoReport(Context context, UserAgent userAgent, AppInfo appInfo,
                                               Connection connection, SessionManager sessionManager) {
        StringBuilder report = new StringBuilder();

            // The email line and the userAgent line are outside any try block, so an exception
            // thrown there propagates to the caller.
            report.append("Email: ")
                    .append(sessionManager.getEmail()).append('\n');


        try {
            report.append("Urz\u0105dzenie: ")
                    .append(Build.BRAND)
                    .append(" ")
                    .append(Build.MODEL)
                    .append('\n');
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, UtilsSystemInfo.class.getSimpleName());
        }
        report.append("System: Android").append('\n');

        try {
            report.append("Wersja systemu: ")
                    .append(Build.VERSION.RELEASE)
                    .append('(').append(Build.VERSION.SDK_INT).append(')').append('\n');
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, UtilsSystemInfo.class.getSimpleName());
        }
        try {
            report.append("Rozdzielczo\u015b\u0107: ").append(getScreenResolution(context)).append('\n');

        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, UtilsSystemInfo.class.getSimpleName());
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The operator line is written only when the telephony service reports a non-empty
            // operator name.
            if (tm.getNetworkOperatorName() != null && !tm.getNetworkOperatorName().isEmpty()) {
                report.append("Operator: ").append(tm.getNetworkOperatorName()).append('\n');
            }
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, UtilsSystemInfo.class.getSimpleName());
        }
        report.append("userAgent: ").append(userAgent).append('\n');

        try {
            // The connection type is reported as the simple class name of the object that getType
            // returns.
            report.append("Rodzaj po\u0142\u0105czenia: ")
                    .append(connection.getType().getClass().getSimpleName())
                    .append('\n');
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, UtilsSystemInfo.class.getSimpleName());
        }
        try {
            report.append("Wersja Aplikacji: ").append(appInfo.versionName())
                    .append('\n');
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, UtilsSystemInfo.class.getSimpleName());
        }
        return report.toString();
    }

    public static String getScreenResolution(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The text gives the height first, then the width, in pixels of the default display.
        return size.y + "x" + size.x;
    }

    /**
     * The connection's type as the report names it (WiFi, _4G, Offline, ...).
     */
    public static String getConnectionType(Context context) {
        return new pl.wp.pocztao2.commons.Connection().getType().getClass().getSimpleName();
    }
}
