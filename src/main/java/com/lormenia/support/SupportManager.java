/*
 * Builds the single listener that turns a pay result into a Unity message to OMPay.onPayResult.
 * Only UNITY3D gets a listener, so for any other platform getListener returns null.
 */
package com.lormenia.support;

import com.lormenia.common.IPayPlugin;
import com.lormenia.common.PayManager;
import com.lormenia.utils.LogWatcher;
import com.unity3d.player.UnityPlayer;

public class SupportManager {

    private static IPayPlugin.IPayListener listener;

    public static void init(PayManager.SupportedPlatform platform) {
        if (platform == PayManager.SupportedPlatform.UNITY3D) {
            listener = new IPayPlugin.IPayListener() {
                @Override
                public void onResult(boolean success, int code) {
                    // For example, success=false and code=-1 give "false,-1".
                    String result = success + "," + code;
                    LogWatcher.log("SupportManager", "result " + result);
                    UnityPlayer.UnitySendMessage("OMPay", "onPayResult", result);
                }
            };
        }
    }

    public static IPayPlugin.IPayListener getListener() {
        return listener;
    }
}
