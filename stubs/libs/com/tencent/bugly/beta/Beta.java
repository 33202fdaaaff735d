// Stand-in for the Bugly update service's Beta: the update check finds no newer version and says so
// in a toast, using the context kept by Bugly.init.
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {

    public static void checkUpgrade() {
        Toast.makeText(Bugly.applicationContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
    }
}
