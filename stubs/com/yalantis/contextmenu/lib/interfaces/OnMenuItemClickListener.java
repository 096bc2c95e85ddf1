// Stands in for the context-menu library, which no registry here serves (see README).
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemClickListener
{
    void onMenuItemClick(View clickedView, int position);
}
