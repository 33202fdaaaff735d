// Stand-in for the Bugly crash-report and update service: init keeps the application context (for
// Beta.checkUpgrade); no reports are sent anywhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
