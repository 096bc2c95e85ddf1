// Stands in for the context-menu library, which no registry here serves (see README).
package com.yalantis.contextmenu.lib;

import java.util.List;

/**
 * Holds only the bar size, rows and outside-close flag; the library's version also carries
 * animation timing, absent here.
 */
public class MenuParams
{
    private int actionBarSize;
    private List<MenuObject> menuObjects;
    private boolean closableOutside;

    public int getActionBarSize()
    {
        return actionBarSize;
    }

    public void setActionBarSize(int actionBarSize)
    {
        this.actionBarSize = actionBarSize;
    }

    public List<MenuObject> getMenuObjects()
    {
        return menuObjects;
    }

    public void setMenuObjects(List<MenuObject> menuObjects)
    {
        this.menuObjects = menuObjects;
    }

    public boolean isClosableOutside()
    {
        return closableOutside;
    }

    public void setClosableOutside(boolean closableOutside)
    {
        this.closableOutside = closableOutside;
    }
}
