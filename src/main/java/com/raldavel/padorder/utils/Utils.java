/*
 * Reads this app's versionName from the package manager, looking up the app's own package name.
 */
package com.raldavel.padorder.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
    /**
     * 本应用的版本名（清单里的 versionName）
     */
    public static String getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, callers get an empty string rather than null, so they can show
            // or compare it without a null check.
            return "";
        }
    }
}
