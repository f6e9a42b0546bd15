/*
 * Shows a single-choice list of five filter options from the typelist layout and hands row
 * selections to a MorePositionListener built with this view; listener and selectedText are
 * package-visible for code in the same package.
 */
package com.gartetix.companyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gartetix.companyapp.R;

public class More extends RelativeLayout{
	private Context context;
	private ListView listView;
	
	/**
	 * Parallel to optionValues: options[i] is the label for code optionValues[i].
	 */
	final String[] options = {"不限","配备装修","配备办公家具","配备7*24小时空调","位置在地铁沿线"};
	final String[] optionValues = {"1","2","3","4","5"};
	private String selectedValue;
	private OptionAdapter adapter;
	MoreCallback listener;
	String selectedText="更多";
	
	public More(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public More(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		layoutInflater.inflate(R.layout.typelist, this,true);	
		this.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
		listView = (ListView) findViewById(R.id.listView);
		
		adapter = new OptionAdapter(context, options);
		adapter.setTextSize(17.0F);
		// When selectedValue is set, the row with the matching code is marked on the adapter and
		// its label becomes selectedText; no match leaves the defaults.
		if(this.selectedValue!=null){
			for(int i=0;i<optionValues.length;i++){
				if(optionValues[i].equals(this.selectedValue)){
					adapter.setSelectedPositionQuietly(i);
					selectedText = options[i];
					break;
				}
			}
		}
		listView.setAdapter(adapter);
		
		adapter.setSelectionListener(new MorePositionListener(this));
	}

}
