// Stands in for the context-menu library, which no registry here serves (see README).
package com.yalantis.contextmenu.lib;

/**
 * One row of the menu: its icon, title and colours.
 */
public class MenuObject
{
    private String title;
    private int resource;
    private int bgColor;
    private int dividerColor;

    public MenuObject()
    {
    }

    public MenuObject(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public int getResource()
    {
        return resource;
    }

    public void setResource(int resource)
    {
        this.resource = resource;
    }

    public int getBgColor()
    {
        return bgColor;
    }

    public void setBgColor(int bgColor)
    {
        this.bgColor = bgColor;
    }

    public int getDividerColor()
    {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor)
    {
        this.dividerColor = dividerColor;
    }
}
