/*
 * Supplies the app's hadith rows from a bundled SQLite file. createDataBase has to run before any
 * query, so that getReadableDatabase opens the copied file under DB_NAME instead of making a new
 * empty one. getHadithsByChapter then turns one chapter's rows into Hadith objects.
 */
package com.az.muslim.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.az.muslim.entity.Hadith;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the hadith database that ships in assets. createDataBase copies it to the app's database
 * path on first start; later starts keep that copy, and a copy that fails is removed.
 */
public class SQLHelper extends SQLiteOpenHelper
{
    private static final String DB_NAME = "muslim.db";
    private static final int DB_VERSION = 1;

    private Context mContext;

    public SQLHelper(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    public void createDataBase() throws IOException
    {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        if (dbFile.exists())
            return;
        // On a fresh install the databases folder may not exist yet, and FileOutputStream cannot
        // create missing parent folders.
        dbFile.getParentFile().mkdirs();
        InputStream is = mContext.getAssets().open(DB_NAME);
        OutputStream os = new FileOutputStream(dbFile);
        try
        {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the asset, which ends the loop; each chunk of up to
            // 8192 bytes is written only as far as it was filled.
            while ((length = is.read(buffer)) > 0)
                os.write(buffer, 0, length);
        }
        catch (IOException e)
        {
            // Removing the partial file stops the exists check above from skipping the copy on the
            // next call.
            dbFile.delete();
            throw e;
        }
        finally
        {
            os.close();
            is.close();
        }
    }

    public ArrayList<Hadith> getHadithsByChapter(String chapter)
    {
        ArrayList<Hadith> hadiths = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The chapter is bound as an argument, so its text never becomes part of the SQL; a
        // chapter with no rows gives an empty list.
        Cursor cursor = db.rawQuery("SELECT narrated_by, english, reference FROM hadith WHERE chapter = ? ORDER BY _id",
                new String[]{chapter});
        try
        {
            while (cursor.moveToNext())
            {
                Hadith hadith = new Hadith();
                // Column indexes follow the order of the SELECT list.
                hadith.setNarratedBy(cursor.getString(0));
                hadith.setEnglish(cursor.getString(1));
                hadith.setReference(cursor.getString(2));
                hadiths.add(hadith);
            }
        }
        finally
        {
            cursor.close();
        }
        return hadiths;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The tables come with the copied database.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
