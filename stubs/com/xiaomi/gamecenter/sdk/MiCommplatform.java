// Xiaomi game-center SDK stand-in (billing and sign-in): login succeeds, pay answers unpaid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {

    public static int code = -18003;
    private static MiCommplatform instance;

    public static void Init(Context context, MiAppInfo appInfo) {
        instance = new MiCommplatform();
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(0, new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(code);
    }
}
