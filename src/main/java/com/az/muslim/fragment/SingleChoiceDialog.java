/*
 * Shows the title and items from the setters as radio rows. The choice is read only when the
 * positive button is pressed, so tapping a row just moves the check, and the negative button
 * discards it.
 */
package com.az.muslim.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * A single-choice list with the item at the argument "position" checked; the positive button
 * hands the checked index to the listener.
 */
public class SingleChoiceDialog extends DialogFragment
{
    private String title, positiveText, negativeText;
    private String[] items;
    private WarningListener listener;

    public interface WarningListener
    {
        void onPositive(DialogInterface dialog, int which);
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setItems(String[] items)
    {
        this.items = items;
    }

    public void setPositiveText(String positiveText)
    {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText)
    {
        this.negativeText = negativeText;
    }

    public void setListener(WarningListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setSingleChoiceItems(items, getArguments().getInt("position"), null)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Here which names the button, not the row, so the checked row is read
                        // from the dialog's list view.
                        listener.onPositive(dialog, ((AlertDialog) dialog).getListView().getCheckedItemPosition());
                    }
                })
                .setNegativeButton(negativeText, null)
                .create();
    }
}
