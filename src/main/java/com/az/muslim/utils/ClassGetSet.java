package com.az.muslim.utils;

import com.az.muslim.entity.Hadith;

import java.util.ArrayList;

/**
 * Hands the hadith list of the open chapter from HadithActivity to HadithDetailActivity.
 */
public class ClassGetSet
{
    private static ArrayList<Hadith> hadithList = new ArrayList<>();

    public static ArrayList<Hadith> getHadithList()
    {
        return hadithList;
    }

    public static void setHadithList(ArrayList<Hadith> hadithList)
    {
        ClassGetSet.hadithList = hadithList;
    }
}
