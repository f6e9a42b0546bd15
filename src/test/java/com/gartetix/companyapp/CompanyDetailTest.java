/*
 * Drives CompanyDetailActivity in Robolectric with the same extras the company list puts on its
 * intent, then checks the shown fields, the product grid, the project rows and the call button.
 * The open helper builds and sets up the screen, then waits until the name view has text, so each
 * test starts after the detail data is shown. Id 1 covers a company with photos and projects, and
 * id 5 covers one with neither.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The company detail (CompanyDetailActivity), opened as the company list opens it. */
public class CompanyDetailTest extends AppCase {

	static CompanyDetailActivity open(String id) throws Exception {
		// The img extra builds an image address from the id; for id 1 this is the address
		// CompanyListTest asserts the list sends.
		Intent intent = new Intent().putExtra("id", id).putExtra("img", "http://www.site.example/sub/" + id + ".png");
		final CompanyDetailActivity a = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
		// Setup returns before the detail data is on screen, so the test fails here if waitFor
		// reports that the name view never filled.
		assertTrue(waitFor(() -> text(a, R.id.companyName).length() > 0));
		return a;
	}

	@Test
	public void showsCompanyAndDialsItsPhone() throws Exception {
		CompanyDetailActivity a = open("1");
		assertEquals("海岸软件", text(a, R.id.companyName));
		assertEquals("注册时间：2013-05-20", text(a, R.id.companyCode));
		// The type view's text keeps the markup and the line break as literal characters, so
		// toString still contains the bold tags.
		assertEquals("软件开发&测试<b>十年</b>\n欢迎合作", text(a, R.id.companyType));
		assertEquals("联系电话：02258880001", text(a, R.id.companyDate));
		assertEquals("公司地址：南开区科技路1号", text(a, R.id.companyStatus));
		assertEquals(View.VISIBLE, a.findViewById(R.id.galleryLayout).getVisibility());
		assertEquals(2, ((GridView) a.findViewById(R.id.photoGrid)).getAdapter().getCount());
		// The grid adapter's items are the image paths themselves; item 1 is the second of the two
		// photos.
		assertEquals("/pro/1b.jpg", ((GridView) a.findViewById(R.id.photoGrid)).getAdapter().getItem(1));
		LinearLayout projects = (LinearLayout) a.findViewById(R.id.infoLayout);
		// Each project is one child of infoLayout, so two projects give two children and child 1
		// is the second project.
		assertEquals(2, projects.getChildCount());
		assertEquals("云办公", ((TextView) projects.getChildAt(1).findViewById(R.id.title)).getText().toString());

		// The click starts an ACTION_CALL whose tel: data is the number shown in companyDate
		// without its label prefix.
		a.findViewById(R.id.callToTel).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:02258880001", call.getDataString());
	}

	@Test
	public void companyWithoutProductsOrProjectsHidesTheirSections() throws Exception {
		CompanyDetailActivity a = open("5");
		// For company 5 both views are GONE, and the grid and the project container are empty.
		assertEquals(View.GONE, a.findViewById(R.id.companyOwner).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.companyScale).getVisibility());
		assertEquals(0, ((GridView) a.findViewById(R.id.photoGrid)).getAdapter().getCount());
		assertEquals(0, ((LinearLayout) a.findViewById(R.id.infoLayout)).getChildCount());
	}
}
