/*
 * Calls SQLHelper.createDataBase when the application process starts, before any activity runs,
 * and rethrows an IOException unchecked so startup stops.
 */
package com.az.muslim;

import android.app.Application;

import com.az.muslim.database.SQLHelper;

import java.io.IOException;

public class AppController extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SQLHelper tempDbHelper = new SQLHelper(this);
        try {
            tempDbHelper.createDataBase();

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
