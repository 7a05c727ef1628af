/*
 * Static entry point for the host game. init chooses one payment plugin by class name from
 * manifest meta-data, or falls back to PayFree, and every later call is forwarded to that one
 * instance. init must run first: the plugin field is null until then, and each forwarding method
 * dereferences it.
 */
package com.lormenia.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lormenia.free.PayFree;
import com.lormenia.support.SupportManager;
import com.lormenia.utils.LogWatcher;
import com.lormenia.utils.PluginUtils;

public class PayManager {

    public enum SupportedPlatform {
        UNITY3D
    }

    private static IPayPlugin plugin;

    public static void init(Application app, SupportedPlatform platform) {
        PluginUtils.init(app);
        SupportManager.init(platform);
        try {
            // The catch handles every failure here: a missing KEY_PAY_PLUGIN (forName on null), an
            // unknown class, no public no-arg constructor, or a class that is not an IPayPlugin.
            plugin = (IPayPlugin) Class.forName(PluginUtils.getMetaData("KEY_PAY_PLUGIN")).newInstance();
        } catch (Exception e) {
            plugin = new PayFree();
        }
        plugin.onApplicationCreate(app);
    }

    public static void onActivityCreate(Activity activity) {
        plugin.onActivityCreate(activity);
    }

    public static void onActivityPause() {
        plugin.onActivityPause();
    }

    public static void onActivityResume() {
        plugin.onActivityResume();
    }

    public static void onActivityDestroy() {
        plugin.onActivityDestroy();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        plugin.onActivityResult(requestCode, resultCode, data);
    }

    public static void pay(String paycode, String cpAppKey, String extra1, String extra2) {
        LogWatcher.setPayCode(paycode);
        LogWatcher.log("PayManager", "pay " + paycode);
        // The listener comes from SupportManager and is null unless init was given a platform that
        // SupportManager handles.
        plugin.pay(paycode, cpAppKey, extra1, extra2, SupportManager.getListener());
    }
}
