// Stand-in for the in-app billing helper: the billing service is not rebuilt here (see README).
// It answers unpaid: setup succeeds, the inventory holds no purchase and every purchase flow
// fails without a store.
package com.az.muslim.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper
{
    public interface OnIabSetupFinishedListener
    {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener
    {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener
    {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public IabHelper(Context context, String base64PublicKey)
    {
    }

    public void startSetup(OnIabSetupFinishedListener listener)
    {
        listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener)
    {
        listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."), new Inventory());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
    {
        listener.onIabPurchaseFinished(new IabResult(false, "Billing unavailable: no store on this device."), null);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // No purchase screen is ever started, so no result is this helper's.
        return false;
    }
}
