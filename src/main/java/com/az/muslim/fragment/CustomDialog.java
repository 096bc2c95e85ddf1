/*
 * Every setter must be called before the dialog is shown, because onCreateDialog reads
 * positiveText, negativeText, progress and listener at that moment. The slider exists only inside
 * the built dialog.
 */
package com.az.muslim.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.SeekBar;

/**
 * The text-size dialog: a slider that starts at the given size and hands its value to the
 * listener on the positive button.
 */
public class CustomDialog extends DialogFragment
{
    /**
     * These are the bounds of the size passed in and handed out; the slider's range is their
     * difference, 30 steps.
     */
    private static final int MIN_SIZE = 10, MAX_SIZE = 40;

    private Context mContext;
    private String positiveText, negativeText;
    /**
     * A size in the same units as the result, not a slider position.
     */
    private int progress;
    private WarningListener listener;

    public CustomDialog(Context context)
    {
        mContext = context;
    }

    public interface WarningListener
    {
        void onPositive(DialogInterface dialog, int selection);
    }

    public void setPositiveText(String positiveText)
    {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText)
    {
        this.negativeText = negativeText;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    public void setListener(WarningListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The slider runs from 0, so it holds the size less MIN_SIZE.
        final SeekBar seekBar = new SeekBar(mContext);
        seekBar.setMax(MAX_SIZE - MIN_SIZE);
        // A size of 14 puts the slider at 4; a size below MIN_SIZE gives a negative position,
        // which SeekBar clamps to 0.
        seekBar.setProgress(progress - MIN_SIZE);
        return new AlertDialog.Builder(mContext)
                .setTitle("Text Size")
                .setView(seekBar)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Adding MIN_SIZE back turns the slider position into a size, so position
                        // 12 gives 22; the listener must be set before OK is pressed.
                        listener.onPositive(dialog, seekBar.getProgress() + MIN_SIZE);
                    }
                })
                .setNegativeButton(negativeText, null)
                .create();
    }
}
