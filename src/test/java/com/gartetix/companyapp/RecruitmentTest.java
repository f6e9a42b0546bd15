/*
 * Walks the recruitment flow. The categories screen loads four categories, and a click starts the
 * job list or another screen depending on the category. The job list pages its rows (ten, then
 * twelve after a pull up, after which pulling is disabled); a row opens the detail screen, whose
 * apply button opens the form. The form checks each field locally with a toast and posts only
 * valid input. It closes itself two seconds after success and stays open when the server refuses.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job categories, their paged lists, a job's detail and application, and the apply form's checks. */
public class RecruitmentTest extends AppCase {

	/**
	 * Builds the apply form directly with a position title and a company name as extras, without
	 * going through the detail screen.
	 */
	static RecruitmentApplyActivity apply(String title) {
		return Robolectric.buildActivity(RecruitmentApplyActivity.class,
				new Intent().putExtra("title", title).putExtra("name", "海岸软件")).setup().get();
	}

	static void fill(RecruitmentApplyActivity a, String name, String phone, String summary) {
		((EditText) a.findViewById(R.id.apply_detail_edit_name)).setText(name);
		((EditText) a.findViewById(R.id.apply_detail_edit_phone)).setText(phone);
		((EditText) a.findViewById(R.id.apply_detail_edit_summary)).setText(summary);
		a.findViewById(R.id.apply_detail_submit).performClick();
	}

	static String repeat(int n) {
		// A new char array holds only '\0', so replacing that char gives n copies of the
		// character. repeat(300) is accepted as an introduction and repeat(301) is refused.
		return new String(new char[n]).replace('\0', '字');
	}

	@Test
	public void categoriesListDetailAndApply() throws Exception {
		RecruitmentActivity sorts = Robolectric.buildActivity(RecruitmentActivity.class).setup().get();
		final LinearLayout box = (LinearLayout) sorts.findViewById(R.id.list_container);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return box.getChildCount() == 4;
			}
		}));
		String[] names = { "技术岗位", "管理岗位", "园区企业", "实习岗位" };
		for (int i = 0; i < 4; i++) {
			assertEquals(names[i], ((TextView) box.getChildAt(i).findViewById(R.id.sort_name)).getText());
		}
		// The third category carries type "0", unlike the first, whose sort and type are both "1".
		box.getChildAt(2).performClick();
		Intent other = shadowOf(sorts).getNextStartedActivity();
		assertEquals("0", other.getStringExtra("type"));
		box.getChildAt(0).performClick();
		Intent own = shadowOf(sorts).getNextStartedActivity();
		assertEquals(RecruitmentListActivity.class.getName(), own.getComponent().getClassName());
		assertEquals("1", own.getStringExtra("sort"));
		assertEquals("1", own.getStringExtra("type"));

		// The list is built from the intent that the category click produced, so it receives that
		// sort and type.
		final RecruitmentListActivity list = Robolectric.buildActivity(RecruitmentListActivity.class, own).setup().get();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.adapter.getCount() == 10;
			}
		}));
		// The pull-to-refresh wrapper holds the real ListView, which also carries the pull header
		// row.
		ListView lv = list.listView.getRefreshableView();
		android.view.View row = list.adapter.getView(0, null, lv);
		assertEquals("Java工程师", ((TextView) row.findViewById(R.id.job)).getText());
		assertEquals("发布时间：2015-03-01", ((TextView) row.findViewById(R.id.time)).getText());
		// Pulling up loads the next page; twelve rows means the second page added two.
		pullUp(list.listView);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.adapter.getCount() == 12;
			}
		}));
		assertEquals(PullToRefreshBase.Mode.DISABLED, list.listView.getMode());

		lv.performItemClick(row, 1, 1); // row 0 is the pull header
		Intent open = shadowOf(list).getNextStartedActivity();
		RecruitmentDetail detail = Robolectric.buildActivity(RecruitmentDetail.class, open).setup().get();
		assertEquals("Java工程师", text(detail, R.id.apply_detail_position));
		assertEquals("海岸软件", text(detail, R.id.apply_detail_department));
		assertEquals("发布时间：2015-03-01", text(detail, R.id.apply_detail_time));
		// The job's requirements are loaded into the WebView as data, so the last loaded data is
		// checked.
		assertEquals("<p>本科以上</p>", shadowOf((android.webkit.WebView) detail
				.findViewById(R.id.article_detail_content)).getLastLoadDataWithBaseURL().data);
		detail.findViewById(R.id.apply_btn).performClick();
		Intent form = shadowOf(detail).getNextStartedActivity();
		assertEquals(RecruitmentApplyActivity.class.getName(), form.getComponent().getClassName());

		BackendServer.clearPosted();
		RecruitmentApplyActivity a = Robolectric.buildActivity(RecruitmentApplyActivity.class, form).setup().get();
		assertEquals("Java工程师", text(a, R.id.apply_detail_position));
		fill(a, "王五", "13800000001", repeat(300));
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "申请成功".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		Map<String, String> sent = BackendServer.posted("api/employ_add").get(0);
		assertEquals("Java工程师", sent.get("position"));
		assertEquals("13800000001", sent.get("phone"));
		// Success does not close the form at once; two seconds of looper time later it is
		// finishing.
		assertFalse(a.isFinishing());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertTrue(a.isFinishing());
	}

	@Test
	public void applicationRefusedByServerStaysOpen() throws Exception {
		final RecruitmentApplyActivity a = apply(""); // no position: the server answers "0"
		fill(a, "王五", "13800000001", "简介");
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "申请失败".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		// Three seconds, longer than the success delay, show that a refusal never closes the form.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		assertFalse(a.isFinishing());
	}

	@Test
	public void applyFormChecksEachFieldBeforePosting() throws Exception {
		BackendServer.clearPosted();
		RecruitmentApplyActivity a = apply("Java工程师");
		// Each row holds name, phone, introduction and the expected toast. Each row breaks one
		// rule: a missing field, a letter in the phone, ten digits, or 301 characters of
		// introduction.
		String[][] cases = { { "", "13800000001", "简介", "请输入姓名" },
				{ "王五", "", "简介", "请输入电话" },
				{ "王五", "1380000000a", "简介", "请输入合法的电话号码" },
				{ "王五", "1380000000", "简介", "请输入合法的电话号码" },
				{ "王五", "13800000001", "", "请输入自我介绍" },
				{ "王五", "13800000001", repeat(301), "自我介绍字数过多" } };
		for (String[] c : cases) {
			fill(a, c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// Checked only after settling, so a post still in flight would also be counted.
		settle();
		assertTrue(BackendServer.posted("employ_add").isEmpty());
	}
}
