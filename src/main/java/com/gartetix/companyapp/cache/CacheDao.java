/*
 * Stores UserProfile records in cache_table and reads them back through the DatabaseHelper
 * singleton. insertCache writes each profile getter into a fixed column, and getAllCaches applies
 * the reverse mapping, placing the row's _id into the profile's gender field. deleteCaches then
 * uses that gender value as the row key, so profiles sent for deletion must come from
 * getAllCaches. The column-to-getter pairing must stay identical in insertCache and getAllCaches,
 * or values come back in the wrong fields.
 */
package com.gartetix.companyapp.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.model.report.UserProfile;

import java.util.ArrayList;

public final class CacheDao {
    /**
     * Returns 1 once the insert call finishes without throwing, and 0 if anything throws, such as
     * a null bean; the exception is dropped. Null getter values are stored as SQL NULL.
     */
    public static int insertCache(UserProfile bean) {
        int result = 0;
        try {
            ContentValues values = new ContentValues();
            // The pairing of column and getter does not follow the names. It is the contract with
            // getAllCaches, which must read each column back into the matching setter.
            values.put("androidversion", bean.getStatus());
            values.put("avalirom", bean.getSignature());
            values.put("avalisd", bean.getEducation());
            values.put("corecpu", bean.getBankCard());
            values.put("curcpu", bean.getBankName());
	    values.put("cacheflag", bean.getMobile());
	    values.put("duration", bean.getPhoneNumber());
	    values.put("endtime", bean.getUserId());
	    values.put("imei", bean.getBirthday());
	    values.put("loc", bean.getCreator());
	    values.put("maxcpu", bean.getSchool());
	    values.put("maxram", bean.getCreateTime());
	    values.put("mincpu", bean.getMajor());
	    values.put("namecpu", bean.getIdCard());
	    values.put("nettype", bean.getRegion());
	    values.put("pagename", bean.getWebsite());
	    AppLog.log("lllll",
		    new StringBuilder("@@@@").append(
			    bean.getWebsite()).toString());
	    values.put("pagenameori", bean.getUpdater());
	    values.put("pagenet", bean.getUpdateTime());
	    values.put("ram", bean.getNickname());
	    values.put("sessionid", bean.getVersion());
	    values.put("signal", bean.getPostcode());
	    values.put("starttime", bean.getUserName());
	    values.put("telbase", bean.getFax());
	    values.put("totalram", bean.getRemark());
	    values.put("totalrom", bean.getAvatar());
	    values.put("totalsd", bean.getHometown());
	    values.put("appstore", bean.getCity());
	    values.put("appversion", bean.getAddress());
	    values.put("phonenet", bean.getEmail());
	    values.put("latitude", bean.getProvince());
	    values.put("lontitude", bean.getCompany());
	    values.put("deviceLatitude", bean.getDepartment());
	    values.put("deviceLongitude", bean.getPosition());
	    // _id is left out, so SQLite assigns the next autoincrement id.
	    DatabaseHelper.getInstance()
			  .getWritableDatabase()
			  .insert("cache_table", null, values);
	    result = 1;
	} catch (Exception e) {
	}
	        return result;
	    }

	    /**
	     * count(*) always yields exactly one row, so moveToFirst succeeds and an empty table
	     * returns 0.
	     */
	    public static long getCacheCount() {
	        Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().rawQuery("select count(*) from cache_table", null);
	        cursor.moveToFirst();
	        Long count = Long.valueOf(cursor.getLong(0));
	        cursor.close();
	        long result = 0L;
	        if (count.longValue() != 0L) {
	            result = count.longValue();
	        }
	        return result;
	    }

	    /**
	     * Deletes one row per profile, keyed by its gender field (the _id that getAllCaches stored
	     * there), inside one transaction. If any delete throws, endTransaction runs without the
	     * success flag and none of the deletes are committed. An empty list commits an empty
	     * transaction, and an id that matches no row deletes nothing.
	     */
	    public static void deleteCaches(ArrayList<UserProfile> arraylist) {
	        int i;
	        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
	        db.beginTransaction();
	        try {
	            for (i = 0; i < arraylist.size(); i++) {
	                db.delete("cache_table", "_id=?", new String[]{String
	                        .valueOf(arraylist
	                                .get(i)
	                                .getGender())});
	            }
	            // Without this flag, endTransaction rolls back every delete in the loop.
	            db.setTransactionSuccessful();
		} finally {
		    db.endTransaction();
		}
		// Closes the singleton's connection. A later getWritableDatabase or getReadableDatabase
		// call on the helper opens a new one.
		db.close();
	    }

