// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// small resource helpers.
package com.haife.mcas.utils;

import android.content.Context;

public final class McaUtils {
    private McaUtils() {
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
