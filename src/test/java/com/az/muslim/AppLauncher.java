package com.az.muslim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here (README: mvn -q test -Dtest=AppLauncher). It
 * starts the launcher activity of the manifest, lets the splash's 2 s pass and prints the screen
 * that is then open with the chapter rows it lists. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher
{
    @Test
    public void start() throws Exception
    {
        Activity splash = Robolectric.buildActivity(launcherClass(), null).setup().get();
        System.out.println("open: " + splash.getClass().getSimpleName());
        while (!splash.isFinishing())
        {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("open: " + screen.getClass().getSimpleName());
        RecyclerView list = screen.findViewById(R.id.rvDataItems);
        for (int i = 0; i < list.getChildCount(); i++)
        {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tvChapNumber)).getText()
                    + " | " + ((TextView) list.getChildAt(i).findViewById(R.id.tvChapName)).getText()
                    + " | " + ((TextView) list.getChildAt(i).findViewById(R.id.tvChapArabic)).getText());
        }
    }

    static Class<? extends Activity> launcherClass() throws ClassNotFoundException
    {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        return Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    }
}
