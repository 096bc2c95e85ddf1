/*
 * Holds one hadith as a plain bean: the narrator, the English text and the reference, which
 * SQLHelper fills from the matching columns.
 */
package com.az.muslim.entity;

public class Hadith
{
    private String narratedBy;
    private String english;
    private String reference;

    public String getNarratedBy()
    {
        return narratedBy;
    }

    public void setNarratedBy(String narratedBy)
    {
        this.narratedBy = narratedBy;
    }

    public String getEnglish()
    {
        return english;
    }

    public void setEnglish(String english)
    {
        this.english = english;
    }

    public String getReference()
    {
        return reference;
    }

    public void setReference(String reference)
    {
        this.reference = reference;
    }
}
