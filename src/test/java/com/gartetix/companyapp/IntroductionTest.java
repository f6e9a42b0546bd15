/*
 * Tests IntroductionActivity's three tabs, a paged news list, a culture page and an introduction
 * page, and then the news article screen and its share intent. page returns the HTML last loaded
 * into a tab's WebView, or an empty string when the view is missing or nothing has loaded yet, so
 * the wait can poll it before loading finishes. The news list pages like the other lists: ten
 * items first, then a short page that disables paging.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The company profile's three tabs, news pages and article, culture and introduction. */
public class IntroductionTest extends AppCase {

	static String page(IntroductionActivity a, int tab, int id) {
		// fragments is indexed by tab: 0 is news, 1 is culture, 2 is the introduction.
		WebView web = (WebView) a.fragments.get(tab).getView().findViewById(id);
		return web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? ""
				: shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void tabsNewsArticleCultureAndIntro() throws Exception {
		final IntroductionActivity a = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
		ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(0);
		assertEquals(3, tabs.getChildCount());
		assertEquals("企业文化", ((TextView) tabs.getChildAt(1)).getText());
		tabs.getChildAt(2).performClick();
		assertEquals(2, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());

		final PullToRefreshListView news = (PullToRefreshListView) a.fragments.get(0).getView()
				.findViewById(R.id.activitiListview);
		final ListView lv = news.getRefreshableView();
		// The ListView's adapter wraps the news adapter together with header views, so counts are
		// taken from the wrapped adapter; 10 is one full page.
		final ListAdapter items = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
		// The three tabs load separately, so a single wait covers the first news page and both
		// HTML pages.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return items.getCount() == 10 && page(a, 1, R.id.wctext).length() > 0
						&& page(a, 2, R.id.abouttv).length() > 0;
			}
		}));
		View first = items.getView(0, null, lv);
		assertEquals("园区开放日", ((TextView) first.findViewById(R.id.introtv)).getText());
		String culture = page(a, 1, R.id.wctext);
		// The team section comes before the vision section, and the assertion message shows the
		// page when it does not.
		assertTrue(culture, culture.indexOf("团队精神") < culture.indexOf("企业愿景"));
		assertTrue(culture.contains("<p>协作共赢</p>"));
		assertTrue(culture.contains("http://www.company-app.example/info/c2.jpg"));
		assertTrue(page(a, 2, R.id.abouttv).contains("园区简介"));
		// The introduction page holds only its own section, not the culture's vision section.
		assertFalse(page(a, 2, R.id.abouttv).contains("企业愿景"));

		pullUp(news);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return items.getCount() == 12;
			}
		}));
		// The second page brings 2 items, short of 10, so paging is disabled.
		assertEquals(PullToRefreshBase.Mode.DISABLED, news.getMode());

		// ListView position 1 is the wrapped adapter's item 0, the first news item, whose id 1
		// becomes the id extra.
		lv.performItemClick(first, 1, 1);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals("1", open.getStringExtra("id"));
		final IntroActivityDetail detail = Robolectric.buildActivity(IntroActivityDetail.class, open).setup().get();
		// The article HTML is loaded later, so the test waits until the web view has loaded data.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(detail.webView).getLastLoadDataWithBaseURL() != null;
			}
		}));
		assertEquals("<p>欢迎参观</p><img src='http://www.sample-host.example/uploads/news/1.jpg'>",
				shadowOf(detail.webView).getLastLoadDataWithBaseURL().data);
		detail.findViewById(R.id.share).performClick();
		Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text ends with the article's news page address built from its id.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.estate.example/home/news/1"));
	}
}
