// Xiaomi game-center SDK stand-in: app types.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
    offline
}
