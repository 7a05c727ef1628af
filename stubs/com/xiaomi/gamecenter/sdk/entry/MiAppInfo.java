// Xiaomi game-center SDK stand-in: app settings.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {

    public void setAppId(String appId) {
    }

    public void setAppKey(String appKey) {
    }

    public void setAppType(MiAppType appType) {
    }
}
