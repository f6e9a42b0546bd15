/*
 * Records entries in house_table as Article objects. An article's date is written to houseid and
 * its summary to viewtime, and on read the row's _id comes back in the title field. deleteHouses
 * uses that title field as the delete key, so articles to delete must come from getAllHouses. All
 * access goes through the DatabaseHelper singleton.
 */
package com.gartetix.companyapp.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gartetix.companyapp.model.report.Article;

import java.util.ArrayList;

public final class HouseDao {
    /**
     * Returns 1 when the insert call finishes without throwing and 0 when anything throws, such as
     * a null bean. _id is left for SQLite to assign.
     */
    public static int insertHouse(Article bean) {
        int result = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("houseid", bean.getDate());
            values.put("viewtime", bean.getSummary());
            DatabaseHelper.getInstance().getWritableDatabase().insert("house_table", null,
                    values);
            result = 1;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Builds one Article per row and returns an empty list for an empty table. There is no ORDER
     * BY, so row order is not fixed.
     */
    public static ArrayList<Article> getAllHouses() {
        ArrayList<Article> list = new ArrayList<>();
        Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery(" select * from house_table", null);
        while (cursor.moveToNext()) {
            Article bean = new Article();
            // The row id goes into title because deleteHouses reads it back from there.
            bean.setTitle(cursor.getString(cursor.getColumnIndex("_id")));
            bean.setDate(cursor.getString(cursor.getColumnIndex("houseid")));
            bean.setSummary(cursor.getString(cursor.getColumnIndex("viewtime")));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes each listed article's row by its title field inside one transaction, so an exception
     * partway through leaves every row in place. An empty list deletes nothing.
     */
    public static void deleteHouses(ArrayList<Article> arraylist) {
        int i;
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            for (i = 0; i < arraylist.size(); i++) {
                db.delete("house_table", "_id=?", new String[]{String
                        .valueOf(arraylist
                                .get(i)
                                .getTitle())});
            }
            // 设置事务标志为成功，当结束事务时就会提交事务
	    db.setTransactionSuccessful();
	} finally {
	    db.endTransaction();
	}
	// Closes the singleton's connection after commit or rollback. The helper opens a new one on
	// its next get call.
	db.close();
    }

    /**
     * count(*) returns exactly one row, so moveToFirst always succeeds and an empty table gives 0.
     */
    public static long getHouseCount() {
	Cursor cursor = DatabaseHelper.getInstance()
		.getReadableDatabase()
		.rawQuery("select count(*) from house_table", null);
	cursor.moveToFirst();
	Long count = Long.valueOf(cursor.getLong(0));
	cursor.close();
	long result = 0L;
	if (count.longValue() != 0L) {
	    result = count.longValue();
	}
	return result;
    }
}
