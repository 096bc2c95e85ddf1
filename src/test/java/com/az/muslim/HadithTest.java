/*
 * Drives the hadith screens for chapter 2, with background loading held by ScreenSupport until
 * startChapter2 runs it. It checks the list rows, the detail pager opened at a tapped row, the
 * share text of the page on screen and both up buttons. It also checks that the bundled database
 * is not copied again once it exists.
 */
package com.az.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.az.muslim.database.SQLHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class HadithTest extends ScreenSupport
{
    private static final String CHAPTER_2 = "كتاب الطهارة";

    private HadithActivity startChapter2()
    {
        Intent intent = new Intent(app(), HadithActivity.class);
        // HadithActivity reads two extras: the chapter number, and the title the toolbar shows.
        intent.putExtra("chapter", 2);
        intent.putExtra("chapterName", CHAPTER_2);
        HadithActivity hadiths = Robolectric.buildActivity(HadithActivity.class, intent).setup().get();
        runBackgroundWork();
        return hadiths;
    }

    private static String text(View view, int id)
    {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void chapterListsItsHadithsUnderItsName()
    {
        HadithActivity hadiths = startChapter2();

        assertEquals(CHAPTER_2, text(hadiths.findViewById(R.id.toolbar), R.id.tvToolbarTitle));
        for (int i = 0; i < 3; i++)
        {
            // List rows show the narrator followed by " : ", so rows 0 to 2 read narrator D, E and
            // F.
            assertEquals("Sample narrator " + "DEF".charAt(i) + " : ", text(row(hadiths, i), R.id.tvNarratedBy));
            assertEquals("Sample hadith " + (i + 1) + " of chapter 2. This is sample text written for this project.",
                    text(row(hadiths, i), R.id.tvHadith));
        }
        // No fourth row is laid out, which means chapter 2 holds three hadiths.
        assertEquals(null, row(hadiths, 3));
    }

    private static String sharedText(HadithDetailActivity detail)
    {
        shadowOf(detail).clickMenuItem(R.id.action_share);
        // Sharing goes through a chooser whose wrapped intent carries the text.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void detailOpensAtTappedHadithSharesThePageOnScreenAndGoesUp()
    {
        HadithActivity hadiths = startChapter2();
        row(hadiths, 1).performClick();
        Intent intent = shadowOf(hadiths).getNextStartedActivity();
        assertEquals(HadithDetailActivity.class.getName(), intent.getComponent().getClassName());

        HadithDetailActivity detail = Robolectric.buildActivity(HadithDetailActivity.class, intent).setup().get();
        idle();
        assertEquals(CHAPTER_2, text(detail.findViewById(R.id.toolbar), R.id.tvToolbarTitle));
        ViewPager pager = detail.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        View page = null;
        // The pager also keeps neighbouring pages as children; the page on screen is the child
        // whose left edge equals the scroll position.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX())
                page = pager.getChildAt(i);
        // Detail pages show the narrator without the list's " : " suffix.
        assertEquals("Sample narrator E", text(page, R.id.tvNarratedBy));
        assertEquals("Sample reference 2:2", text(page, R.id.tvHadithReference));
        assertEquals(text(page, R.id.tvHadith), sharedText(detail));

        // The share text follows the page that is now current, not the one the screen opened at.
        pager.setCurrentItem(2);
        assertEquals("Sample hadith 3 of chapter 2. This is sample text written for this project.", sharedText(detail));

        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
        shadowOf(hadiths).clickMenuItem(android.R.id.home);
        assertTrue(hadiths.isFinishing());
    }

    @Test
    public void packagedDatabaseIsCopiedOnceOnFirstStart() throws Exception
    {
        File copy = app().getDatabasePath("muslim.db");
        assertTrue(copy.exists());

        SQLHelper helper = new SQLHelper(app());
        // Emptying chapter 1 in the copy marks it: if createDataBase copied the file again,
        // chapter 1 would get its rows back.
        helper.getWritableDatabase().delete("hadith", "chapter = ?", new String[]{"1"});
        helper.createDataBase();
        assertEquals(0, helper.getHadithsByChapter("1").size());
        assertEquals(3, helper.getHadithsByChapter("2").size());
    }
}
