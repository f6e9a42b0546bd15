/*
 * Adapts recruitments to rows showing the job title, company and publish-time label. Every call
 * inflates a fresh R.layout.lv view and never reuses convertView.
 */
package com.gartetix.companyapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartetix.companyapp.pojo.Recruitment;

final class RecruitmentListAdapter extends BaseAdapter {

	final RecruitmentListActivity activity;

	RecruitmentListAdapter(RecruitmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.recruitments.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.recruitments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Recruitment recruitment = activity.recruitments.get(position);
		View layout = LayoutInflater.from(
				activity.activityContext).inflate(R.layout.lv, null);

		TextView job = (TextView) layout.findViewById(R.id.job);
		TextView company = (TextView) layout.findViewById(R.id.company);
		TextView time = (TextView) layout.findViewById(R.id.time);
		job.setText(recruitment.getTitle());
		company.setText(recruitment.getCompany());
		// A null or blank create_time leaves the label with no date. Otherwise only the first ten
		// characters are shown.
		if(recruitment.getCreate_time()==null || recruitment.getCreate_time().trim().equals("")){
			time.setText("发布时间：");
		}else{
			time.setText("发布时间："+recruitment.getCreate_time().substring(0,10));
		}
		return layout;
	}
}
