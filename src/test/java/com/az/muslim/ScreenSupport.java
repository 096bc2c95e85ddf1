/*
 * Gives each test its own queue through holdBackgroundWork, which JUnit runs before every test.
 * runBackgroundWork drains that queue and then idles the main looper so posted results land. The
 * other helpers find views and fragments by id or tag and return null when nothing is there.
 */
package com.az.muslim;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.az.muslim.base.BaseActivity;
import com.az.muslim.utils.Constants;
import com.az.muslim.utils.PreferenceUtility;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screen tests share: AsyncTask work is held until runBackgroundWork, so a test sees the
 * screen before and after it, and the steps a person takes on Home.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenSupport
{
    private final List<Runnable> backgroundWork = new ArrayList<>();

    @Before
    public void holdBackgroundWork()
    {
        // AsyncTask work goes into the list instead of running, and waits there for
        // runBackgroundWork.
        ShadowPausedAsyncTask.overrideExecutor(backgroundWork::add);
    }

    protected void runBackgroundWork()
    {
        // Taking from the front runs work in the order it was queued, and this same loop also runs
        // any work that a running task adds.
        while (!backgroundWork.isEmpty())
            backgroundWork.remove(0).run();
        // Results posted back to the main thread run only when the looper is idled.
        idle();
    }

    protected static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Context app()
    {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves a value where BaseActivity keeps the reader's settings. */
    protected static void setIntPreference(String key, int value)
    {
        PreferenceUtility.setIntPreference(app(), Constants.PrefConstants.APP_PREFS, key, value);
    }

    protected static int getIntPreference(String key)
    {
        // -1 stands for a value that was never saved.
        return PreferenceUtility.getIntPreference(app(), Constants.PrefConstants.APP_PREFS, key, -1);
    }

    protected HomeActivity startHome()
    {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        runBackgroundWork();
        return home;
    }

    protected static View row(BaseActivity activity, int position)
    {
        RecyclerView list = activity.findViewById(R.id.rvDataItems);
        // Returns null for a position with no laid-out row, such as one past the end of the list.
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static ContextMenuDialogFragment openSettingsMenu(HomeActivity home)
    {
        shadowOf(home).clickMenuItem(R.id.action_settings);
        idle();
        return (ContextMenuDialogFragment) dialog(home, ContextMenuDialogFragment.TAG);
    }

    /** Taps the menu row at that position; the rows stand between dividers. */
    protected static void tapMenuRow(HomeActivity home, int position)
    {
        ViewGroup rows = (ViewGroup) openSettingsMenu(home).getView();
        // A divider follows each row, so rows sit at even indexes: row 3 is child 6.
        rows.getChildAt(position * 2).performClick();
        idle();
    }

    protected static DialogFragment dialog(HomeActivity home, String tag)
    {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static <T extends View> T find(View root, Class<T> type)
    {
        // Searches depth first, checking the root before its children, and returns the first view
        // of the type, or null when there is none.
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
            {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
