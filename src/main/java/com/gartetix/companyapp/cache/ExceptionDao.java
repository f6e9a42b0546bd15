/*
 * Keeps crash reports in exception_table, writing each report's message as the title and its stack
 * as exceptioninfo. On read the row's _id is put into the report's timestamp field, and
 * deleteExceptions uses that field as the delete key. Reports to delete must therefore come from
 * getAllExceptions. All methods use the DatabaseHelper singleton.
 */
package com.gartetix.companyapp.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gartetix.companyapp.model.report.CrashReport;

import java.util.ArrayList;

public final class ExceptionDao {
    /**
     * Returns 1 when the insert call finishes without throwing and 0 when anything throws, such as
     * a null bean; the exception is dropped.
     */
    public static int insertException(CrashReport bean) {
        int result = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("exceptioninfo", bean.getStack());
            values.put("title", bean.getMessage());
            DatabaseHelper.getInstance().getWritableDatabase().insert("exception_table", null, values);
            result = 1;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Reads every row into a CrashReport and returns an empty list for an empty table, with no
     * ordering specified.
     */
    public static ArrayList<CrashReport> getAllExceptions() {
        ArrayList<CrashReport> list = new ArrayList<>();
        Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().rawQuery(" select * from exception_table", null);
        while (cursor.moveToNext()) {
            CrashReport bean = new CrashReport();
            bean.setStack(cursor.getString(cursor.getColumnIndex("exceptioninfo")));
            bean.setMessage(cursor.getString(cursor.getColumnIndex("title")));
            // The row id is stored in timestamp so that deleteExceptions can find the row again.
            bean.setTimestamp(cursor.getString(cursor.getColumnIndex("_id")));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes every listed report by its timestamp field (the _id from getAllExceptions) in one
     * transaction, so a throw partway through commits none of the deletes. An empty list deletes
     * nothing.
     */
    public static void deleteExceptions(ArrayList<CrashReport> arraylist) {
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < arraylist.size(); i++) {
                db.delete("exception_table", "_id=?", new String[]{String.valueOf(arraylist.get(i).getTimestamp())});
            }
            // 设置事务标志为成功，当结束事务时就会提交事务
	    db.setTransactionSuccessful();
	} finally {
	    db.endTransaction();
	}
	// Closes the singleton's connection. The helper opens a new one on the next get call.
	db.close();
    }

    /**
     * count(*) always returns one row, so an empty table yields 0.
     */
    public static long getExceptionCount() {
	Cursor cursor = DatabaseHelper.getInstance()
		.getReadableDatabase()
		.rawQuery("select count(*) from exception_table", null);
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
