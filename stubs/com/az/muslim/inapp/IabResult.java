// Stand-in for the in-app billing helper: the billing service is not rebuilt here (see README).
package com.az.muslim.inapp;

public class IabResult
{
    private final boolean success;
    private final String message;

    IabResult(boolean success, String message)
    {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public boolean isFailure()
    {
        return !success;
    }

    public String getMessage()
    {
        return message;
    }

    @Override
    public String toString()
    {
        return "IabResult: " + message;
    }
}