	    /**
	     * Reads every row into a new UserProfile and returns an empty list for an empty table.
	     * There is no ORDER BY, so the list order is whatever SQLite returns. Columns are found by
	     * name, so the column order of select * does not matter.
	     */
	    public static ArrayList<UserProfile> getAllCaches() {
	        ArrayList<UserProfile> list = new ArrayList<>();
	        Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().rawQuery(" select * from cache_table", null);
	        while (cursor.moveToNext()) {
	            UserProfile bean = new UserProfile();
	            // The row id goes into gender because deleteCaches reads it back from there as the
	            // delete key.
	            bean.setGender(cursor.getString(cursor.getColumnIndex("_id")));
	            bean.setStatus(cursor.getString(cursor.getColumnIndex("androidversion")));
	            bean.setSignature(cursor.getString(cursor.getColumnIndex("avalirom")));
	            bean.setEducation(cursor.getString(cursor.getColumnIndex("avalisd")));
	            bean.setMobile(cursor.getString(cursor.getColumnIndex("cacheflag")));
	            bean.setBankCard(cursor.getString(cursor.getColumnIndex("corecpu")));
	            bean.setBankName(cursor.getString(cursor.getColumnIndex("curcpu")));
	            bean.setPhoneNumber(cursor.getString(cursor.getColumnIndex("duration")));
	            bean.setUserId(cursor.getString(cursor.getColumnIndex("endtime")));
	            bean.setBirthday(cursor.getString(cursor.getColumnIndex("imei")));
	            bean.setCreator(cursor.getString(cursor.getColumnIndex("loc")));
	            bean.setSchool(cursor.getString(cursor.getColumnIndex("maxcpu")));
	            bean.setCreateTime(cursor.getString(cursor.getColumnIndex("maxram")));
	            bean.setMajor(cursor.getString(cursor.getColumnIndex("mincpu")));
	            bean.setIdCard(cursor.getString(cursor.getColumnIndex("namecpu")));
	            bean.setRegion(cursor.getString(cursor.getColumnIndex("nettype")));
	            bean.setWebsite(cursor.getString(cursor.getColumnIndex("pagename")));
	            bean.setUpdater(cursor.getString(cursor.getColumnIndex("pagenameori")));
	            bean.setUpdateTime(cursor.getString(cursor.getColumnIndex("pagenet")));
	            bean.setNickname(cursor.getString(cursor.getColumnIndex("ram")));
	            bean.setVersion(cursor.getString(cursor.getColumnIndex("sessionid")));
	            bean.setPostcode(cursor.getString(cursor.getColumnIndex("signal")));
	            bean.setUserName(cursor.getString(cursor.getColumnIndex("starttime")));
	            bean.setFax(cursor.getString(cursor.getColumnIndex("telbase")));
	            bean.setRemark(cursor.getString(cursor.getColumnIndex("totalram")));
	            bean.setAvatar(cursor.getString(cursor.getColumnIndex("totalrom")));
	            bean.setHometown(cursor.getString(cursor.getColumnIndex("totalsd")));
	            bean.setCity(cursor.getString(cursor.getColumnIndex("appstore")));
	            bean.setAddress(cursor.getString(cursor.getColumnIndex("appversion")));
	            bean.setEmail(cursor.getString(cursor.getColumnIndex("phonenet")));
	            bean.setProvince(cursor.getString(cursor.getColumnIndex("latitude")));
	            bean.setCompany(cursor.getString(cursor.getColumnIndex("lontitude")));
	            bean.setDepartment(cursor.getString(cursor.getColumnIndex("deviceLatitude")));
	            bean.setPosition(cursor.getString(cursor.getColumnIndex("deviceLongitude")));
	            list.add(bean);
	        }
	        cursor.close();
	        return list;
	    }
}
