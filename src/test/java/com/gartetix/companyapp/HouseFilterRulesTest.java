/*
 * Checks how HouseActivity's filter popups turn picks into request parameters and when the list
 * reloads, and tests the MultipleMore and OptionAdapter views on their own. Picks go through
 * HouseListTest.pick, and the expected house ids are checked with HouseListTest.expect, so each
 * step compares the list's contents after the reply. Row 0 of each single-choice filter clears
 * that filter, puts the tab's label back and brings back the unfiltered ten-house first page.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.app.Activity;
import android.os.Looper;

import com.gartetix.companyapp.view.MultipleMore;
import com.gartetix.companyapp.view.OptionAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.gartetix.companyapp.HouseListTest.expect;
import static com.gartetix.companyapp.HouseListTest.pick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** HouseActivity's filters: each pick becomes the request's parameters; only a change reloads. */
public class HouseFilterRulesTest extends AppCase {

	/**
	 * Taps each listed option row in turn, then confirms; a tap toggles a row's tick, ticks
	 * persist between calls, and with no rows given it confirms the current ticks unchanged.
	 */
	static void tick(MultipleMore more, int... rows) {
		ListView options = (ListView) more.findViewById(R.id.multiple_listView);
		for (int row : rows) {
			options.getAdapter().getView(row, null, options).performClick();
		}
		more.findViewById(R.id.confirmButton).performClick();
	}

	@Test
	public void filtersBecomeRequestParameters() throws Exception {
		HouseActivity a = HouseListTest.open();
		// type: 商住楼 1, 纯写字楼 2, 商业综合体楼 3; 不限 puts the label back
		pick(a.leftView, 1);
		expect(a, "6,8,11");
		pick(a.leftView, 3);
		expect(a, "4,5,9");
		pick(a.leftView, 0);
		assertEquals("商住", a.expandTabView.getTabText(0));
		expect(a, "1,2,3,4,5,6,7,8,9,10");
		// region: the part before the first 区
		pick(a.regionView, 7);
		expect(a, "10");
		pick(a.regionView, 1);
		expect(a, "1,2,3");
		pick(a.regionView, 0);
		assertEquals("区域", a.expandTabView.getTabText(1));
		expect(a, "1,2,3,4,5,6,7,8,9,10");
		// rent bands
		String[] bands = { "2,6,10", "1,7,8", "3,9,11", "4,12", "5" };
		// Rent rows 1 to 5 map in order to these id lists; row 0 clears the price band.
		for (int i = 0; i < bands.length; i++) {
			pick(a.rightView, i + 1);
			expect(a, bands[i]);
		}
		pick(a.rightView, 0);
		assertEquals("价格", a.expandTabView.getTabText(2));
		expect(a, "1,2,3,4,5,6,7,8,9,10");
		// more: 配备装修 (d) and 位置在地铁沿线 (sub)
		tick(a.moreView, 0, 3);
		expect(a, "1,4,5,6,12");
		tick(a.moreView, 0, 3);
		expect(a, "1,2,3,4,5,6,7,8,9,10");
	}

	@Test
	public void onlyAChangedFilterReloads() throws Exception {
		HouseActivity a = HouseListTest.open();
		PullToRefreshListView list = HouseListTest.list(a);
		// Picking the same rent row again and confirming MultipleMore with nothing ticked leave
		// the filters as they were, so no reload replaces houses 1, 7 and 8.
		pick(a.rightView, 2);
		expect(a, "1,7,8");
		pick(a.rightView, 2);
		tick(a.moreView);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals("1,7,8", HouseListTest.ids(a));
		// 滨海新区 asks for 滨海新: nothing matches, the empty view shows
		pick(a.regionView, 10);
		// After idling, the list is already INVISIBLE and empty, and the empty view appears only
		// once the reply is handled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, list.getVisibility());
		assertEquals("", HouseListTest.ids(a));
		// The empty view is found as the parent of its retry button.
		final View empty = (View) a.findViewById(R.id.none_retry_btn).getParent();
		assertTrue(waitFor(() -> empty.getVisibility() == View.VISIBLE));
		assertEquals("对不起 没有相关数据可以显示", ((TextView) empty.findViewById(R.id.none_txt)).getText().toString());
	}

	@Test
	public void multipleMoreConfirmsTheTickedRows() {
		MultipleMore more = new MultipleMore(Robolectric.buildActivity(Activity.class).setup().get());
		final String[] got = new String[2];
		// The listener receives the ticked rows as a comma-separated value and the text to show on
		// the tab.
		more.setOnSelectListener((value, text) -> { got[0] = value; got[1] = text; });
		tick(more, 3, 0);
		// The value lists ticked rows in ascending order whatever the tap order: ticking 3 then 0
		// gives 0,3, and the text stays 更多.
		assertEquals("0,3", got[0]);
		assertEquals("更多", got[1]);
		tick(more, 0);
		// A tap toggles a kept tick: unticking 0 leaves 3, unticking 3 leaves an empty string, and
		// ticking 1 gives 1.
		assertEquals("3", got[0]);
		tick(more, 3);
		assertEquals("", got[0]);
		tick(more, 1);
		assertEquals("1", got[0]);
	}

	@Test
	public void optionAdapterHighlightsTheTappedOption() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		OptionAdapter adapter = new OptionAdapter(activity, new String[] { "不限区域", "南开区", "河西区" });
		final int[] picked = { -1 };
		adapter.setSelectionListener(position -> picked[0] = position);
		ListView list = new ListView(activity);
		// Tapping a row reports its position to the listener and moves the highlight to it.
		adapter.getView(2, null, list).performClick();
		assertEquals(2, picked[0]);
		adapter.setSelectedPosition(3); // past the end: ignored
		int[] backgrounds = { R.drawable.drop_left_normal, R.drawable.drop_left_normal, R.drawable.drop_left_highlighted };
		for (int i = 0; i < 3; i++) {
			View row = adapter.getView(i, null, list);
			assertEquals(backgrounds[i], shadowOf(row.getBackground()).getCreatedFromResId());
		}
		// Row 0 shows 不限 although its option is 不限区域, so the shown text is not always the option
		// string.
		assertEquals("不限", ((TextView) adapter.getView(0, null, list)).getText().toString());
	}
}
