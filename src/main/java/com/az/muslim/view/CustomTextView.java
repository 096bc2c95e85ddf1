package com.az.muslim.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The TextView of a chapter's Arabic name; its typeface is set by HomeAdapter.
 */
public class CustomTextView extends AppCompatTextView
{
    public CustomTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
