/*
 * Captures the app's version name once, at construction, from the package manager's entry for this
 * app's own package.
 */
package pl.wp.pocztao2.commons;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppMetaData {

    public final String versionName;

    public AppMetaData(Context context) {
        String versionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            // if it fails, set empty string
            versionName = "";
        }
        // A null versionName from the package info is kept as null, not turned into the empty
        // string.
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }
}
