/*
 * Keeps download tasks in one SQLite table behind a single shared helper. getInstance creates the
 * helper once; insert writes a whole task, update rewrites only its progress columns, delete and
 * isAdd find rows by the key that keyOf builds, and getAll turns every row back into task objects.
 * The WHERE clause and keyOf must list vid, bitrate and fileType in the same order, because
 * selection arguments bind by position.
 */
package com.mivovia.top.framework.client.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;

import java.util.LinkedList;

/**
 * The app's list of download tasks. A task is found by its vid, bitrate and file type, the same
 * three values the downloader is keyed on.
 */
public class TorlevoDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String TABLE = "downloadlist";
    /**
     * Matches every row with this key, not just one: delete removes them all and isAdd counts them
     * all.
     */
    private static final String WHERE = "vid=? and bitrate=? and fileType=?";
    /**
     * Shared by all callers; written only inside the synchronized getInstance.
     */
    private static TorlevoDownloadSQLiteHelper instance;

    private TorlevoDownloadSQLiteHelper(Context context) {
        // File downloadlist.db at schema version 1, with the default cursor factory (null).
        super(context, "downloadlist.db", null, 1);
    }

    public static synchronized TorlevoDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, reduced to the application context so the
            // static field never keeps an Activity alive; contexts passed later are ignored.
            instance = new TorlevoDownloadSQLiteHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first created. No column is a key or unique, so an insert
        // does not stop a second row with the same vid, bitrate and fileType; percent and total
        // start at 0 when not given.
        db.execSQL("create table if not exists " + TABLE + " (vid text, duration text, filesize integer, bitrate integer, title text, fileType integer,"
                + " productId integer, goodsId integer, stageId integer, categoryId integer, percent integer default 0, total integer default 0)");
    }

    /**
     * Empty: the constructor passes version 1, the lowest there is, so this never runs; raising
     * that number alone would leave the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Selection arguments are strings, so bitrate and fileType go through String.valueOf, and
     * SQLite's integer column affinity turns "2" back into 2 for the comparison. Example: vid v1,
     * bitrate 2, fileType 0 gives {"v1", "2", "0"}.
     */
    private static String[] keyOf(TorlevoDownloadInfo info) {
        return new String[]{info.getVid(), String.valueOf(info.getBitrate()), String.valueOf(info.getFileType())};
    }

    /**
     * Writes all twelve columns, including whatever percent and total the info already holds; it
     * does not look for an existing row first.
     */
    public void insert(TorlevoDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("title", info.getTitle());
        values.put("fileType", info.getFileType());
        values.put("productId", info.getProductId());
        values.put("goodsId", info.getGoodsId());
        values.put("stageId", info.getStageId());
        values.put("categoryId", info.getCategoryId());
        values.put("percent", info.getPercent());
        values.put("total", info.getTotal());
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(TorlevoDownloadInfo info) {
        getWritableDatabase().delete(TABLE, WHERE, keyOf(info));
    }

    /**
     * Stores the bytes done and the total size of the task.
     */
    public void update(TorlevoDownloadInfo info, long percent, long total) {
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        values.put("total", total);
        // Touches only percent and total; if no row has this key nothing changes and no row is
        // created.
        getWritableDatabase().update(TABLE, values, WHERE, keyOf(info));
    }

    public boolean isAdd(TorlevoDownloadInfo info) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, WHERE, keyOf(info), null, null, null)) {
            // True for one or more matches; the try block closes the cursor even if the count call
            // throws.
            return cursor.getCount() > 0;
        }
    }

    /**
     * Every task, in the order they were added.
     */
    public LinkedList<TorlevoDownloadInfo> getAll() {
        LinkedList<TorlevoDownloadInfo> infos = new LinkedList<>();
        // Ordered by rowid, the implicit row number SQLite assigns on insert.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // The constructor takes ten of the twelve columns, so percent and total are set
                // afterwards; getColumnIndexOrThrow throws IllegalArgumentException if a name here
                // is not a column of the table.
                TorlevoDownloadInfo info = new TorlevoDownloadInfo(cursor.getString(cursor.getColumnIndexOrThrow("vid")), cursor.getString(cursor.getColumnIndexOrThrow("duration")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("filesize")), cursor.getInt(cursor.getColumnIndexOrThrow("bitrate")), cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("fileType")), cursor.getInt(cursor.getColumnIndexOrThrow("productId")), cursor.getInt(cursor.getColumnIndexOrThrow("goodsId")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("stageId")), cursor.getInt(cursor.getColumnIndexOrThrow("categoryId")));
                info.setPercent(cursor.getLong(cursor.getColumnIndexOrThrow("percent")));
                info.setTotal(cursor.getLong(cursor.getColumnIndexOrThrow("total")));
                infos.add(info);
            }
        }
        return infos;
    }
}
