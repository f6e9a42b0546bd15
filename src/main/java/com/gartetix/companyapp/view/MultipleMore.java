/*
 * Shows a multi-choice list of four options with a confirm button. The checked state of each row
 * lives in checkedStates keyed by row index, and the adapter, the item-click listener and the
 * confirm listener each receive this view, which also holds the options and the listener set
 * through setOnSelectListener.
 */
package com.gartetix.companyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gartetix.companyapp.R;

import java.util.HashMap;

public class MultipleMore extends RelativeLayout {
    Context context;
    private ListView listView;
    private Button confirmButton;
    BaseAdapter adapter;

    final String[] options = {"配备装修", "配备办公家具", "配备7*24小时空调", "位置在地铁沿线"};
    SelectionListener listener;
    String label = "更多";
    /**
     * Keys are row positions 0 to options.length - 1; a row is unchecked when its value is false.
     */
    HashMap<Integer, Boolean> checkedStates = new HashMap<>();

    public MultipleMore(Context context) {
        super(context);
        initView(context);
    }

    public MultipleMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultipleMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        for (int i = 0; i < options.length; i++) {
            // Filled before the adapter and listeners are created, so every row index already has
            // an entry and all rows start unchecked.
            checkedStates.put(i, false);
        }
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.multiple_typelist, this, true);
        this.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        listView = (ListView) findViewById(R.id.multiple_listView);
        confirmButton = (Button) findViewById(R.id.confirmButton);
        adapter = new MultipleMoreAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MultipleMoreItemClickListener(this));
        confirmButton.setOnClickListener(new MultipleMoreConfirmListener(this));
    }

    public final void setOnSelectListener(SelectionListener listener) {
        this.listener = listener;
    }
}
