/*
 * Tests HouseActivity's rentals list and holds the helpers the other house tests reuse, for
 * opening the screen, tapping filter options and reading the listed house ids as one
 * comma-separated string. The tests cover paging, a type filter, and the click record that a tap
 * posts to the backend. They also cover what happens when the tapped house is unknown or the
 * server is down, where the click is kept in the local house store.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gartetix.companyapp.cache.HouseDao;
import com.gartetix.companyapp.pojo.SimpleHouse;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Office rentals (HouseActivity). */
public class HouseListTest extends AppCase {

	static HouseActivity open() throws Exception {
		final HouseActivity a = Robolectric.buildActivity(HouseActivity.class).setup().get();
		// The screen is ready once the first page of ten houses is listed.
		assertTrue(waitFor(() -> CompanyListTest.rows(list(a)) == 10));
		return a;
	}

	static PullToRefreshListView list(HouseActivity a) {
		return (PullToRefreshListView) a.findViewById(R.id.pull_list);
	}

	/** Taps the option row of a filter popup (ViewLeft, SimpleRegion, ViewRight). */
	static void pick(View filter, int row) {
		ListView options = (ListView) filter.findViewById(R.id.listView);
		// The option row is built through the adapter and clicked directly, so the popup need not
		// be open.
		options.getAdapter().getView(row, null, options).performClick();
	}

	/** The ids of the listed houses, comma separated. */
	static String ids(HouseActivity a) {
		ListView lv = list(a).getRefreshableView();
		StringBuilder ids = new StringBuilder();
		// Positions run from 1 to the row count because position 0 is the header; ten rows read
		// positions 1 to 10.
		for (int i = 1; i <= CompanyListTest.rows(list(a)); i++) {
			ids.append(i > 1 ? "," : "").append(((SimpleHouse) lv.getItemAtPosition(i)).getId());
		}
		return ids.toString();
	}

	/** Waits until the list shows these houses. */
	static void expect(final HouseActivity a, final String ids) throws Exception {
		// The wait's outcome is not asserted; the assertEquals after it reports the actual ids on
		// a mismatch.
		waitFor(() -> ids.equals(ids(a)));
		assertEquals(ids, ids(a));
	}

	@Test
	public void pagesReloadsOnFilterAndTapRecordsClickAndOpensDetail() throws Exception {
		// Clears the backend's record of posted requests, so the click check below sees only this
		// test's posts.
		backend.BackendServer.clearPosted();
		HouseActivity a = open();
		PullToRefreshListView list = list(a);
		ListView lv = list.getRefreshableView();
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("科技大厦A座", ((TextView) row.findViewById(R.id.houselist_lable_name)).getText().toString());
		assertEquals("100平米", ((TextView) row.findViewById(R.id.houselist_lable_sqare)).getText().toString());
		pullUp(list);
		expect(a, "1,2,3,4,5,6,7,8,9,10,11,12");
		// All 12 houses fit in two pages, and paging is then turned off.
		assertEquals(Mode.DISABLED, list.getMode());

		a.expandTabView.tabButtons.get(0).performClick();
		pick(a.leftView, 2);
		assertEquals("纯写字楼", a.expandTabView.getTabText(0));
		// The filter reload replaces the paged list with only the filtered houses.
		expect(a, "1,2,3,7,10,12");

		long kept = HouseDao.getHouseCount();
		// Position 2 is the second filtered house, id 2, which is building B.
		lv.performItemClick(row, 2, 0);
		assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(HouseDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getStringExtra("data").contains("科技大厦B座"));
		// The click is posted to add_tel_building_click; settle lets later posts finish before the
		// last record is read.
		assertTrue(waitFor(() -> backend.BackendServer.posted("api/add_tel_building_click").size() > 0));
		settle();
		List<Map<String, String>> clicks = backend.BackendServer.posted("api/add_tel_building_click");
		assertEquals("2", clicks.get(clicks.size() - 1).get("houseid"));
		// A click the server recorded adds nothing to the local house store.
		assertEquals(kept, HouseDao.getHouseCount());
	}

	@Test
	public void unknownHouseAndUnrecordedClick() throws Exception {
		final HouseActivity a = open();
		ListView lv = list(a).getRefreshableView();
		// Inserting a house with id 999 at the front makes position 1 a house the server has no
		// detail for.
		a.houses.add(0, new Gson().fromJson("{\"id\":\"999\"}", SimpleHouse.class));
		a.houseAdapter.notifyDataSetChanged();
		lv.performItemClick(null, 1, 0);
		assertTrue(waitFor(() -> "未查询到相关数据".equals(ShadowToast.getTextOfLatestToast())));
		assertNull(shadowOf(a).getNextStartedActivity());

		long kept = HouseDao.getHouseCount();
		try (AutoCloseable down = serverDown()) {
			lv.performItemClick(null, 2, 0);
			// With the server down, the tap shows the failure toast and the click is kept locally,
			// adding one row to the house store.
			assertTrue(waitFor(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast())));
			assertTrue(waitFor(() -> HouseDao.getHouseCount() == kept + 1));
		}
		List<com.gartetix.companyapp.model.report.Article> rows = HouseDao.getAllHouses();
		// After the insert, position 2 is house 1, and the stored row keeps that id in its date
		// field.
		assertEquals("1", rows.get(rows.size() - 1).getDate());
	}
}
