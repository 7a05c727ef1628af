/*
 * A payment plugin backed by the Xiaomi game center SDK. onApplicationCreate stores the
 * Application. onActivityCreate then schedules a Handler runnable that initialises the SDK on its
 * first run and logs in on its second. A successful login sets isXiaomiLogin, which pay requires.
 * Each pay call sends a one-unit purchase of the paycode and maps the SDK result code to the
 * listener.
 */
package com.priderio.paymi;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.lormenia.common.AbstractPayPlugin;
import com.lormenia.common.IPayPlugin;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class PayMI extends AbstractPayPlugin {

    private static final String TAG = "PayMI";
    private static final String APPID = "YOUR_MI_APP_ID";
    private static final String APPKEY = "YOUR_MI_APP_KEY";
    /**
     * Both flags are changed only by code posted to mHandler or called back by the SDK, and they
     * start false for every instance.
     */
    private boolean isXiaomiInit = false;
    private boolean isXiaomiLogin = false;
    private Application application;
    /**
     * new Handler() binds to the Looper of the thread that builds this plugin, so the runnable
     * runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Two runs: the first initialises the SDK and posts itself again; the second takes the login
     * branch because isXiaomiInit is now true.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isXiaomiInit) {
                MiAppInfo appInfo = new MiAppInfo();
                appInfo.setAppId(APPID);
                appInfo.setAppKey(APPKEY);
                appInfo.setAppType(MiAppType.offline);
                // application must already be set by onApplicationCreate, which runs well before
                // this delayed task.
                MiCommplatform.Init(application, appInfo);
                isXiaomiInit = true;
                Log.i(TAG, "INIT ---------");
                // The second run is 2000 ms later, which gives the SDK time after Init before
                // login starts.
                mHandler.postDelayed(this, 2000);
            } else {
                login();
            }
        }
    };

    @Override
    public void onApplicationCreate(Application app) {
        super.onApplicationCreate(app);
        // Kept for the runnable, which passes it to MiCommplatform.Init.
        application = app;
    }

    /**
     * With the 3000 ms delay here and the 2000 ms re-post, login starts about 5 s after the
     * activity is created.
     */
    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);
        //登录
        mHandler.postDelayed(runnable, 3000);
    }

    @Override
    public int getPluginID() {
        // The same plugin ID and operator value are returned on every call.
        return 1024;
    }

    @Override
    public int getSupportedOperators() {
        return 7;
    }

    @Override
    public String getPayChannelID() {
        return "xiaomi";
    }

    @Override
    public String getUMengChannelIDCompoundPrefix() {
        return "M";
    }

    @Override
    protected String getUMengChannelPrefix() {
        return "MI";
    }

    @Override
    public void pay(String paycode, String cpAppKey, String extra1,
                    String extra2, IPayPlugin.IPayListener listener) {
        // The listener is kept in the inherited payListener field so the asynchronous pay callback
        // can report to it.
        payListener = listener;
        buyComsumable(paycode);
    }

    private void login() {
        Log.i(TAG, "LOGIN ---------");
        // mActivity comes from AbstractPayPlugin and is expected to be set by the onActivityCreate
        // super call.
        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                Log.i(TAG, "finishLoginProcess =================" + code);
                switch (code) {
                    case 0:
                        // 获取用户的登陆后的UID（即用户唯一标识）
                        String uid = accountInfo.getUid();
                        // 获取用户的登陆的Session
                        String session = accountInfo.getSessionId();
                        // Only result code 0 sets the flag. Any other code leaves it false, so
                        // every later pay call fails at once.
                        isXiaomiLogin = true;
                        break;
                    default:
                        // 登录失败
                        break;
                }
            }
        });
    }

    private void buyComsumable(String paycode) {
        // A pay call made before login has finished, for example within the first 5 s, reports
        // failure with -1 and never reaches the SDK.
        if (!isXiaomiLogin) {
            payListener.onResult(false, -1);
            Log.i(TAG, "buyComsumable error not login.=============");
            return;
        }
        Log.i(TAG, "buyComsumable =============" + paycode);
        MiBuyInfo buyInfo = new MiBuyInfo();
        // A fresh random UUID gives each purchase its own order ID, so a repeated paycode still
        // makes a new order.
        buyInfo.setCpOrderId(UUID.randomUUID().toString());
        //直接充值某档位金额
        buyInfo.setProductCode(paycode);
        buyInfo.setCount(1);
        MiCommplatform.getInstance().miUniPay(mActivity, buyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                Log.i(TAG, "finishPayProcess ======== " + code);
                // 小米支付返回码: 0, -18005, -18006 视为成功
                switch (code) {
                    // Successes are always reported with code 0, whichever SDK code triggered
                    // them; failures pass the SDK code through unchanged.
                    case -18006:
                        payListener.onResult(true, 0);
                        break;
                    case -18005:
                        payListener.onResult(true, 0);
                        break;
                    case -18004:
                        payListener.onResult(false, code);
                        break;
                    case -18003:
                        payListener.onResult(false, code);
                        break;
                    case 0:
                        payListener.onResult(true, 0);
                        break;
                    // Any code not listed, positive or negative, counts as a failure.
                    default:
                        payListener.onResult(false, code);
                        break;
                }
            }
        });
    }
}
