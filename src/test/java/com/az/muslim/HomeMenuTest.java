/*
 * Drives the settings menu on Home. It checks the menu's nine rows and how it opens and closes,
 * and the text size, colour and style dialogs, with what they save to APP_PREFS and draw on the
 * chapter rows. It also checks the intents that the rate, share, report and more-apps rows start.
 * Rows are tapped through ScreenSupport.tapMenuRow, which reopens the menu each time.
 */
package com.az.muslim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.az.muslim.base.BaseActivity;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;

import org.junit.Test;

public class HomeMenuTest extends ScreenSupport
{
    private static TextView chapterName(HomeActivity home)
    {
        return row(home, 0).findViewById(R.id.tvChapName);
    }

    private static AlertDialog alert(HomeActivity home, String tag)
    {
        return (AlertDialog) dialog(home, tag).getDialog();
    }

    private static void tapItem(ListView list, int position)
    {
        // Passing the row view, with its position as both position and id, clicks the row as a
        // finger would; the main looper then runs whatever the click posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void settingsShowsNineRowsOnceAndCloseShutsIt()
    {
        HomeActivity home = startHome();
        ContextMenuDialogFragment menu = openSettingsMenu(home);
        ViewGroup rows = (ViewGroup) menu.getView();
        // Nine rows with a divider between each pair give 17 children, so row 8 sits at index 16.
        assertEquals(9 * 2 - 1, rows.getChildCount());
        assertEquals("Remove ads", ((TextView) ((ViewGroup) rows.getChildAt(16)).getChildAt(0)).getText().toString());

        // Opening the menu again returns the same fragment and adds no new one, so the menu is
        // shown only once.
        assertEquals(menu, openSettingsMenu(home));
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());

        // A click on the row container, rather than on a row, leaves the menu open.
        rows.performClick();
        idle();
        assertEquals(menu, dialog(home, ContextMenuDialogFragment.TAG));

        // Row 0 only closes the menu and starts no screen.
        tapMenuRow(home, 0);
        assertNull(dialog(home, ContextMenuDialogFragment.TAG));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void textSizeStartsAtSavedSizeAndOkSavesAndRedraws()
    {
        HomeActivity home = startHome();
        tapMenuRow(home, 1);
        AlertDialog dialog = alert(home, "FontSize");
        SeekBar slider = find(dialog.getWindow().getDecorView(), SeekBar.class);
        // The slider opens at the saved size less 10; moving it 8 steps and pressing OK saves 22,
        // so the starting size is 14.
        slider.setProgress(slider.getProgress() + 8);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(22, getIntPreference(BaseActivity.KEY_SIZE));
        // The chapter rows are redrawn at once in the new size.
        assertEquals(22f, chapterName(home).getTextSize(), 0.01f);
    }

    @Test
    public void textColorIsSavedAndApplied()
    {
        HomeActivity home = startHome();
        tapMenuRow(home, 2);
        // Row 2 of the colour list picks its third colour, and that tap alone closes the list.
        tapItem(alert(home, "colorDialog").getListView(), 2);

        int color = getIntPreference(BaseActivity.KEY_COLOR);
        assertNotEquals(Color.BLACK, color);
        // -1 is what getIntPreference returns when nothing was saved.
        assertNotEquals(-1, color);
        assertEquals(color, chapterName(home).getCurrentTextColor());
        assertNull(dialog(home, "colorDialog"));
    }

    @Test
    public void textStyleChecksSavedOneAndOkSavesIndexAndFont()
    {
        // A saved style index of 1 must come back as the checked row.
        setIntPreference(BaseActivity.KEY_STYLE_POSITION, 1);
        HomeActivity home = startHome();
        tapMenuRow(home, 3);
        AlertDialog dialog = alert(home, "Text Style");
        ListView list = dialog.getListView();
        assertEquals(1, list.getCheckedItemPosition());
        assertArrayEquals(home.getResources().getStringArray(R.array.text_style),
                new String[]{(String) list.getAdapter().getItem(0), (String) list.getAdapter().getItem(1), (String) list.getAdapter().getItem(2)});

        tapItem(list, 2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(2, getIntPreference(BaseActivity.KEY_STYLE_POSITION));
        String file = home.getResources().getStringArray(R.array.text_style_file)[2];
        // The font file is "fonts/" plus the name at the same index of text_style_file, plus
        // ".ttf".
        assertEquals(Typeface.createFromAsset(home.getAssets(), "fonts/" + file + ".ttf"), chapterName(home).getTypeface());
    }

    @Test
    public void rateShareReportAndMoreAppsStartTheirIntents()
    {
        HomeActivity home = startHome();

        tapMenuRow(home, 4);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.az.muslim", rate.getDataString());

        tapMenuRow(home, 5);
        // Share and report wrap their intents in a chooser, while rate and more apps start a view
        // intent directly.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.share_text) + "\n\nhttps://play.google.com/store/apps/details?id=com.az.muslim",
                share.getStringExtra(Intent.EXTRA_TEXT));

        tapMenuRow(home, 6);
        Intent email = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        tapMenuRow(home, 7);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }
}
