/*
 * The Unity main activity, which passes its lifecycle events to PayManager. It also gives
 * Unity-callable static helpers for the push-launch flag and the KEY_SHOWQQ setting.
 */
package com.lormenia.support.unity;

import android.content.Intent;
import android.os.Bundle;

import com.lormenia.common.PayManager;
import com.lormenia.utils.PluginUtils;
import com.unity3d.player.UnityPlayerActivity;

public class OMMainActivityUnity3D extends UnityPlayerActivity {

    private static final String TAG = "OMMainActivityUnity3D";
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Set in onCreate and kept static, so it holds the last activity created.
     */
    private static OMMainActivityUnity3D mainActivity = null;
    private static String funcName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is assigned before PayManager.onActivityCreate, so the static reference is ready
        // before plugins receive the activity.
        mainActivity = this;
        PayManager.onActivityCreate(this);
    }

    /** APP是否从push中启动
     * @return 标识
     */
    public static boolean isLaunchedFromPush() {
        // Always false, so callers never see a push launch.
        return false;
    }

    public static String showQQ() {
        // Returns the manifest meta-data value named KEY_SHOWQQ, read through PluginUtils.
        return PluginUtils.getMetaData("KEY_SHOWQQ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        PayManager.onActivityPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PayManager.onActivityResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayManager.onActivityDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to PayManager unchanged, whatever the request code.
        PayManager.onActivityResult(requestCode, resultCode, data);
    }

}
