/*
 * Base for the app's activities: onCreate sets the subclass layout, keeps the screen on, then
 * calls initializeControls and attachListeners in that order. It also offers a static row
 * animation for list adapters, preference accessors, intent helpers for rating, web, share and
 * email, a parser that turns an asset text file into Chapter objects, and Play Store in-app
 * billing for a single ad-removal SKU. Billing runs in sequence: initializeInApp sets up IabHelper
 * and queries owned items, startSingleCategoryInApp launches the purchase, onActivityResult passes
 * the result back to the helper, and the listeners record success as a boolean preference and
 * restart HomeActivity.
 */
package com.az.muslim.base;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.az.muslim.HomeActivity;
import com.az.muslim.R;
import com.az.muslim.entity.Chapter;
import com.az.muslim.inapp.IabHelper;
import com.az.muslim.inapp.IabResult;
import com.az.muslim.inapp.Inventory;
import com.az.muslim.inapp.Purchase;
import com.az.muslim.utils.Constants;
import com.az.muslim.utils.PreferenceUtility;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity
{
    /**
     * getLayoutResourceId supplies the layout given to setContentView in onCreate.
     */
    protected abstract int getLayoutResourceId();
    protected abstract boolean shouldLoadFullScreen();
    protected abstract void initializeControls();
    protected abstract void attachListeners();

    /**
     * Preference file name for the string and int accessors; the boolean accessors use
     * Constants.PrefConstants.APP_PREFS instead.
     */
    private static String APP_PREFS = "APP_PREFS";
    /**
     * Keys for stored style settings (text color, background color, size and font-style index),
     * read and written through the int and string accessors.
     */
    public static String KEY_COLOR = "KEY_COLOR", KEY_COLOR_BACK = "KEY_COLOR_BACK",
            KEY_SIZE = "KEY_SIZE", KEY_STYLE_POSITION = "KEY_STYLE_POSITION";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must come before initializeControls so the views looked up there exist;
        // listeners are attached last, once the controls they need are set.
        setContentView(getLayoutResourceId());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initializeControls();
        attachListeners();
    }

    public static void animate(RecyclerView.ViewHolder holder, boolean spaceTranslate)
    {
        // A positive offset starts the view 150 px below its slot and a negative one starts it
        // above; either way it animates back to 0 over 500 ms.
        final float translationY = spaceTranslate ? 150 : -150;
        final long duration = 500;
        // Animates the translationY property of the row's root view, so the row moves without
        // changing the layout.
        ObjectAnimator obj = ObjectAnimator.ofFloat(holder.itemView, "translationY", translationY, 0f);
        obj.setDuration(duration);
        obj.start();
    }

    public void setStringPreference(String key,String value)
    {
        // All string and int values go to one preference file through the application context, so
        // they outlive this activity.
        PreferenceUtility.setStringPreference(getApplicationContext(),APP_PREFS,key,value);
    }

    public String getStringPreference(String key,String defValue)
    {
        return PreferenceUtility.getStringPreference(getApplicationContext(),APP_PREFS,key,defValue);
    }

    public void setIntPreference(String key,int value)
    {
        PreferenceUtility.setIntPreference(getApplicationContext(),APP_PREFS,key,value);
    }

    public int getIntPreference(String key,int defValue)
    {
        return PreferenceUtility.getIntPreference(getApplicationContext(),APP_PREFS,key,defValue);
    }

    public void setToolBarWithTitle(Toolbar toolbar, String title)
    {
        // Hides the action bar's own title and writes the text into the toolbar's tvToolbarTitle
        // view instead; any failure, such as the toolbar lacking that view, is printed and
        // ignored.
        try
        {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setDisplayShowTitleEnabled(false);
            }
            TextView tvToolbarTitle = toolbar.findViewById(R.id.tvToolbarTitle);
            tvToolbarTitle.setText(title);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void openRateUs()
    {
        try
        {
            // Opens this app's store page through the market scheme built from the package name;
            // if no app handles it, the exception from startActivity is caught and printed.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(myAppLinkToMarket);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void openWebsite(String url)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void shareTextUrl(String url)
    {
        try
        {
            // Plain-text send intent, offered through a chooser titled with the app name.
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");

            share.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(share, getString(R.string.app_name)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void sendEmail(String email)
    {
        try
        {
            // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in one;
            // the subject is the app name.
            String[] TO = {email};

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            startActivity(Intent.createChooser(emailIntent, "Sending email..."));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public ArrayList<Chapter> readFromAssetFile(String fileName)
    {
        // Each asset line has the form "number&name&arabic", so "12&Name&Title" becomes chapter 12
        // named "Name" with Arabic title "Title". Any error, such as a missing file, too few
        // fields or a non-numeric number, stops reading and the chapters parsed so far are
        // returned; an empty file gives an empty list.
        ArrayList<Chapter> chapters = new ArrayList<>();

        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;

        try {
            is = getResources().getAssets().open(fileName, AssetManager.ACCESS_RANDOM);
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);

            String line;
            while ((line = br.readLine()) != null) {
                Chapter chapter = new Chapter();

                String[] chapString  = line.split("&");

                chapter.setChapNumber(Integer.valueOf(chapString[0]));
                chapter.setChapName(chapString[1]);
                chapter.setChapArabic(chapString[2]);

                chapters.add(chapter);
            }

        } catch (Exception e) {
            e.getMessage();
        } finally {
            // The readers are closed in finally so the asset stream is released after both success
            // and failure.
            try {
                if (isr != null)
                    isr.close();
                if (is != null)
                    is.close();
                if (br != null)
                    br.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return chapters;
    }

    public void showToast(String message)
    {
        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
    }

    // play store billing
    public IabHelper mHelper;
    /**
     * True only after billing setup succeeds; launchPurchaseFlow checks it before using mHelper.
     */
    public boolean isStarted = false;
    /**
     * SKU of the last purchase request; the purchase listener falls back to it when reading the
     * SKU from the Purchase throws.
     */
    private String mSelected;

    /**
     * Boolean flags such as the ad-removal unlock are stored here and read back with a default of
     * false.
     */
    public void setPrefs(String key,boolean value)
    {
        PreferenceUtility.setBoolPreference(getApplicationContext(), Constants.PrefConstants.APP_PREFS, key,value);
    }

    public boolean getBoolPrefs(String key)
    {
       return PreferenceUtility.getBoolPreference(getApplicationContext(), Constants.PrefConstants.APP_PREFS, key,false);
    }

    private void unlockAllSuccessPurchase()
    {
        // Marks ad removal as bought by setting the PREF_SKU_ADS flag to true; nothing in this
        // class sets it back to false.
        setPrefs(Constants.PrefConstants.PREF_SKU_ADS,true);
    }

    public void initializeInApp()
    {
        mHelper = new IabHelper(this, Constants.base64EncodedPublicKey);
        try
        {
            // Setup runs asynchronously; isStarted and the inventory query are set only in this
            // callback.
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        Log.d("TAG", "In-app Billing setup failed: " + result);
                        isStarted = false;

                    } else {
                        Log.d("TAG", "In-app Billing is set up OK");
                        isStarted = true;

                        // Runs only after setup succeeds, so an earlier purchase is restored each
                        // time billing starts.
                        mHelper.queryInventoryAsync(mGotInventoryListener);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchPurchaseFlow(String sku, int raiseRequestCode, String developPayload)
    {
        // Without a successful setup a toast is shown and no purchase flow starts.
        if(isStarted)
        {
            mHelper.launchPurchaseFlow(this, sku, raiseRequestCode,
                    mPurchaseFinishedListener, developPayload);
        }
        else
        {
            showToast("This device does not have support.");
        }


    }

    public void startSingleCategoryInApp()
    {
        // mSelected is set first so the purchase listener can fall back to it; the SKU also serves
        // as the developer payload that verifyDeveloperPayload later checks.
        mSelected = Constants.PrefConstants.PREF_SKU_ADS ;
        launchPurchaseFlow(Constants.PrefConstants.PREF_SKU_ADS , 1000, Constants.PrefConstants.PREF_SKU_ADS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // mHelper sees every result first and only results it does not consume reach the
        // superclass; initializeInApp must have set mHelper before any activity result arrives.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void reloadActivity()
    {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes the current back stack and starts HomeActivity as the
        // only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new
            IabHelper.OnIabPurchaseFinishedListener()
            {
                public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

                    // A failed result whose message contains "7" is handled like a success for the
                    // ad SKU; any other failure does nothing.
                    if (result.isFailure()) {
                        if (result.getMessage().contains("7")) {
                            try {
                                // If getSku throws, for example when purchase is null, the catch
                                // checks mSelected instead so the unlock still happens for an
                                // ad-removal request.
                                if (purchase.getSku().equalsIgnoreCase(Constants.PrefConstants.PREF_SKU_ADS)) {
                                    unlockAllSuccessPurchase();
                                    showToast("Ads removed successfully");
                                    reloadActivity();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();

                                if (mSelected.equalsIgnoreCase(Constants.PrefConstants.PREF_SKU_ADS)) {
                                    unlockAllSuccessPurchase();
                                    showToast("Ads removed successfully");
                                    reloadActivity();
                                }
                            }
                        }
                    } else {
                        try {
                            if (purchase.getSku().equalsIgnoreCase(Constants.PrefConstants.PREF_SKU_ADS)) {
                                unlockAllSuccessPurchase();
                                showToast("Ads removed successfully");
                                reloadActivity();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (mSelected.equalsIgnoreCase(Constants.PrefConstants.PREF_SKU_ADS)) {
                                unlockAllSuccessPurchase();
                                showToast("Ads removed successfully");
                                reloadActivity();
                            }
                        }
                    }
                }
            };

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new
            IabHelper.QueryInventoryFinishedListener() {
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                    Log.d("TAG", "Query inventory finished.");
                    // Stops if the helper is gone or the query failed, leaving the stored flag
                    // unchanged.
                    if (mHelper == null) return;
                    if (result.isFailure())
                        return;
                    Log.d("TAG", "Query inventory was successful.");
                    // The unlock is granted only when the owned ad-SKU purchase passes
                    // verifyDeveloperPayload with selected 0; a missing purchase yields null and
                    // is rejected.
                    Purchase subscribePro = inventory.getPurchase(Constants.PrefConstants.PREF_SKU_ADS);
                    if (verifyDeveloperPayload(subscribePro, 0)) {
                        unlockAllSuccessPurchase();
                    }
                }
            };

    /**
     * True only when p is not null, selected is 0 and the payload equals PREF_SKU_ADS ignoring
     * case; a purchase started by startSingleCategoryInApp carries that SKU as its payload and
     * passes.
     */
    public boolean verifyDeveloperPayload(Purchase p, int selected)
    {
        String payload;
        if (p == null) return false;
        if (selected != 0) return false;
        payload = p.getDeveloperPayload();
        return payload.equalsIgnoreCase(Constants.PrefConstants.PREF_SKU_ADS);
    }

}
