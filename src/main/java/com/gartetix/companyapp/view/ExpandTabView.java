/*
 * Builds a horizontal bar of toggle buttons, one per tab, and shows the selected tab's content
 * view in one shared PopupWindow dropped below the bar. setTabs wraps each content view in a
 * RelativeLayout and adds its button and dividers; togglePopup creates the popup on first use,
 * then opens, switches or closes it from toggleButton's checked state. Switching tabs while open
 * goes through a dismiss and onDismiss, which reopens the popup with the new selectedIndex.
 * selectedIndex and toggleButton are not assigned in this class, so they must be set before
 * togglePopup runs.
 */
package com.gartetix.companyapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.gartetix.companyapp.R;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {
    private Context context;
    private ArrayList<String> tabTitles = new ArrayList<String>();

    ArrayList<RelativeLayout> tabLayouts = new ArrayList<RelativeLayout>();
    public ArrayList<ToggleButton> tabButtons = new ArrayList<ToggleButton>();
    private final int defaultIndex = 0;

    int selectedIndex;
    int screenHeight;
    int screenWidth;
    ToggleButton toggleButton;
    ExpandTabCallback popupHolder;
    PopupWindow popupWindow;

    public ExpandTabView(Context context) {
        super(context);
        initView(context);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The context must be an Activity or this cast throws; the display size in pixels later
        // sizes the popup and the tab panels.
        WindowManager wmManager = ((Activity) this.context).getWindowManager();
        screenWidth = wmManager.getDefaultDisplay().getWidth();
        screenHeight = wmManager.getDefaultDisplay().getHeight();
        setOrientation(LinearLayout.HORIZONTAL);
    }

    final void refreshTab() {
        RelativeLayout rl = tabLayouts.get(selectedIndex);
        View curView = rl.getChildAt(0);
    }

    final void showPopup(int i) {
        RelativeLayout rl = tabLayouts.get(selectedIndex);
        View view = rl.getChildAt(0);
        // The content is replaced only when a different tab's panel is requested, so reopening the
        // same tab keeps the current view.
        if (popupWindow.getContentView() != tabLayouts.get(i)) {
            popupWindow.setContentView(tabLayouts.get(i));
        }
        popupWindow.showAsDropDown(this, 0, 0);
    }

    // Creates the popup on first use, then shows or hides it according to the checked tab button.
    static void togglePopup(ExpandTabView view) {
        if (view.popupWindow == null) {
            view.popupWindow = new PopupWindow(view.tabLayouts.get(view.selectedIndex), view.screenWidth, view.screenHeight);
            // A background drawable is set so that outside touches can dismiss the popup, and the
            // popup is made non-focusable so it does not take input focus.
            view.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            view.popupWindow.setAnimationStyle(R.style.PopupAnimation);
            view.popupWindow.setFocusable(false);
            view.popupWindow.setOutsideTouchable(true);
        }
        if (view.toggleButton.isChecked()) {
            if (!view.popupWindow.isShowing()) {
                view.showPopup(view.selectedIndex);
            } else {
                // Checked while already showing means another tab was picked: registering this
                // view as dismiss listener makes onDismiss reopen the popup with the new
                // selectedIndex.
                view.popupWindow.setOnDismissListener(view);
                view.popupWindow.dismiss();
                view.refreshTab();
            }
        } else if (view.popupWindow.isShowing()) {
            view.popupWindow.dismiss();
            view.refreshTab();
        }
    }

    public final String getTabText(int i) {
        // Indexes at or past the tab count give an empty string; only the upper bound is checked,
        // so i must be non-negative.
        if (i < tabButtons.size()) {
            if (tabButtons.get(i).getText() != null)
                return tabButtons.get(i).getText().toString();
        }
        return "";
    }

    public final void setTabText(String text, int i) {
        if (i < tabButtons.size()) {
            tabButtons.get(i).setText(text);
        }
    }

    /**
     * Appends one tab per entry of vList, so tabTitles needs at least as many entries, and a
     * second call adds tabs after the existing ones.
     */
    public final void setTabs(ArrayList<String> tabTitles, ArrayList<View> vList) {
        if (this.context != null) {
            LayoutInflater loInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.tabTitles = tabTitles;
            for (int i = 0; i < vList.size(); i++) {
                RelativeLayout tableRelativeLayout = new RelativeLayout(this.context);
                // Each panel is capped at 70% of the screen height, e.g. 1280 px gives 896 px.
                int expandTab_popup_maxheight = (int) (this.screenHeight * 0.7);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        expandTab_popup_maxheight);
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
                tableRelativeLayout.addView(vList.get(i), layoutParams);
                tabLayouts.add(tableRelativeLayout);
                tableRelativeLayout.setTag(0);
                ToggleButton tButton = (ToggleButton) loInflater.inflate(R.layout.toggle_item, this, false);

                addView(tButton);
                View tLine = new TextView(this.context);
                tLine.setBackgroundResource(R.drawable.expand_tab_divider);

                // Dividers go only between buttons: three tabs get two dividers.
                if (i < vList.size() - 1) {
                    addView(tLine, new LinearLayout.LayoutParams(2, LayoutParams.MATCH_PARENT));
                }
                tabButtons.add(tButton);
                // The tag stores the tab index so it can be read back from the clicked button.
                tButton.setTag(i);
                tButton.setText(tabTitles.get(i));
                tableRelativeLayout.setOnClickListener(new ExpandTabClickListener(this));
                tableRelativeLayout.setBackgroundColor(this.context.getResources().getColor(R.color.extab));
                tButton.setOnClickListener(new TabToggleClickListener(this));
            }
        }
    }

    /**
     * Returns true only when a showing popup was dismissed; it also unchecks the current toggle
     * button if one is set.
     */
    public final boolean hidePopup() {
        boolean res = false;
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            popupWindow.dismiss();
            refreshTab();
            if (toggleButton != null) {
                toggleButton.setChecked(false);
            }

            res = true;
        }
        return res;
    }

    @Override
    public void onDismiss() {
        // Runs after the tab-switch dismiss in togglePopup; the listener is cleared afterwards so
        // ordinary dismissals leave the popup closed.
        showPopup(selectedIndex);
        popupWindow.setOnDismissListener(null);
    }
}
