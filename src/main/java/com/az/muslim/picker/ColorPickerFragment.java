/*
 * Builds a plain item list with one row per entry of NAMES and passes the colour at the tapped
 * row's index to the listener. Tapping a row also closes the list; there is no confirm button.
 */
package com.az.muslim.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Offers a set of text colours, each name shown in its colour, and hands the chosen one on.
 */
public class ColorPickerFragment extends DialogFragment
{
    /**
     * NAMES and COLORS are parallel: entry i of one labels entry i of the other, so both must keep
     * the same length and order.
     */
    private static final String[] NAMES = {"Black", "Gray", "Red", "Green", "Blue", "Purple", "Orange", "Brown"};
    private static final int[] COLORS = {Color.BLACK, Color.DKGRAY, 0xFFC62828, 0xFF2E7D32, 0xFF1565C0,
            0xFF6A1B9A, 0xFFEF6C00, 0xFF5D4037};

    private ColorSelectedListener listener;

    public interface ColorSelectedListener
    {
        void onColorSelected(int color);
    }

    public void setOnColorSelectedListener(ColorSelectedListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        CharSequence[] items = new CharSequence[NAMES.length];
        for (int i = 0; i < NAMES.length; i++)
        {
            SpannableString name = new SpannableString(NAMES[i]);
            // The span runs from 0 to the name's length, so each whole label is drawn in the
            // colour it names.
            name.setSpan(new ForegroundColorSpan(COLORS[i]), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            items[i] = name;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("Text Color")
                .setItems(items, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Here which is the row index, so it indexes COLORS directly; the listener
                        // must be set before a row is tapped.
                        listener.onColorSelected(COLORS[which]);
                    }
                })
                .create();
    }
}
