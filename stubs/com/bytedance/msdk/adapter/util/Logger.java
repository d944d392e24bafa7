// Stand-in for the GroMore (Pangle mediation) SDK, which can't be had here.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
