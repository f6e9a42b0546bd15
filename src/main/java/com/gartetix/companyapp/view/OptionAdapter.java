/*
 * Single-choice adapter for popup option lists, backed by a List or an array depending on the
 * constructor. getView draws each option as a TextView tagged with its position and highlights the
 * row whose text matches the selection. A shared OptionClickListener reads that tag, calls
 * setSelectedPosition and then the PositionSelectListener.
 */
package com.gartetix.companyapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gartetix.companyapp.R;

import java.util.List;

// Popup View单个选项Adapter，数据源为List<String>或String[]
public final class OptionAdapter extends ArrayAdapter<String> {
	private Context context;
	/**
	 * Only one of itemList and itemArray is set, depending on the constructor; lookups try
	 * itemList first.
	 */
	private List<String> itemList;
	private String[] itemArray;

	// PopupView Item点击事件监听器
	private View.OnClickListener itemClickListener;

	// PopupView当前选择的Item和选中后背景
	int selectedPosition = -1;
	/**
	 * Highlighting compares by this text, not by position: with items A, B, A and position 0
	 * selected, rows 0 and 2 both get the highlight.
	 */
	private String selectedText = "";
	private Drawable selectedBackground;

	// PopupView未选中时背景
	private int normalBackgroundId;
	/**
	 * Stays 0 until setTextSize is called; getView applies it in sp to every row.
	 */
	private float textSize;

	/**
	 * Set by setSelectionListener; OptionClickListener passes it the position after each row
	 * click.
	 */
	PositionSelectListener selectionListener;

	/**
	 * 初始化数据和界面风格
	 * 
	 * @param context
	 * @param objects
	 * @param selectedResId
	 *            Item选中背景
	 * @param normalResId
	 *            Item未选中背景
	 */
    public OptionAdapter(Context context, List<String> objects,
			int selectedResId, int normalResId) {
		// The layout given to super is not used for rows, because getView inflates its own.
		super(context, R.layout.all_my_pool_address, objects);
		this.context = context;
		this.itemList = objects;
		this.selectedBackground = this.context.getResources().getDrawable(
				selectedResId);
		this.normalBackgroundId = normalResId;

		initItemClickListener();
	}

	/**
	 * 初始化数据和界面风格
	 * 
	 * @param context
	 * @param objects
	 */
	public OptionAdapter(Context context, String[] objects) {
        super(context, R.layout.all_my_pool_address, objects);
		this.context = context;
		this.itemArray = objects;
		this.selectedBackground = this.context.getResources().getDrawable(
				R.drawable.drop_left_highlighted);
		this.normalBackgroundId = R.drawable.drop_left_normal;

		initItemClickListener();
	}

	private void initItemClickListener() {
        this.itemClickListener = new OptionClickListener(this);
	}

	/**
	 * Item文字大小
	 * 
	 * @param textSize
	 */
	public final void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	/**
	 * 选中Item
	 * 
	 * @param position
	 */
	public final void setSelectedPosition(int position) {
		// An index past the end leaves the selection unchanged and skips the redraw.
		if (this.itemList != null && position < this.itemList.size()) {
			this.selectedPosition = position;
			selectedText = this.itemList.get(position);
			notifyDataSetChanged();
		} else if (this.itemArray != null && position < this.itemArray.length) {
			this.selectedPosition = position;
			selectedText = this.itemArray[position];
			notifyDataSetChanged();
		}
	}

	public final void setSelectionListener(PositionSelectListener listener) {
		this.selectionListener = listener;
	}

	/**
	 * Stores the position without a redraw, so the highlight changes on the next getView. Out of
	 * range, the position is still stored but the old text stays.
	 */
	public final void setSelectedPositionQuietly(int position) {
		this.selectedPosition = position;
		if (this.itemList != null && position < this.itemList.size()) {
			selectedText = this.itemList.get(position);
		} else if (this.itemArray != null && position < this.itemArray.length) {
			selectedText = this.itemArray[position];
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			textView = (TextView) LayoutInflater.from(context).inflate(
                    R.layout.order_my_bill_item, parent, false);
		} else {
			textView = (TextView) convertView;
		}

		// OptionClickListener reads this tag to learn which row was clicked.
		textView.setTag(position);
		String optionText = "";
		if (this.itemList != null) {
			if (position < this.itemList.size()) {
				optionText = this.itemList.get(position);
			}
		} else if (this.itemArray != null) {
			if (position < this.itemArray.length) {
				optionText = this.itemArray[position];
			}
		}
		// Any option containing "不限" shows only that marker, but the full text is still used in
		// the selection match below.
		if (optionText.contains("不限")) {
			textView.setText("不限");
		} else {
			textView.setText(optionText);
		}
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

		// 单项选择时选中背景显示
		if (selectedText != null && selectedText.equals(optionText)) {
			textView.setBackgroundDrawable(selectedBackground);
		} else {
			textView.setBackgroundDrawable(context.getResources().getDrawable(
					normalBackgroundId));
		}
		// Fixed 20 px left inset on every row.
		textView.setPadding(20, 0, 0, 0);
		// One listener serves all rows; the position tag tells them apart.
		textView.setOnClickListener(itemClickListener);
		return textView;
	}
}
