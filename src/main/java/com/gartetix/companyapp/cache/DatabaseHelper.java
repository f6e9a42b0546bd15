/*
 * Holds the database at schema version 2 as a lazily created, process-wide SQLiteOpenHelper built
 * from App's context. onCreate builds cache_table, exception_table and house_table. onUpgrade
 * migrates version 1 in place by creating house_table and adding four columns to cache_table. Any
 * other version gap drops all three tables and recreates them, losing their rows.
 */
package com.gartetix.companyapp.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gartetix.companyapp.base.App;
import com.gartetix.companyapp.base.AppLog;

public final class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance = null;

    private DatabaseHelper(Context context) {
        // The version number here drives onUpgrade. For example, raising it to 3 with no new
        // migration step gives old 2, new 3, which takes the drop-and-recreate path.
        super(context, "gartetix.db", null, 2);
    }

    /**
     * Synchronized so that concurrent first calls create only one helper.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper(App.getInstance());
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        AppLog.log("lllll", "DatabaseHelper   onCreate ");
        // These column names must match the keys CacheDao writes and reads. A fresh install gets
        // all four location columns here directly, without going through onUpgrade.
        db.execSQL("create table cache_table(_id integer primary key autoincrement,androidversion text,avalirom text,avalisd text,corecpu text,curcpu text,duration text,endtime text,imei text,loc text,maxcpu text,maxram text,mincpu text,namecpu text,nettype text,pagename text,pagenameori text,pagenet text,ram text,sessionid text,signal text,starttime text,telbase text,totalram text,totalrom text,cacheflag text,phonenet text,appversion text,appstore text,latitude text,lontitude text,deviceLatitude text,deviceLongitude text,totalsd text);");
        db.execSQL("create table exception_table(_id integer primary key autoincrement,title text,exceptioninfo text);");
        db.execSQL("create table house_table(_id integer primary key autoincrement,houseid text,viewtime text);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
        AppLog.log("lllll", new StringBuilder("DatabaseHelper   onUpgrade oldVersion").append(String.valueOf(oldversion)).append(" newVersion").append(String.valueOf(newversion)).toString());
        // Setting oldversion to 2 after the migration makes the next check find old equal to new
        // when the target is 2. If the target were higher, the tables would still be dropped after
        // this migration.
        if (1 == oldversion) {
            db.execSQL("create table house_table(_id integer primary key autoincrement,houseid text,viewtime text);");
            db.execSQL("ALTER TABLE cache_table ADD COLUMN latitude text");
            db.execSQL("ALTER TABLE cache_table ADD COLUMN lontitude text");
            db.execSQL("ALTER TABLE cache_table ADD COLUMN deviceLatitude text");
            db.execSQL("ALTER TABLE cache_table ADD COLUMN deviceLongitude text");
            oldversion = 2;
        }
        // Any gap that was not migrated above, such as 2 to 3, rebuilds the schema from scratch
        // and loses all cached rows.
        if (oldversion != newversion) {

            db.execSQL("DROP TABLE IF EXISTS house_table");
            db.execSQL("DROP TABLE IF EXISTS exception_table");
            db.execSQL("DROP TABLE IF EXISTS cache_table");
            onCreate(db);
        }
    }
}
