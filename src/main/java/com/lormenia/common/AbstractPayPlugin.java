/*
 * Base class for payment plugins. Every IPayPlugin lifecycle hook has an empty body except
 * onActivityCreate, which stores the activity in mActivity. Subclasses can then use that activity
 * when pay is called.
 */
package com.lormenia.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public abstract class AbstractPayPlugin implements IPayPlugin {

    protected Activity mActivity;
    protected IPayListener payListener;

    @Override
    public void onApplicationCreate(Application app) {
    }

    @Override
    public void onActivityCreate(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected abstract String getUMengChannelPrefix();
}
