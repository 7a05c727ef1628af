/*
 * Reads application meta-data from the manifest, using the Context stored by init, which must run
 * first.
 */
package com.lormenia.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PluginUtils {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static String getMetaData(String key) {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object value = data == null ? null : data.get(key);
            // Numeric entries come back as text through toString. A missing meta-data block, a
            // missing key or a missing package all give null.
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
