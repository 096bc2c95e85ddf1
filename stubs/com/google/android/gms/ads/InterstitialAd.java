// Stand-in for the ad SDK's full-screen ad: the ad network is not rebuilt here (see README).
// It loads at once and showing writes a log line instead of an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
    public static final String TAG = "InterstitialAd";

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request)
    {
        loaded = true;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        Log.i(TAG, "full-screen ad shown: " + adUnitId);
        loaded = false;
    }
}
