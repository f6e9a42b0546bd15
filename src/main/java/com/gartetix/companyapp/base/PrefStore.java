/*
 * Wraps one private SharedPreferences file, named at construction, for reading and writing single
 * strings and boolean flags. Each call looks the file up again through the stored Context. Each
 * write is committed synchronously and returns whether the commit succeeded.
 */
package com.gartetix.companyapp.base;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefStore {

	private String fileName;

	private Context context;

	public PrefStore(String fileName, Context context) {
		this.fileName = fileName; // 文件名称
		this.context = context;
	}

	/**
	 * Only ever writes true, so a flag can be set but not cleared through this class; getFlag
	 * returns false for a key that was never set.
	 */
	public final boolean setFlag(String name) {
		SharedPreferences.Editor editor = this.context
				.getSharedPreferences(this.fileName, Context.MODE_PRIVATE)
				.edit();
		editor.putBoolean(name, true);
		return editor.commit();
	}

	public final boolean saveString(String name, String value) {
		SharedPreferences.Editor editor = this.context
				.getSharedPreferences(this.fileName, Context.MODE_PRIVATE)
				.edit();
		editor.putString(name, value);
		return editor.commit();
	}

	public final String getString(String name, String defaultvalue) {
		SharedPreferences pref = this.context.getSharedPreferences(
				this.fileName, Context.MODE_PRIVATE);
		return pref.getString(name, defaultvalue);
	}

	public final boolean getFlag(String name) {
		SharedPreferences pref = this.context.getSharedPreferences(
				this.fileName, Context.MODE_PRIVATE);
		return pref.getBoolean(name, false);
	}
}
