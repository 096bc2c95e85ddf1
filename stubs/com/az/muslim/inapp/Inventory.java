// Stand-in for the in-app billing helper: the billing service is not rebuilt here (see README).
// It holds no purchase.
package com.az.muslim.inapp;

import java.util.HashMap;
import java.util.Map;

public class Inventory
{
    private final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku)
    {
        return purchases.get(sku);
    }
}
