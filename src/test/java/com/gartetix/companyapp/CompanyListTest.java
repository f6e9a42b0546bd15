/*
 * Exercises CompanyActivity's pull-to-refresh company list: the first page, paging on pull-up, the
 * tap that opens a company's detail, and the error view's retry. rows counts only data rows, so
 * the waits compare against page sizes. A first page of 10 and a total of 12 show that a short
 * second page switches the list's mode to DISABLED. The error test keeps the server down only
 * while the first load runs, so the retry tap reaches a working server.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The company list (CompanyActivity). */
public class CompanyListTest extends AppCase {

	/** Rows of a pull-to-refresh list, its header and footer left out. */
	static int rows(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		// The refreshable ListView counts header and footer views among its items, so they are
		// subtracted; for example, a count of 12 with one header and one footer gives 10 data
		// rows.
		return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	@Test
	public void pagesOnPullUpThenDisablesAndOpensDetail() throws Exception {
		CompanyActivity a = Robolectric.buildActivity(CompanyActivity.class).setup().get();
		final PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.listView);
		assertTrue(waitFor(() -> rows(list) == 10));
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, a.loadingView.getLoadingView().getVisibility());
		ListView lv = list.getRefreshableView();
		// Position 1 holds the first company, because position 0 is the list's header.
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("海岸软件", ((TextView) row.findViewById(R.id.company_title)).getText().toString());
		// PULL_FROM_END means only pull-up paging is offered while more pages may follow.
		assertEquals(Mode.PULL_FROM_END, list.getMode());

		pullUp(list);
		assertTrue(waitFor(() -> rows(list) == 12));
		// The second page brings 2 rows, fewer than the 10 of a full page, and the list turns
		// paging off.
		assertEquals(Mode.DISABLED, list.getMode());

		// The click passes the id and the image address as intent extras, the same intent
		// CompanyDetailTest.open builds.
		lv.performItemClick(row, 1, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CompanyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("id"));
		assertEquals("http://www.site.example/sub/1.png", next.getStringExtra("img"));
	}

	@Test
	public void errorViewRetriesOnTap() throws Exception {
		CompanyActivity a;
		final PullToRefreshListView list;
		// serverDown is closed when the try block ends, so only the first load fails.
		try (AutoCloseable down = serverDown()) {
			a = Robolectric.buildActivity(CompanyActivity.class).setup().get();
			list = (PullToRefreshListView) a.findViewById(R.id.listView);
			final View error = a.loadingView.getErrorView();
			assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
		}
		View error = a.loadingView.getErrorView();
		assertEquals("获取数据失败", ((TextView) error.findViewById(R.id.none_txt)).getText().toString());
		// After the failure the list is INVISIBLE rather than GONE, and the loading indicator is
		// hidden, leaving the error view in their place.
		assertEquals(View.INVISIBLE, list.getVisibility());
		assertEquals(View.GONE, a.loadingView.getLoadingView().getVisibility());

		// Tapping the error view retries the load; once the 10 rows are back, the list is VISIBLE
		// again and the error view is GONE.
		error.performClick();
		assertTrue(waitFor(() -> rows(list) == 10));
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, error.getVisibility());
	}
}
