// Stand-in for the Xiaomi game-center SDK's order.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {

    public void setCpOrderId(String cpOrderId) {
    }

    public void setProductCode(String productCode) {
    }

    public void setCount(int count) {
    }
}
