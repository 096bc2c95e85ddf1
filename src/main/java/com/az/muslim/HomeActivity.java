/*
 * Shows the chapter list read from the asset file muslim.txt and acts as the hub for display
 * settings. initializeControls builds the adapter from the saved text size, colors and font, loads
 * chapters in LoadData off the main thread, prepares the slide-out context menu and calls
 * initializeInApp. The toolbar settings item opens that menu. Its rows either change a preference
 * and refresh the adapter, or start the rate, share, email, developer-page or remove-ads actions.
 * Tapping a chapter opens HadithActivity with the chapter's number and name, then shows a
 * full-screen ad.
 */
package com.az.muslim;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.az.muslim.adapter.HomeAdapter;
import com.az.muslim.base.AdsLoadActivity;
import com.az.muslim.base.BaseActivity;
import com.az.muslim.entity.Chapter;
import com.az.muslim.fragment.CustomDialog;
import com.az.muslim.fragment.SingleChoiceDialog;
import com.az.muslim.intfc.Interfaces;
import com.az.muslim.picker.ColorPickerFragment;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AdsLoadActivity implements Interfaces.OnItemClickListener, OnMenuItemClickListener {

    /**
     * LoadData replaces this list wholesale. onClick indexes into whatever list is current, which
     * matches the rows shown once the adapter has been updated.
     */
    private ArrayList<Chapter> chapters = new ArrayList<>();
    private HomeAdapter homeAdapter;
    /**
     * Font file names indexed by the saved style position. The hadith screens look up the same
     * array directly.
     */
    private String[] fontsFile;

    private FragmentManager fragmentManager;
    /**
     * Built once in initMenuFragment and shown again each time the settings item is pressed.
     */
    private ContextMenuDialogFragment menuDialogFragment;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean shouldLoadFullScreen() {
        return true;
    }

    @Override
    protected void initializeControls() {
        super.initializeControls();
        // Kept so onOptionsItemSelected can look up the menu fragment by tag.
        fragmentManager = getSupportFragmentManager();
        setToolBarWithTitle(findViewById(R.id.toolbar), getString(R.string.app_name));
        fontsFile = getResources().getStringArray(R.array.text_style_file);
        RecyclerView recyclerView = findViewById(R.id.rvDataItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        homeAdapter = new HomeAdapter(this, chapters);
        homeAdapter.setTextSize(getIntPreference(KEY_SIZE, 14));
        homeAdapter.setTextColor(getIntPreference(KEY_COLOR, Color.BLACK));
        homeAdapter.setBackColor(getIntPreference(KEY_COLOR_BACK, Color.WHITE));
        // The index from the preference selects the font file, and the default of 0 picks the
        // first entry.
        homeAdapter.setTextStyle(fontsFile[getIntPreference(KEY_STYLE_POSITION, 0)]);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(this);

        // The load is asynchronous, so the list stays empty until onPostExecute hands the chapters
        // to the adapter.
        new LoadData().execute();

        initMenuFragment();
        initializeInApp();
    }

    @Override
    protected void attachListeners() {

    }

    /**
     * Passes the toolbar height as the menu's action bar size. With closable-outside off, taps
     * outside the menu do not dismiss it. Position 0, the close row, has no case in
     * onMenuItemClick.
     */
    private void initMenuFragment() {
        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(getMenuObjects());
        menuParams.setClosableOutside(false);
        menuDialogFragment = ContextMenuDialogFragment.newInstance(menuParams);
        menuDialogFragment.setItemClickListener(this);
    }

    /**
     * Builds nine rows with identical colors. Their order sets the positions onMenuItemClick
     * switches on, so reordering rows here means changing those cases too.
     */
    private List<MenuObject> getMenuObjects() {
        List<MenuObject> menuObjects = new ArrayList<>();

        MenuObject close = new MenuObject();
        close.setResource(R.drawable.ic_action_close);
        close.setDividerColor(ContextCompat.getColor(this, R.color.white));
        close.setBgColor(ContextCompat.getColor(this, R.color.colorPrimary));

        MenuObject size = new MenuObject("Text Size");
        size.setResource(R.drawable.ic_action_size);
        size.setBgColor(ContextCompat.getColor(this, R.color.colorPrimary));
        size.setDividerColor(ContextCompat.getColor(this, R.color.white));

        MenuObject color = new MenuObject("Text Color");
        color.setResource(R.drawable.ic_action_color);
        color.setBgColor(ContextCompat.getColor(this, R.color.colorPrimary));
        color.setDividerColor(ContextCompat.getColor(this, R.color.white));

        MenuObject style = new MenuObject("Text Style");
        style.setResource(R.drawable.ic_action_style);
        style.setBgColor(ContextCompat.getColor(this, R.color.colorPrimary));
        style.setDividerColor(ContextCompat.getColor(this, R.color.white));

        MenuObject rate = new MenuObject("Rate this App");
        rate.setResource(R.drawable.ic_action_rate);
        rate.setBgColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rate.setDividerColor(ContextCompat.getColor(this, R.color.white));

        MenuObject share = new MenuObject("Share");
        share.setResource(R.drawable.ic_action_share);
        share.setBgColor(ContextCompat.getColor(this, R.color.colorPrimary));
        share.setDividerColor(ContextCompat.getColor(this, R.color.white));

        MenuObject report = new MenuObject("Report an Issue");
        report.setResource(R.drawable.ic_action_issue);
        report.setBgColor(ContextCompat.getColor(this, R.color.colorPrimary));
        report.setDividerColor(ContextCompat.getColor(this, R.color.white));

        MenuObject more = new MenuObject("More Apps");
        more.setResource(R.drawable.ic_action_more);
        more.setBgColor(ContextCompat.getColor(this, R.color.colorPrimary));
        more.setDividerColor(ContextCompat.getColor(this, R.color.white));

        MenuObject ads = new MenuObject("Remove ads");
        ads.setResource(R.drawable.ic_ads);
        ads.setBgColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ads.setDividerColor(ContextCompat.getColor(this, R.color.white));

        menuObjects.add(close);
        menuObjects.add(size);
        menuObjects.add(color);
        menuObjects.add(style);
        menuObjects.add(rate);
        menuObjects.add(share);
        menuObjects.add(report);
        menuObjects.add(more);
        menuObjects.add(ads);
        return menuObjects;
    }

    /**
     * position is the row index from getMenuObjects: 1 size, 2 color, 3 style, 4 rate, 5 share, 6
     * email, 7 developer page, 8 remove ads. Position 0 and any other value match no case and do
     * nothing.
     */
    @Override
    public void onMenuItemClick(View clickedView, int position) {
        switch (position) {
            case 1:
                // The dialog starts at the saved size, which defaults to 14.
                CustomDialog customDialog = new CustomDialog(this);
                customDialog.setPositiveText("OK");
                customDialog.setNegativeText("CANCEL");
                customDialog.setProgress(getIntPreference(KEY_SIZE, 14));
                customDialog.setListener(new CustomDialog.WarningListener() {
                    @Override
                    public void onPositive(DialogInterface dialog, int selection) {
                        // The new size is saved first so other screens read it when they build
                        // their adapters, and then the home list is redrawn with it.
                        setIntPreference(KEY_SIZE, selection);
                        homeAdapter.setTextSize(selection);
                        homeAdapter.notifyDataSetChanged();
                    }
                });
                customDialog.show(getSupportFragmentManager(), "FontSize");
                break;
            case 2:
                final ColorPickerFragment colorPickerFragment = new ColorPickerFragment();
                colorPickerFragment.setOnColorSelectedListener(new ColorPickerFragment.ColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        // Same save-then-refresh pattern for the text color.
                        setIntPreference(KEY_COLOR, color);
                        homeAdapter.setTextColor(color);
                        homeAdapter.notifyDataSetChanged();
                    }
                });
                colorPickerFragment.show(getSupportFragmentManager(), "colorDialog");
                break;
            case 3:
                final SingleChoiceDialog singleChoice = new SingleChoiceDialog();
                singleChoice.setNegativeText("Cancel");
                singleChoice.setPositiveText("OK");
                singleChoice.setTitle("Select Text Style");
                Bundle bundle = new Bundle();
                // The saved style index goes in as the dialog's "position" argument.
                bundle.putInt("position", getIntPreference(KEY_STYLE_POSITION, 0));
                singleChoice.setArguments(bundle);
                // Display names come from text_style while the chosen index is applied to
                // text_style_file, so both arrays have to list styles in the same order.
                singleChoice.setItems(getResources().getStringArray(R.array.text_style));
                singleChoice.setListener(new SingleChoiceDialog.WarningListener() {
                    @Override
                    public void onPositive(DialogInterface dialog, int which) {
                        setIntPreference(KEY_STYLE_POSITION, which);
                        // Reads back the value just saved, so this equals fontsFile[which]. For
                        // example, which 2 selects fontsFile[2].
                        homeAdapter.setTextStyle(fontsFile[getIntPreference(BaseActivity.KEY_STYLE_POSITION, 0)]);
                        homeAdapter.notifyDataSetChanged();
                    }
                });
                singleChoice.show(getSupportFragmentManager(), "Text Style");
                break;
            case 4:
                openRateUs();
                break;
            case 5:
                // Shares the share_text string followed by a store link built from this app's
                // package name.
                shareTextUrl(getString(R.string.share_text) + "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                break;
            case 6:
                sendEmail("support@mail.example");
                break;
            case 7:
                openWebsite("https://play.google.com/store/apps/developer?id=Example+Developer");
                break;
            case 8:
                startSingleCategoryInApp();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                // Looks the fragment up by tag first, so a second tap while the menu is showing
                // does not add the same fragment twice.
                if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null)
                    menuDialogFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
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
            // readFromAssetFile is inherited, and its result replaces the field instead of filling
            // the list the adapter already holds.
            chapters = readFromAssetFile("muslim.txt");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            homeAdapter.updateList(chapters);
        }
    }

    @Override
    public void onClick(View view, int position) {
        Intent intent = new Intent(getApplicationContext(), HadithActivity.class);
        // The chapter number becomes the "chapter" extra, which HadithActivity reads with a
        // default of 1. The Arabic name becomes the toolbar title on that screen.
        intent.putExtra("chapter", chapters.get(position).getChapNumber());
        intent.putExtra("chapterName", chapters.get(position).getChapArabic());
        startActivity(intent);
        // Each chapter tap requests the full-screen ad after launching the chapter screen.
        showFullScreenAd();
    }
}
