/*
 * Keeps one tab ToggleButton checked at a time. A click on another tab unchecks the previous one,
 * then ExpandTabView records the clicked button and its tag index and toggles the popup.
 */
package com.gartetix.companyapp.view;

import android.view.View;
import android.widget.ToggleButton;

// 每个Tab的点击事件监听器，处理ToggleButton和PopupView显示、隐藏逻辑
final class TabToggleClickListener implements View.OnClickListener {
	final ExpandTabView tabView;

	TabToggleClickListener(ExpandTabView tabView) {
		this.tabView = tabView;
	}

	@Override
public final void onClick(View v) {
		ToggleButton button = (ToggleButton) v;
		// 是点击其他Button，设置其他Button为未选中状态
		if (tabView.toggleButton != null && tabView.toggleButton != button) {
            tabView.toggleButton.setChecked(false);
		}
		// 设置toggleButton为当前对象，selectedIndex为Button的标识
		tabView.toggleButton = button;
		tabView.selectedIndex = (Integer) tabView.toggleButton.getTag();
		ExpandTabView.togglePopup(tabView);
		// The callback fires only when the click left the button checked, that is when a tab
		// opens, not when it closes.
		if (tabView.popupHolder != null && button.isChecked()) {
			tabView.popupHolder.onTabClicked(tabView.selectedIndex);
		}
	}
}
