/*
 * Declares a click callback that reports the tapped view and its position.
 */
package com.az.muslim.intfc;

import android.view.View;

public class Interfaces
{
    public interface OnItemClickListener
    {
        void onClick(View view, int position);
    }
}
