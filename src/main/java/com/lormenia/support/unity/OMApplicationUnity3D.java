/*
 * The application class for Unity builds. At process start it prepares the log directory and then
 * initialises PayManager for the UNITY3D platform.
 */
package com.lormenia.support.unity;

import android.app.Application;
import android.content.Context;

import com.lormenia.common.PayManager;
import com.lormenia.utils.LogWatcher;

public class OMApplicationUnity3D extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before PayManager.init, so LogWatcher's package name and log paths are already
        // set when payment setup starts.
        LogWatcher.init(getPackageName());
        PayManager.init(this, PayManager.SupportedPlatform.UNITY3D);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
