// Xiaomi game-center SDK stand-in: pay callback.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
