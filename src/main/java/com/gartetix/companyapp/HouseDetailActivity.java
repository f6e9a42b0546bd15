/*
 * Shows one rental listing received as JSON in the "data" intent extra: an image pager, monthly
 * and daily rent, area, type, floor, agent contact and address. onCreate parses the bean and takes
 * the first entry of its list as the house. It prefixes each image path with the site host for the
 * pager and the share preview, and fills the text views with small HTML snippets. When the house
 * has a building id, it also POSTs that id and passes the response to SimilarHouseCallback. The
 * call and share handlers read the house and houseId fields that onCreate sets.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.Share;

import com.gartetix.companyapp.adapter.TabPagerAdapter;
import com.gartetix.companyapp.base.BaseFragmentActivity;
import com.gartetix.companyapp.pojo.DetailHouse;
import com.gartetix.companyapp.pojo.HttpHouseBean;
import com.gartetix.companyapp.view.MyListView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HouseDetailActivity extends BaseFragmentActivity {
	private List<String> imageUrls = new ArrayList<String>();
	@ViewInject(R.id.viewpager)
	private ViewPager viewPager;
	private FragmentPagerAdapter pagerAdapter;
	@ViewInject(R.id.indicator)
	PageIndicator pageIndicator;
	@ViewInject(R.id.name)
	private TextView nameText;
	@ViewInject(R.id.rent)
	private TextView rentText;
	@ViewInject(R.id.square)
	private TextView squareText;
	@ViewInject(R.id.type)
	private TextView typeText;
	@ViewInject(R.id.floor)
	private TextView floorText;
	@ViewInject(R.id.extra1)
	private TextView extraText1;
	@ViewInject(R.id.extra2)
	private TextView extraText2;
	@ViewInject(R.id.contact)
	private TextView contactText;
	@ViewInject(R.id.address)
	private TextView addressText;
	@ViewInject(R.id.backlayout)
	private FrameLayout imagesContainer;
	@ViewInject(R.id.scrollView)
	private ScrollView scrollView;
	private HttpHouseBean houseBean;
	List<DetailHouse> houseList;
	protected DisplayImageOptions imageOptions;
	@ViewInject(R.id.title_layout_text)
	private TextView titleView;
	private DetailHouse house;
	@ViewInject(R.id.dailyRent)
	private TextView dailyRentText;
	ProgressDialog progressDialog;
	@ViewInject(R.id.similarListView)
	MyListView similarListView;
	@ViewInject(R.id.similarTitle)
	TextView similarTitleView;
	String houseId;

	@OnClick(value = R.id.back)
	public void back(View view) {
		finish();
	}

	@OnClick(value = R.id.contact)
	public void call(View view) {
		// With no phone number a toast is shown; otherwise ACTION_CALL dials directly, which
		// Android allows only with the CALL_PHONE permission.
		if (null == house.getPhone() || house.getPhone().equals("")) {
			Toast.makeText(this, "无电话号码", Toast.LENGTH_LONG).show();
		} else {
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ house.getPhone())));
		}
	}

	/**
	 * 调用第三方应用分享
	 */
	@OnClick(value = R.id.share)
	public void share(View v) {
		// The first image is the share thumbnail, or null when the listing has no images.
		Share.showShare(activityContext, house.getTitle(),
				"http://m.estate.example/mobile/buildingshow/" + houseId,
				imageUrls.isEmpty() ? null : imageUrls.get(0));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_detail);
		ViewUtils.inject(this);
		titleView.setText("房屋租赁");
		String jsonData = getIntent().getStringExtra("data");
		// The whole record arrives as JSON in the "data" extra, and only the first element of its
		// list is displayed.
		houseBean = new Gson().fromJson(jsonData, HttpHouseBean.class);
		List<String> list = houseBean.getNew_files();
		// Each image path gets the host prefix; with no image list the image area is hidden and
		// the pager gets an empty list.
		if (list != null) {
			for (String str : list)
				imageUrls.add("http://www.estate.example" + str);
		} else {
			imagesContainer.setVisibility(View.GONE);
		}

		this.house = houseBean.getList().get(0);
		houseId = house.getId();
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this,
				imageUrls);
		// An offscreen limit equal to the image count keeps every image page alive once it is
		// created.
		viewPager.setOffscreenPageLimit(imageUrls.size());
		viewPager.setAdapter(pagerAdapter);

		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		pageIndicator.setViewPager(viewPager);
		// Image-loading options that cache in memory and on disk, show a stub while loading, and
		// decode as RGB_565, which uses half the memory of ARGB_8888.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.ic_stub).bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(true).considerExifParams(true)
				.build();
		// 日租金数据
		try {
			// Daily rent = monthly rent / area / 31, in float division; for example, rent 6200 and
			// area 100 give 6200 / 100 / 31 = 2.00 元/平米/天.
			float yangmi = (float) Integer.parseInt(house.getRent())
					/ Integer.parseInt(house.getSquare()) / 31;
			DecimalFormat df = new DecimalFormat("0.00");
			String yanmiStr = df.format(yangmi);
			dailyRentText
					.setText(Html
							.fromHtml("日租金："
									+ "<font  color=\"red\">"
									+ yanmiStr
									+ "</font><font  color=\"#848484\">"
									+ "元/平米/天</font>"));
		} catch (Exception e) {
			// Any parse failure, such as non-numeric rent or area, hides the line; INVISIBLE keeps
			// its space in the layout.
			dailyRentText.setVisibility(View.INVISIBLE);
		}

		// 租金数据
		rentText.setText(Html.fromHtml("月租金：" + "<font  color=\"red\">"
				+ house.getRent() + "</font><font  color=\"#848484\">"
				+ "元/月</font>"));
		// 面积数据
		squareText.setText(Html.fromHtml("面积：" + "<font  color=\"#848484\">"
				+ house.getSquare() + "平米" + "</font>"));
		// 名字
		nameText.setText(house.getTitle());
		// 类型

		String sort = house.getSort();
		// The sort code is matched by the first digit found, checking 1 before 2 and 3, so "12"
		// shows 商住楼; a code with none of them shows an empty type.
		if (null != sort && !sort.equals("")) {
			String houseType = "";
			if (sort.contains("1")) {
				houseType = "商住楼";
			} else if (sort.contains("2")) {
				houseType = "写字楼";
			} else if (sort.contains("3")) {
				houseType = "商业综合体楼";
			}
			typeText.setText(Html.fromHtml("类型：" + "<font  color=\"#848484\">"
					+ houseType + "</font>"));
		} else {
			typeText.setVisibility(View.INVISIBLE);
		}
		// 楼层
		floorText.setText(Html.fromHtml("楼层：" + "<font  color=\"#848484\">"
				+ house.getFloor() + "/" + house.getFloor2() + "层"
				+ "</font>"));
		// 额外信息1
		extraText1.setVisibility(View.GONE);
		// 额外信息2
		extraText2.setVisibility(View.GONE);
		// 联系人
		StringBuilder contactStr = new StringBuilder();
		// The agent name is shown in grey and then the phone in blue when present; when both are
		// missing only the label remains.
		if (null != house.getContact() && !house.getContact().equals("")) {
			contactStr.append("联系经纪人：" + "<font  color=\"#848484\">"
					+ house.getContact() + "  " + "</font>");
		} else {
			contactStr.append("联系经纪人：");
		}
		if (null != house.getPhone() && !house.getPhone().equals("")) {
			contactStr.append("<font  color=\"#0000ff\">" + house.getPhone()
					+ "</font>");
		}
		contactText.setText(Html.fromHtml(contactStr.toString()));
		// 地址
		StringBuilder addressBuilder = new StringBuilder();
		// The address joins the non-empty region, area and street, separated by two spaces.
		if (null != house.getRegion() && !house.getRegion().equals("")) {
			addressBuilder.append(house.getRegion() + "  ");
		}
		if (null != house.getArea() && !house.getArea().equals("")) {
			addressBuilder.append(house.getArea() + "  ");
		}
		if (null != house.getAddr() && !house.getAddr().equals("")) {
			addressBuilder.append(house.getAddr());
		}
		addressText.setText(addressBuilder.toString());
		//判断楼栋编号是否为空
		if( null != house.getBuild() && !house.getBuild().equals("")){
			String building = house.getBuild();
			// Analytics event counted each time similar listings are requested.
			MobclickAgent.onEvent(this, "HouseDetailActivity_getsimilar");
			HttpUtils httpUtils = new HttpUtils();
			// No HTTP cache, so similar listings are always fetched fresh.
			httpUtils.configCurrentHttpCacheExpiry(0);// no http cache
			RequestParams params = new RequestParams();
			params.addBodyParameter("entp", "YOUR_ENTP_KEY");
			params.addBodyParameter("build", building);
			httpUtils.send(HttpMethod.POST, "http://www.estate.example/api/return_similar_building",
					params, new SimilarHouseCallback(this));
		}else{
			// Without a building id no request is made and the similar-listings heading is hidden.
			similarTitleView.setVisibility(View.GONE);
		}
		// Scrolls back to the top once all the content is set.
		scrollView.smoothScrollTo(0, 0);

	}
}
