/*
 * Shows the splash layout for about two seconds and then opens HomeActivity. The wait runs on
 * SplashTask's background thread so the main thread stays free, and onPostExecute closes this
 * screen before starting the next one.
 */
package com.az.muslim;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;

import com.az.muslim.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean shouldLoadFullScreen() {
        return false;
    }

    @Override
    protected void initializeControls() {
        new SplashTask().execute();
    }

    @Override
    protected void attachListeners() {

    }

    /**
     * Left empty so the back key cannot leave the screen during the wait.
     */
    @Override
    public void onBackPressed() {

    }

    @SuppressLint("StaticFieldLeak")
    private class SplashTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // finish runs first, so this screen is not kept in the back stack and pressing back in
            // HomeActivity does not return here.
            finish();
            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
            startActivity(intent);
        }
    }
}
