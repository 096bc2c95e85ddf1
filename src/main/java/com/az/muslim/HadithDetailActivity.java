/*
 * Pages through the hadiths of one chapter, one per screen, starting at the row tapped in
 * HadithActivity. The list comes from ClassGetSet rather than the intent, and both the activity
 * and the inner pager adapter index into that same list. Display settings come from the same
 * preferences the list screens use. A page-change listener keeps textToShare equal to the English
 * text of the visible page, and the share menu item sends that text.
 */
package com.az.muslim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.az.muslim.base.AdsLoadActivity;
import com.az.muslim.entity.Hadith;
import com.az.muslim.utils.ClassGetSet;

import java.util.ArrayList;

public class HadithDetailActivity extends AdsLoadActivity {

    private ArrayList<Hadith> mList;
    /**
     * Stays empty until a page is known, and the share action does nothing while it is empty.
     */
    private String textToShare = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_hadith_detail;
    }

    @Override
    protected boolean shouldLoadFullScreen() {
        return false;
    }

    @Override
    protected void initializeControls() {
        super.initializeControls();
        // HadithActivity.onClick stores this list just before it starts this activity.
        mList = ClassGetSet.getHadithList();
        setToolBarWithTitle(findViewById(R.id.toolbar), getIntent().getStringExtra("chapterName"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ViewPager viewPager = findViewById(R.id.pager);
        HadithDetailAdapter adapter = new HadithDetailAdapter(this, mList);
        adapter.setTextSize(getIntPreference(KEY_SIZE, 14));
        adapter.setTextColor(getIntPreference(KEY_COLOR, Color.BLACK));
        adapter.setBackColor(getIntPreference(KEY_COLOR_BACK, Color.WHITE));
        // This is the same lookup as on the list screen: the saved style index picks a font file
        // name from text_style_file, with index 0 as the default.
        adapter.setTextStyle(getResources().getStringArray(R.array.text_style_file)[getIntPreference(KEY_STYLE_POSITION, 0)]);
        viewPager.setAdapter(adapter);
        // The listener is registered before setCurrentItem, so a move to the requested page
        // reaches onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager index equals the list index because the adapter shows the list in
                // order.
                textToShare = mList.get(position).getEnglish();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Defaults to the first page when the extra is absent.
        int itemPosition = getIntent().getIntExtra("itemPosition", 0);
        viewPager.setCurrentItem(itemPosition);
        // onPageSelected is not called when the pager already shows the requested page
        if (mList != null && itemPosition >= 0 && itemPosition < mList.size()) {
            textToShare = mList.get(itemPosition).getEnglish();
        }
    }


    @Override
    protected void attachListeners() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
            case R.id.action_share:
                // Skips sharing until some page text has been recorded, for example in an empty
                // chapter.
                if (textToShare.length() > 0)
                    shareTextUrl(textToShare);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Builds each page on demand from the shared list and the display settings given through its
     * setters. Those setters have to be called before the pager first creates pages.
     */
    private class HadithDetailAdapter extends PagerAdapter {

        private ArrayList<Hadith> mList;
        private LayoutInflater mLayoutInflater;
        private int textSize;
        private int textColor;
        private int backColor;
        private String textStyle;

        HadithDetailAdapter(Context context, ArrayList<Hadith> mList) {
            this.mList = mList;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        void setBackColor(int backColor) {
            this.backColor = backColor;
        }

        void setTextStyle(String textStyle) {
            this.textStyle = textStyle;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false so the view can be added to the container
            // explicitly below and returned as the page key.
            View view = mLayoutInflater.inflate(R.layout.item_hadith_detail, container, false);
            Hadith hadith = mList.get(position);
            CardView cardView = view.findViewById(R.id.cardView);
            TextView tvNarratedBy = view.findViewById(R.id.tvNarratedBy);
            TextView tvHadith = view.findViewById(R.id.tvHadith);
            TextView tvHadithReference = view.findViewById(R.id.tvHadithReference);
            tvNarratedBy.setText(hadith.getNarratedBy());
            tvHadith.setText(hadith.getEnglish());
            tvHadithReference.setText(hadith.getReference());
            tvNarratedBy.setTextColor(textColor);
            tvHadith.setTextColor(textColor);
            tvHadithReference.setTextColor(textColor);

            tvNarratedBy.setTextSize(textSize);
            tvHadith.setTextSize(textSize);
            tvHadithReference.setTextSize(textSize);
            // Loads a new Typeface from assets for each page, from the path fonts/ plus the style
            // name plus .ttf. A style named "x" gives fonts/x.ttf.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + textStyle + ".ttf");
            tvNarratedBy.setTypeface(typeface);
            tvHadith.setTypeface(typeface);
            tvHadithReference.setTypeface(typeface);
            cardView.setCardBackgroundColor(backColor);
            // The returned view also serves as the page key, which is why isViewFromObject
            // compares by identity and destroyItem casts the key back to View.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
