/*
 * Gives a text field a clear icon in its right drawable slot that shows while the field is focused
 * and non-empty, and empties the field when a touch lifts over it; the focus and text callbacks
 * share the focused flag to decide visibility.
 */
package com.gartetix.companyapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.gartetix.companyapp.R;

public class ClearEditText extends EditText implements TextWatcher,View.OnFocusChangeListener {
	private Drawable clearIcon;
	private boolean focused;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Index 2 is the right drawable, so one set in layout XML is reused; otherwise the bundled
		// grey icon is loaded.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.delete_gray_b);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// intrinsic size or the icon would not appear.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	private void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		focused = hasFocus;
		if (focused) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start,int before, int count) {
		// Text changes while the field is unfocused do not reveal the icon.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// The icon zone runs from where the total right padding (padding plus drawable and
				// its gap) begins to where plain padding begins; e.g. width 300, paddingRight 10
				// and total right padding 50 accept x between 250 and 290.
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())&& (event.getX() < ((getWidth() - getPaddingRight())));
				if (touchable) {
					this.setText("");
				}
			}
		}
		return super.onTouchEvent(event);
	}

}
