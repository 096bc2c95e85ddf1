/*
 * Checks how the app starts. The launcher screen shows the app name, ignores back and hands over
 * to Home after its background wait. Home lists the four chapters in the size, colours and style
 * saved beforehand, and a tapped chapter opens its hadiths.
 */
package com.az.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.az.muslim.base.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashHomeTest extends ScreenSupport
{
    @Test
    public void launcherShowsSplashIgnoresBackThenOpensHome() throws Exception
    {
        Activity splash = Robolectric.buildActivity(AppLauncher.launcherClass(), null).setup().get();
        assertTrue(splash instanceof SplashActivity);
        TextView name = find(splash.findViewById(android.R.id.content), TextView.class);
        assertEquals(app().getString(R.string.app_name), name.getText().toString());

        // Back must not finish the splash before its wait is over.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        long start = System.currentTimeMillis();
        runBackgroundWork();
        // The held background work takes at least two seconds of real time, and only then does the
        // splash finish and open Home.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeListsChaptersInSavedSettings()
    {
        // The settings are saved before start so that Home draws its rows with them from the first
        // layout.
        setIntPreference(BaseActivity.KEY_SIZE, 20);
        setIntPreference(BaseActivity.KEY_COLOR, Color.BLUE);
        setIntPreference(BaseActivity.KEY_COLOR_BACK, Color.YELLOW);
        setIntPreference(BaseActivity.KEY_STYLE_POSITION, 1);
        HomeActivity home = startHome();

        assertEquals(app().getString(R.string.app_name), ((TextView) home.findViewById(R.id.tvToolbarTitle)).getText().toString());
        String[][] chapters = {
                {"1", "The Book of Faith", "كتاب الإيمان"},
                {"2", "The Book of Purification", "كتاب الطهارة"},
                {"3", "The Book of Menstruation", "كتاب الحيض"},
                {"4", "The Book of Prayers", "كتاب الصلاة"}};
        // Style index 1 maps to the serif font asset.
        Typeface serif = Typeface.createFromAsset(app().getAssets(), "fonts/serif.ttf");
        for (int i = 0; i < chapters.length; i++)
        {
            View row = row(home, i);
            int[] ids = {R.id.tvChapNumber, R.id.tvChapName, R.id.tvChapArabic};
            for (int j = 0; j < ids.length; j++)
            {
                TextView text = row.findViewById(ids[j]);
                assertEquals(chapters[i][j], text.getText().toString());
                assertEquals(20f, text.getTextSize(), 0.01f);
                assertEquals(Color.BLUE, text.getCurrentTextColor());
                assertEquals(serif, text.getTypeface());
            }
            // The background colour goes on each row's card, not on its text.
            assertEquals(Color.YELLOW, ((CardView) row.findViewById(R.id.cardView)).getCardBackgroundColor().getDefaultColor());
        }
        // No fifth row is laid out.
        assertEquals(null, row(home, 4));
    }

    @Test
    public void tapOnChapterOpensItsHadiths()
    {
        HomeActivity home = startHome();
        row(home, 2).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(HadithActivity.class.getName(), intent.getComponent().getClassName());
        // Row 2 opens chapter 3, because the extra is the position plus one, and that chapter's
        // Arabic name is passed as the title.
        assertEquals(3, intent.getIntExtra("chapter", 0));
        assertEquals("كتاب الحيض", intent.getStringExtra("chapterName"));
    }
}
