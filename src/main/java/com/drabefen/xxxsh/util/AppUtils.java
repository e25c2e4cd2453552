/*
 * Holds the application Context for static access; init must run before getAppContext, which
 * returns null until then.
 */
package com.drabefen.xxxsh.util;

import android.content.Context;

public class AppUtils {

    private static Context mContext;

    public static void init(Context context) {
        // Keeping the application context rather than the passed object means an Activity given
        // here is not retained.
        mContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return mContext;
    }
}
