/*
 * Checks the ad path from Home. A chapter tap shows a full-screen ad unless the remove-ads flag is
 * set before start, and the remove-ads row leaves that flag unset when nothing is paid. Shown ads
 * are counted from log entries under the InterstitialAd tag.
 */
package com.az.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.az.muslim.utils.Constants;
import com.az.muslim.utils.PreferenceUtility;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends ScreenSupport
{
    private static boolean adsRemoved()
    {
        // Reads the remove-ads flag from APP_PREFS, giving false when it was never written.
        return PreferenceUtility.getBoolPreference(app(), Constants.PrefConstants.APP_PREFS, Constants.PrefConstants.PREF_SKU_ADS, false);
    }

    private static int adsShown()
    {
        return ShadowLog.getLogsForTag(InterstitialAd.TAG).size();
    }

    private static boolean logged(String message)
    {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG"))
            if (item.msg.equals(message))
                return true;
        return false;
    }

    @Test
    public void startQueriesPurchasesAndChapterTapShowsAd()
    {
        HomeActivity home = startHome();
        // The purchase query must have logged its success under "TAG" by the time startHome
        // returns.
        assertTrue(logged("Query inventory was successful."));
        assertFalse(adsRemoved());

        row(home, 0).performClick();
        assertEquals(1, adsShown());
    }

    @Test
    public void removeAdsPurchaseAnswersUnpaidAndAdsStay()
    {
        HomeActivity home = startHome();
        tapMenuRow(home, 8);
        // Tapping row 8 must produce no toast and leave the flag false.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(adsRemoved());

        row(home, 1).performClick();
        assertEquals(1, adsShown());
    }

    @Test
    public void noAdWhenAdsAreRemoved()
    {
        // The flag is written before start because AdsLoadActivity prepares the ad only while
        // controls are set up.
        PreferenceUtility.setBoolPreference(app(), Constants.PrefConstants.APP_PREFS, Constants.PrefConstants.PREF_SKU_ADS, true);
        HomeActivity home = startHome();
        row(home, 0).performClick();
        assertEquals(0, adsShown());
    }
}
