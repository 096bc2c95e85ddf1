// Stand-in for the in-app billing helper: the billing service is not rebuilt here (see README).
// Nothing creates one, as the stand-in answers unpaid.
package com.az.muslim.inapp;

public class Purchase
{
    private String sku;
    private String developerPayload;

    public String getSku()
    {
        return sku;
    }

    public String getDeveloperPayload()
    {
        return developerPayload;
    }
}
