/*
 * Contract for a payment plugin. PayManager forwards the host app's lifecycle callbacks to it and
 * calls pay, and the result comes back through IPayListener.onResult as a success flag and an
 * integer code.
 */
package com.lormenia.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public interface IPayPlugin {

    interface IPayListener {
        void onResult(boolean success, int code);
    }

    void onApplicationCreate(Application app);

    void onActivityCreate(Activity activity);

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    int getPluginID();

    int getSupportedOperators();

    String getPayChannelID();

    String getUMengChannelIDCompoundPrefix();

    void pay(String paycode, String cpAppKey, String extra1, String extra2, IPayListener listener);
}
