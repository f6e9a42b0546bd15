/*
 * Tests HouseDetailActivity, always started from the intent that a tap on the rentals list's first
 * house produces, so the detail gets the same data the list passes. The tests check the shown
 * fields, the share and call intents, the image pager and its full-screen ImageShowActivity, and a
 * recreation with no mobile network. They also check the similar-buildings list, which leaves out
 * the shown building and opens another detail. tapFirstHouse waits for the list's started intent
 * because it is not queued as soon as the tap returns.
 */
package com.gartetix.companyapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rental detail (HouseDetailActivity), opened by a tap in the rentals list. */
public class HouseDetailTest extends AppCase {

	/** The intent a tap on the first house of the rentals list starts. */
	static Intent tapFirstHouse() throws Exception {
		final HouseActivity list = HouseListTest.open();
		// Position 1 is the first house, after the list's header at position 0.
		HouseListTest.list(list).getRefreshableView().performItemClick(null, 1, 0);
		assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void showsHouseSharesAndCalls() throws Exception {
		HouseDetailActivity a = Robolectric.buildActivity(HouseDetailActivity.class, tapFirstHouse()).setup().get();
		assertEquals("科技大厦A座", text(a, R.id.name));
		assertEquals("月租金：6200元/月", text(a, R.id.rent));
		// Daily rent is shown with two decimals and a per-square-metre-per-day unit.
		assertEquals("日租金：2.00元/平米/天", text(a, R.id.dailyRent));
		assertEquals("面积：100平米", text(a, R.id.square));
		assertEquals("类型：写字楼", text(a, R.id.type));
		assertEquals("楼层：5/20层", text(a, R.id.floor));
		assertEquals("联系经纪人：张经理 13600000001", text(a, R.id.contact));
		// The address joins district, road and street with two spaces between the parts.
		assertEquals("南开区  鞍山西道  科技路1号", text(a, R.id.address));

		a.findViewById(R.id.share).performClick();
		// Share starts a chooser; the share intent itself is its EXTRA_INTENT, and its text is the
		// building name followed by the building's mobile page address.
		Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("科技大厦A座 http://m.estate.example/mobile/buildingshow/1", share.getStringExtra(Intent.EXTRA_TEXT));
		a.findViewById(R.id.contact).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call uses only the number from the contact label, without the agent's name or the
		// prefix.
		assertEquals("tel:13600000001", call.getDataString());
	}

	@Test
	public void imageTapShowsFullScreenPagerWithCounter() throws Exception {
		HouseDetailActivity a = Robolectric.buildActivity(HouseDetailActivity.class, tapFirstHouse()).setup().get();
		ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
		assertEquals(2, pager.getAdapter().getCount());
		// settle lets the pager build its fragment pages before the test reaches into their views.
		settle();
		((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick(); // the page, in its fragment frame
		Intent show = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
		// ImageShowActivity receives every image address in showdata, not only the one that was
		// tapped.
		assertEquals("[http://www.estate.example/h/1a.jpg, http://www.estate.example/h/1b.jpg]",
				show.getStringArrayListExtra("showdata").toString());

		ImageShowActivity images = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
		// The counter is 1-based: index 0 of 2 images shows 1/2, and moving to index 1 shows 2/2.
		assertEquals("1/2", text(images, R.id.counter));
		ViewPager full = (ViewPager) images.findViewById(R.id.image_viewpager);
		full.setCurrentItem(1);
		assertEquals("2/2", text(images, R.id.counter));
		// Tapping a full-screen image finishes the viewer.
		full.getChildAt(0).performClick();
		assertTrue(images.isFinishing());
	}

	@Test
	public void opensWithoutAMobileRadioAndAgainWhenRecreated() throws Exception {
		// Clearing the mobile network info makes the detail open with no mobile radio present.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		ActivityController<HouseDetailActivity> screen = Robolectric.buildActivity(HouseDetailActivity.class, tapFirstHouse()).setup();
		settle();
		// as on rotation: the image pages come back through their empty constructor
		screen.recreate();
		settle();
		// After recreate the controller's get returns the new activity, so the pager is looked up
		// again.
		ViewPager pager = (ViewPager) screen.get().findViewById(R.id.viewpager);
		((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
		Intent show = shadowOf(screen.get()).getNextStartedActivity();
		// The rebuilt page still passes both addresses, so the image data survives the rebuild.
		assertEquals("[http://www.estate.example/h/1a.jpg, http://www.estate.example/h/1b.jpg]",
				show.getStringArrayListExtra("showdata").toString());
	}

	@Test
	public void similarBuildingsLeaveOutTheShownOneAndOpenTheirDetail() throws Exception {
		HouseDetailActivity a = Robolectric.buildActivity(HouseDetailActivity.class, tapFirstHouse()).setup().get();
		final ListView similar = (ListView) a.findViewById(R.id.similarListView);
		// The similar list has no adapter when setup returns, so the test waits for it.
		assertTrue(waitFor(() -> similar.getAdapter() != null));
		// Two rows remain once the shown building is left out, and row 1 is building C.
		assertEquals(2, similar.getAdapter().getCount());
		TextView title = (TextView) similar.getAdapter().getView(1, null, similar).findViewById(R.id.houselist_lable_name);
		assertEquals("科技大厦C座", title.getText().toString());

		// Here position 1 is the second row, building C, as read through getView above.
		similar.performItemClick(null, 1, 0);
		assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
		HouseDetailActivity c = Robolectric.buildActivity(HouseDetailActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		// its reply has "no" inside an image name, and it has no image list
		assertEquals("科技大厦C座", text(c, R.id.name));
		c.findViewById(R.id.share).performClick();
		// Share still starts a chooser for building C.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(c).getNextStartedActivity().getAction());
		// With no phone number the contact label ends after its prefix, and a tap shows a toast
		// instead of starting a call.
		assertEquals("联系经纪人：", text(c, R.id.contact));
		c.findViewById(R.id.contact).performClick();
		assertEquals("无电话号码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(c).getNextStartedActivity());
	}
}
