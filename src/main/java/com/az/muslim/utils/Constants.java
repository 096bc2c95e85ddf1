package com.az.muslim.utils;

public class Constants
{
    // The app's licence key from the store console; none is made here.
    public static final String base64EncodedPublicKey = "";

    public static class PrefConstants
    {
        public static final String APP_PREFS = "APP_PREFS";
        // The remove-ads product id, also its pref key and the purchase payload.
        public static final String PREF_SKU_ADS = "remove_ads";
    }
}
