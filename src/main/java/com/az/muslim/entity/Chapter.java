/*
 * Holds one chapter as a plain bean: its number, its English name and its Arabic name, set and
 * read through accessors with no checks.
 */
package com.az.muslim.entity;

public class Chapter
{
    private int chapNumber;
    private String chapName;
    private String chapArabic;

    public int getChapNumber()
    {
        return chapNumber;
    }

    public void setChapNumber(int chapNumber)
    {
        this.chapNumber = chapNumber;
    }

    public String getChapName()
    {
        return chapName;
    }

    public void setChapName(String chapName)
    {
        this.chapName = chapName;
    }

    public String getChapArabic()
    {
        return chapArabic;
    }

    public void setChapArabic(String chapArabic)
    {
        this.chapArabic = chapArabic;
    }
}
