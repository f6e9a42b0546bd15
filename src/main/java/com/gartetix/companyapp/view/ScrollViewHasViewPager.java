/*
 * Vertical scroll container that stops claiming a drag once its accumulated horizontal movement
 * exceeds the vertical, leaving the gesture to the touched child.
 */
package com.gartetix.companyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewHasViewPager extends ScrollView {
	private float lastX;
	private float lastY;
	private float totalDeltaX;
	private  float totalDeltaY;
	
	public ScrollViewHasViewPager(Context context) {
		super(context);
	}
	
	public ScrollViewHasViewPager(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public ScrollViewHasViewPager(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev){
		switch(ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			// Each new gesture restarts the totals from the down point.
			totalDeltaX = 0;
			totalDeltaY = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float curX = ev.getX();
			float curY = ev.getY();
			
			float deltaX = Math.abs(curX - lastX);
			float deltaY = Math.abs(curY - lastY);
			
			totalDeltaX += deltaX;
			totalDeltaY += deltaY;
			
			lastX = curX;
			lastY = curY;
			
			// E.g. moves of (5,2) then (3,4) total 8 against 6, so the child keeps the event; ties
			// fall through to the normal ScrollView decision.
			if(totalDeltaX > totalDeltaY)
				return false;
			
		}
		return super.onInterceptTouchEvent(ev);
	}
}
