/*
 * Handles the HTTP reply for one company's detail page. onStart shows the loading view. onFailure
 * shows the error view with a retry click. onSuccess unescapes the reply, parses it with Gson into
 * a CompanyItem stored on the activity, and fills the activity's views. Product photo paths go
 * into imageUrls before CompanyProductAdapter is set, and project titles go into thumbUrls before
 * rows are inflated from them, so both read filled lists. All state is kept in fields of the
 * CompanyDetailActivity given to the constructor.
 */
package com.gartetix.companyapp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.CompanyItem;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

final class CompanyDetailCallback extends RequestCallBack<String> {
	final CompanyDetailActivity activity;

	CompanyDetailCallback(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.loadingView.showError();
		// Each failure installs a new retry listener, and its click calls the activity's
		// initListeners.
		activity.loadingView.getErrorView().setOnClickListener(
				new CompanyDetailRetryListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.loadingView.showLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String data = responseInfo.result;
		char[] work = data.toCharArray();
		// The whole reply is unescaped over its full length before it is logged and parsed.
		data = DeviceInfo.unescape(work, 0, work.length);
		AppLog.log("llll", "子公司详细" + data);
		activity.loadingView.getLoadingView().setVisibility(View.GONE);

		Gson gson = new Gson();
		// If parsing fails, the error view is shown and the method returns before any view is
		// filled, and activity.item keeps its previous value.
		try {
			activity.item = gson.fromJson(data, CompanyItem.class);
		} catch (Exception e) {
			e.printStackTrace();
			activity.loadingView.showError();
			return;
		}
		// Without a product section the owner view is hidden. With one, a null or empty URL list
		// adds nothing, and imageUrls stays as it was.
		if (activity.item.getProduct() != null) {
			List<String> photos = activity.item.getProduct().getUrl();
			if (photos != null && photos.size() > 0) {
				activity.imageUrls.addAll(photos);
			}
		} else {
			activity.ownerView.setVisibility(View.GONE);
		}

		ImageLoader.getInstance().displayImage(activity.imageUrl, activity.logoView, activity.imageOptions);

		activity.nameView.setText(activity.item.getName());
		// Only the first ten characters of create_time are shown after the label.
		activity.codeView.setText("注册时间："
				+ activity.item.getCreate_time().substring(0, 10));

		// "&amp;" is replaced first, so "&amp;lt;" ends up as "<". The patterns contain no regex
		// metacharacters, so replaceAll matches them literally.
		String summary = activity.item.getSummary()
				.replaceAll("&amp;", "&")
				.replaceAll("&lt;", "<")
				.replaceAll("&gt;", ">")
				.replaceAll("&nbsp;", " ")
				.replaceAll("&#39;", "'")
				.replaceAll("&quot;", "\"")
				.replaceAll("<br>", "\n");

		activity.typeView.setText(summary + "");
		activity.dateView.setText("联系电话：" + activity.item.getPhone());
		activity.statusView.setText("公司地址：" + activity.item.getAddr());
		activity.photoGrid.setAdapter(new CompanyProductAdapter(activity));
		// With a project section, the scale view is shown and one row per thumbUrls entry is
		// added. Without one, the scale view is hidden.
		if (activity.item.getProject() != null) {
			List<String> projectTitles = activity.item.getProject().getTitle();
			if (projectTitles != null && projectTitles.size() > 0) {
				activity.thumbUrls.addAll(projectTitles);
			}
			activity.scaleView.setVisibility(View.VISIBLE);
			// Each title gets a freshly inflated desc row with its arrow icon hidden, appended to
			// infoLayout.
			for (String name : activity.thumbUrls) {
				View view = LayoutInflater.from(activity.activityContext)
						.inflate(R.layout.desc, null);
				TextView title = (TextView) view.findViewById(R.id.title);
				ImageView image = (ImageView) view.findViewById(R.id.arrow);
				title.setText(name);
				image.setVisibility(View.GONE);
				activity.infoLayout.addView(view);
			}
		} else {
			activity.scaleView.setVisibility(View.GONE);
		}

		activity.galleryLayout.setVisibility(View.VISIBLE);
		// Scrolls back to the top once every view has been filled.
		activity.scrollView.smoothScrollTo(0, 0);
	}

}
