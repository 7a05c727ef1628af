// Xiaomi game-center SDK stand-in: order.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {

    public void setCpOrderId(String cpOrderId) {
    }

    public void setProductCode(String productCode) {
    }

    public void setCount(int count) {
    }
}
