/*
 * Single-choice list of four building types with parallel codes, built on the typelist layout. Row
 * selections go to a ViewLeftPositionListener made with this view, while setOnTypeSelectListener
 * stores a package-visible listener kept alongside selectedText.
 */
package com.gartetix.companyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gartetix.companyapp.R;

public class ViewLeft extends RelativeLayout {
    private Context context;
    private ListView listView;
    /**
     * typeNames[i] is the label for typeValues[i]; keep both arrays aligned.
     */
    final String[] typeNames = {"不限", "商住楼", "纯写字楼", "商业综合体楼"};
    final String[] typeValues = {"1", "2", "3", "4"};
    private String selectedValue;
    private OptionAdapter adapter;
    LeftSelectListener listener;
    String selectedText = "写字楼类型";

    public ViewLeft(Context context) {
        super(context);
        initView(context);
    }

    public ViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewLeft(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.typelist, this, true);
        this.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        listView = (ListView) findViewById(R.id.listView);

        adapter = new OptionAdapter(context, typeNames);
        adapter.setTextSize(17.0F);
        // Matching stops at the first equal code, e.g. "2" marks row 1 and sets selectedText to
        // its name; an unknown code changes nothing.
        if (this.selectedValue != null) {
            for (int i = 0; i < typeValues.length; i++) {
                if (typeValues[i].equals(this.selectedValue)) {
                    adapter.setSelectedPositionQuietly(i);
                    selectedText = typeNames[i];
                    break;
                }
            }
        }
        listView.setAdapter(adapter);

        adapter.setSelectionListener(new ViewLeftPositionListener(this));
    }

    /**
     * Only the latest listener is kept.
     */
    public final void setOnTypeSelectListener(LeftSelectListener listener) {
        this.listener = listener;
    }

}
