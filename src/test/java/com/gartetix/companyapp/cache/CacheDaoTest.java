package com.gartetix.companyapp.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gartetix.companyapp.model.report.Article;
import com.gartetix.companyapp.model.report.CrashReport;
import com.gartetix.companyapp.model.report.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.*;

/** The three DAOs and DatabaseHelper's upgrade from version 1. */
@RunWith(RobolectricTestRunner.class)
public class CacheDaoTest {

	@Before
	public void helperOnThisTestsDatabase() throws Exception {
		Field instance = DatabaseHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Sets every text field but the row id to its own name (or checks it holds it). */
	private static void fields(UserProfile bean, boolean check) throws Exception {
		for (Field f : UserProfile.class.getDeclaredFields()) {
			if (f.getType() == String.class && !f.getName().equals("gender")) {
				f.setAccessible(true);
				if (check) {
					assertEquals(f.getName(), f.get(bean));
				} else {
					f.set(bean, f.getName());
				}
			}
		}
	}

	@Test
	public void daosInsertReadAndDeleteByRowId() throws Exception {
		UserProfile page = new UserProfile();
		fields(page, false);
		assertEquals(1, CacheDao.insertCache(page));
		CacheDao.insertCache(new UserProfile());
		ArrayList<UserProfile> caches = CacheDao.getAllCaches();
		fields(caches.get(0), true);
		caches.remove(1);
		CacheDao.deleteCaches(caches);
		assertEquals(1, CacheDao.getCacheCount());
		assertNull(CacheDao.getAllCaches().get(0).getWebsite());

		CrashReport report = new CrashReport();
		report.setMessage("boom");
		report.setStack("trace");
		assertEquals(1, ExceptionDao.insertException(report));
		ExceptionDao.insertException(new CrashReport());
		ArrayList<CrashReport> reports = ExceptionDao.getAllExceptions();
		assertEquals("trace", reports.get(0).getStack());
		reports.remove(0);
		ExceptionDao.deleteExceptions(reports);
		assertEquals("boom", ExceptionDao.getAllExceptions().get(0).getMessage());
		assertEquals(1, ExceptionDao.getExceptionCount());

		Article click = new Article();
		click.setDate("3");
		click.setSummary("2024-05-01 10:00:00");
		assertEquals(1, HouseDao.insertHouse(click));
		HouseDao.insertHouse(new Article());
		ArrayList<Article> houses = HouseDao.getAllHouses();
		assertEquals("2024-05-01 10:00:00", houses.get(0).getSummary());
		houses.remove(0);
		HouseDao.deleteHouses(houses);
		assertEquals("3", HouseDao.getAllHouses().get(0).getDate());
		assertEquals(1, HouseDao.getHouseCount());
	}

	@Test
	public void upgradeFromVersionOneKeepsTheRows() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = context.getDatabasePath("gartetix.db");
		file.getParentFile().mkdirs();
		// version 1: no house_table, cache_table without the four location columns
		SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
		v1.execSQL("create table cache_table(_id integer primary key autoincrement,androidversion text,avalirom text,avalisd text,corecpu text,curcpu text,duration text,endtime text,imei text,loc text,maxcpu text,maxram text,mincpu text,namecpu text,nettype text,pagename text,pagenameori text,pagenet text,ram text,sessionid text,signal text,starttime text,telbase text,totalram text,totalrom text,cacheflag text,phonenet text,appversion text,appstore text,totalsd text);");
		v1.execSQL("create table exception_table(_id integer primary key autoincrement,title text,exceptioninfo text);");
		v1.execSQL("insert into cache_table(pagename) values('首页面')");
		v1.execSQL("insert into exception_table(title) values('boom')");
		v1.setVersion(1);
		v1.close();

		assertEquals("首页面", CacheDao.getAllCaches().get(0).getWebsite());
		assertEquals("boom", ExceptionDao.getAllExceptions().get(0).getMessage());
		UserProfile located = new UserProfile();
		located.setProvince("31.2");
		CacheDao.insertCache(located);
		assertEquals("31.2", CacheDao.getAllCaches().get(1).getProvince());
		Article click = new Article();
		click.setDate("3");
		HouseDao.insertHouse(click);
		assertEquals(1, HouseDao.getHouseCount());
	}
}
