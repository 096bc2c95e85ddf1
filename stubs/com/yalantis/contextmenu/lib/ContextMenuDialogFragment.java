// Stands in for the context-menu library, which no registry here serves (see README).
package com.yalantis.contextmenu.lib;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.List;

/**
 * A full-screen dialog that lists the menu objects in order below the action bar, each row with
 * its title, icon and colours. A tap on a row calls the listener with its position and closes
 * the menu; a tap outside the rows closes it only when the params allow it.
 */
public class ContextMenuDialogFragment extends DialogFragment
{
    public static final String TAG = ContextMenuDialogFragment.class.getSimpleName();

    private MenuParams mMenuParams;
    private OnMenuItemClickListener mItemClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams menuParams)
    {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        fragment.mMenuParams = menuParams;
        return fragment;
    }

    /**
     * Only a click listener is kept here; the library also takes a long-click listener, which this
     * stub lacks.
     */
    public void setItemClickListener(OnMenuItemClickListener itemClickListener)
    {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        int size = mMenuParams.getActionBarSize();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.END);
        root.setPadding(0, size, 0, 0);
        root.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mMenuParams.isClosableOutside())
                    dismiss();
            }
        });

        List<MenuObject> menuObjects = mMenuParams.getMenuObjects();
        for (int i = 0; i < menuObjects.size(); i++)
        {
            final int position = i;
            MenuObject menuObject = menuObjects.get(i);
            LinearLayout row = new LinearLayout(inflater.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(menuObject.getBgColor());
            TextView title = new TextView(inflater.getContext());
            title.setText(menuObject.getTitle());
            title.setTextColor(Color.WHITE);
            title.setPadding(size / 4, 0, size / 4, 0);
            row.addView(title);
            ImageView icon = new ImageView(inflater.getContext());
            icon.setImageResource(menuObject.getResource());
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            row.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mItemClickListener.onMenuItemClick(v, position);
                    // Dismisses at once, without the animation the library plays on its rows when
                    // the menu opens and closes; this stub animates nothing.
                    dismiss();
                }
            });
            if (i > 0)
            {
                View divider = new View(inflater.getContext());
                divider.setBackgroundColor(menuObject.getDividerColor());
                root.addView(divider, new LinearLayout.LayoutParams(size, 1));
            }
            root.addView(row);
        }
        return root;
    }
}
