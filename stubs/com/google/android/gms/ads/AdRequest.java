// Stand-in for the ad SDK's AdRequest: the ad network is not rebuilt here (see README).
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
