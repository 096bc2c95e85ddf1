package com.az.muslim.base;

import com.az.muslim.R;
import com.az.muslim.utils.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Prepares a full-screen ad on screens that ask for one, unless ads were removed by purchase.
 */
public abstract class AdsLoadActivity extends BaseActivity
{
    private InterstitialAd mInterstitialAd;

    @Override
    protected void initializeControls()
    {
        if (shouldLoadFullScreen() && !getBoolPrefs(Constants.PrefConstants.PREF_SKU_ADS))
        {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showFullScreenAd()
    {
        // No ad was prepared when ads are removed.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
    }
}
