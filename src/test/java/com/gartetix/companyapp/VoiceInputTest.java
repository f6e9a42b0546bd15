package com.gartetix.companyapp;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The recognizer dialog's words land in the phone field; an error is a toast. */
public class VoiceInputTest extends AppCase {

	@Test
	public void spokenPhoneFillsTheField() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("13800000007", speak(main, R.id.company_search_text, R.id.company_search_image, "13800000007"));
		Activity dot = Robolectric.buildActivity(DotFindPhone.class).setup().get();
		assertEquals("02258880001", speak(dot, R.id.phoneInput, R.id.searchBtn, "02258880001"));
		Activity finance = Robolectric.buildActivity(FinanceActivity.class).setup().get();
		assertEquals("", speak(finance, R.id.financePhoneInput, R.id.phoneSearch, " "));
		assertEquals("没有输入内容（错误码：1）", ShadowToast.getTextOfLatestToast());
	}

	/** Leaves old text in the field, opens the dialog, says the words and confirms; returns the field's text. */
	private static String speak(Activity a, int field, int button, String words) {
		EditText input = (EditText) a.findViewById(field);
		input.setText("old");
		a.findViewById(button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(words);
		dialog.findViewById(android.R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		return input.getText().toString();
	}
}
