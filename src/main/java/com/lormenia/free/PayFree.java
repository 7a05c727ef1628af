/*
 * A payment plugin whose pay call never runs a purchase flow. It supplies fixed identifiers to
 * AbstractPayPlugin and reports success as soon as pay is called.
 */
package com.lormenia.free;

import com.lormenia.common.AbstractPayPlugin;
import com.lormenia.common.IPayPlugin;
import com.lormenia.support.SupportManager;

public class PayFree extends AbstractPayPlugin {

    @Override
    public int getPluginID() {
        return 0;
    }

    @Override
    public int getSupportedOperators() {
        return 7;
    }

    @Override
    public String getPayChannelID() {
        return "000000";
    }

    @Override
    public String getUMengChannelIDCompoundPrefix() {
        return "F";
    }

    @Override
    protected String getUMengChannelPrefix() {
        return "FR";
    }

    @Override
    public void pay(String paycode, String cpAppKey, String extra1, String extra2, IPayPlugin.IPayListener listener) {
        // Every call reports success with code 0, whatever the paycode or keys. The result goes
        // through the listener held by SupportManager rather than the listener argument.
        SupportManager.getListener().onResult(true, 0);
    }

}
