/*
 * Single-choice list of eleven region names with parallel value codes, inflated from the typelist
 * layout. Row selections go to a SimpleRegionPositionListener built with this view, and
 * setOnRegionSelectListener stores the package-visible listener kept next to selectedText.
 */
package com.gartetix.companyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gartetix.companyapp.R;

public class SimpleRegion extends RelativeLayout {
    private Context context;
    private ListView listView;
    /**
     * regionNames[i] labels code regionValues[i], so the two arrays must stay the same length and
     * order.
     */
    final String[] regionNames = {"不限", "南开区", "河西区", "河东区", "河北区",
            "和平区", "红桥区", "塘沽", "开发区", "西青区", "滨海新区"};
    final String[] regionValues = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    private String selectedValue;
    private OptionAdapter adapter;
    RegionSelectListener listener;
    String selectedText = "写字楼类型";

    public SimpleRegion(Context context) {
        super(context);
        initView(context);
    }

    public SimpleRegion(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleRegion(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.typelist, this, true);
        this.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        listView = (ListView) findViewById(R.id.listView);

        adapter = new OptionAdapter(context, regionNames);
        adapter.setTextSize(17.0F);
        // Looks up selectedValue among the codes; on a match the adapter is given that row and
        // selectedText takes its name, e.g. code "3" selects row 2. Without a match the label
        // keeps its default.
        if (this.selectedValue != null) {
            for (int i = 0; i < regionValues.length; i++) {
                if (regionValues[i].equals(this.selectedValue)) {
                    adapter.setSelectedPositionQuietly(i);
                    selectedText = regionNames[i];
                    break;
                }
            }
        }
        listView.setAdapter(adapter);

        adapter.setSelectionListener(new SimpleRegionPositionListener(this));
    }

    /**
     * Replaces any earlier listener; null is stored as it is.
     */
    public final void setOnRegionSelectListener(RegionSelectListener listener) {
        this.listener = listener;
    }

}
