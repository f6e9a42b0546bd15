/*
 * Grid view that measures its full content height instead of a limited one, so every row is laid
 * out.
 */
package com.gartetix.companyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	   

    @Override  
    protected void onMeasure(int widthmeasurespec, int heightmeasurespec) {  
  
        // MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a MeasureSpec;
        // AT_MOST with it lets the grid grow to hold all rows.
        int expandspec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthmeasurespec, expandspec);  
    }  
}
