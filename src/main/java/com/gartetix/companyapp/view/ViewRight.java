/*
 * Single-choice price-range list of six labels with parallel codes on the typelist layout. A
 * ViewRightPositionListener created with this view receives row selections, and
 * setOnPriceSelectListener stores the package-visible listener kept next to priceLabel.
 */
package com.gartetix.companyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gartetix.companyapp.R;

public class ViewRight extends RelativeLayout {
    private Context context;
    private ListView listView;
    /**
     * priceNames[i] is shown for code priceValues[i]; both hold six entries in the same order.
     */
    final String[] priceNames = {"不限", "5000元以下", "5000元-8000元", "8000元-15000元", "15000元-20000元", "20000元以上"};
    final String[] priceValues = {"1", "2", "3", "4", "5", "6"};
    private String selectedValue;
    private OptionAdapter adapter;
    RightSelectListener listener;
    /**
     * Starting label, replaced here only when selectedValue matches a code.
     */
    String priceLabel = "价格";

    public ViewRight(Context context) {
        super(context);
        initView(context);
    }

    public ViewRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewRight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.typelist, this, true);
        this.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        listView = (ListView) findViewById(R.id.listView);

        adapter = new OptionAdapter(context, priceNames);
        adapter.setTextSize(17.0F);
        // A match such as "4" marks row 3 and sets priceLabel to that range; the loop stops at the
        // first match.
        if (this.selectedValue != null) {
            for (int i = 0; i < priceValues.length; i++) {
                if (priceValues[i].equals(this.selectedValue)) {
                    adapter.setSelectedPositionQuietly(i);
                    priceLabel = priceNames[i];
                    break;
                }
            }
        }
        listView.setAdapter(adapter);

        // Set after the adapter is attached to the list, on the same adapter instance the list
        // displays.
        adapter.setSelectionListener(new ViewRightPositionListener(this));
    }

    /**
     * A later call replaces the earlier listener.
     */
    public final void setOnPriceSelectListener(RightSelectListener listener) {
        this.listener = listener;
    }

}
