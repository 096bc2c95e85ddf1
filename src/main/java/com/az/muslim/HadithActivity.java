/*
 * Lists the hadiths of one chapter, picked by the "chapter" and "chapterName" extras that
 * HomeActivity sets. initializeControls builds the adapter from the saved text size, color and
 * font preferences, then starts LoadData, which fetches the chapter's rows from SQLHelper off the
 * main thread and hands them to the adapter. Tapping a row stores the current list in ClassGetSet
 * and opens HadithDetailActivity at that position, and that screen reads the same list back.
 */
package com.az.muslim;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.az.muslim.adapter.HadithAdapter;
import com.az.muslim.base.AdsLoadActivity;
import com.az.muslim.database.SQLHelper;
import com.az.muslim.entity.Hadith;
import com.az.muslim.intfc.Interfaces;
import com.az.muslim.utils.ClassGetSet;

import java.util.ArrayList;

public class HadithActivity extends AdsLoadActivity implements Interfaces.OnItemClickListener {

    private HadithAdapter adapter;
    private ArrayList<Hadith> mList = new ArrayList<>();
    private SQLHelper helper;
    private int chapter;
    private String chapName;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean shouldLoadFullScreen() {
        return false;
    }

    @Override
    protected void initializeControls() {
        super.initializeControls();
        chapName = getIntent().getStringExtra("chapterName");
        setToolBarWithTitle(findViewById(R.id.toolbar), chapName);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        helper = new SQLHelper(this);
        // A missing extra falls back to chapter 1, and the number reaches the query as a string.
        chapter = getIntent().getIntExtra("chapter", 1);

        RecyclerView recyclerView = findViewById(R.id.rvDataItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        adapter = new HadithAdapter(this, mList);
        adapter.setTextSize(getIntPreference(KEY_SIZE, 14));
        adapter.setTextColor(getIntPreference(KEY_COLOR, Color.BLACK));
        adapter.setBackColor(getIntPreference(KEY_COLOR_BACK, Color.WHITE));
        // The saved style index picks a font file name from the text_style_file array, with index
        // 0 as the default.
        adapter.setTextStyle(getResources().getStringArray(R.array.text_style_file)[getIntPreference(KEY_STYLE_POSITION, 0)]);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // The adapter starts on the empty list, so the screen is blank until LoadData finishes.
        new LoadData().execute();
    }

    @Override
    protected void attachListeners() {

    }

    @Override
    public void onClick(View view, int position) {
        Intent intent = new Intent(this, HadithDetailActivity.class);
        intent.putExtra("chapterName", chapName);
        intent.putExtra("itemPosition", position);
        // The list travels through ClassGetSet, not the intent. HadithDetailActivity reads it back
        // with getHadithList, and itemPosition indexes into it.
        ClassGetSet.setHadithList(mList);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Replaces the field with the list the query returns, rather than filling the list the
            // adapter was built with.
            mList = helper.getHadithsByChapter(String.valueOf(chapter));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, where changing the adapter is allowed.
            adapter.updateList(mList);
        }
    }
}
