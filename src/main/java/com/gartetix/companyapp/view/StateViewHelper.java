/*
 * Shows one of three overlay views (empty, loading or error) over a container and switches between
 * them. Each show call records the state, and the mode then picks a path. Mode 100 adds a centered
 * RelativeLayout holding the three views to the given parent. Mode 99 adds it to the list view's
 * parent and makes it the list's empty view. Both paths inflate the views lazily, write their
 * texts and attach the wrapper once. They then show the state's view and hide the other two,
 * starting the spinner for loading and cancelling it otherwise.
 */
package com.gartetix.companyapp.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.companyapp.R;

public final class StateViewHelper {

    // 99: attached to the list view's parent, 100: attached to the given parent
    private int mode = 0;
    /**
     * Read only on the mode 99 path, which uses the list's parent as the container and gives the
     * list the wrapper as its empty view.
     */
    private ListView listView;

    /**
     * Container for the wrapper in mode 100; in mode 99 it is replaced by the list view's parent
     * on first attach.
     */
    private ViewGroup parent;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Null until the first show call inflates them; after that the same instances are reused and
     * only their visibility changes.
     */
    private ViewGroup emptyView;
    private ViewGroup loadingView;
    private ViewGroup errorView;
    /**
     * Set once the wrapper is added, so repeated show calls never add a second copy.
     */
    private boolean attached;
    /**
     * Optional custom spinner animation; when it is null, each loading show starts a new rotation
     * from createRotateAnimation.
     */
    private Animation loadingAnimation;

    // 1: empty, 2: loading, 3: error
    private int state = 2;
    /**
     * Id of the spinner image, set to R.id.all_loading_iv when the loading view is inflated and
     * looked up through the Activity; 0 means no animation is touched.
     */
    private int targetViewId;


    /**
     * Written into the views by applyTexts on every show call; a null text leaves the layout's own
     * text in place.
     */
    private String errorText = "获取数据失败";
    private String emptyText = "对不起 没有相关数据可以显示";
    private String loadingText = "正在加载数据";

    /**
     * Ids of the TextViews that receive the texts; while 0 or less at inflation, each defaults to
     * R.id.none_txt, looked up inside its own view.
     */
    private int loadingTextId;
    private int errorTextId;
    private int emptyTextId;
    /**
     * A button is bound only if its show flag is true, its id is positive and a listener is set;
     * otherwise a positive-id button is hidden.
     */
    private int loadingButtonId = R.id.all_retry_btn;
    private View.OnClickListener loadingButtonListener;

    private int errorButtonId  = R.id.retry_btn;
    private View.OnClickListener errorButtonListener;

    private int emptyButtonId = R.id.none_retry_btn;
    private View.OnClickListener emptyButtonListener;

    /**
     * Read only at inflation, so changing them after the first show call has no effect.
     */
    private boolean showEmptyButton = true;
    private boolean showLoadingButton = true;
    private boolean showErrorButton = true;

    /**
     * Binds to a fixed parent and selects mode 100; the system LayoutInflater fetched here serves
     * all three inflations.
     */
    public StateViewHelper(Context ctx, ViewGroup parent) {
        this.context = ctx;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.parent = parent;
        mode = 100;
    }

    /**
     * The order matters: the views must exist before applyTexts searches them for text ids, and
     * before the wrapper adds them.
     */
    private void attachAndShow() {
        inflateViews();
        applyTexts();
        if (!attached) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            // One wrapper, centered in its parent, holds all three views stacked, so visibility
            // alone decides which one is seen.
            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setLayoutParams(params);
            if (emptyView != null) {
                relativeLayout.addView(emptyView);
            }
            if (loadingView != null) {
                relativeLayout.addView(loadingView);
            }
            if (errorView != null) {
                relativeLayout.addView(errorView);
            }
            // The flag is set before addView, and the whole block is skipped on later calls.
            attached = true;
            parent.addView(relativeLayout);
        }

        // Visibility switching runs only when a parent is set.
        if (parent != null) {
            View loadingTargetView = null;
            // The cast needs the context to be an Activity; the spinner is found through its
            // window, so it must be attached by this point.
            if (targetViewId > 0) {
                loadingTargetView = ((Activity)context).findViewById(targetViewId);
            }
            // States are 1 empty, 2 loading and 3 error; any other value changes no visibility.
            switch (state) {
                case 1:
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        // Leaving the loading state stops the spinner if an animation is set on
                        // it.
                        if (loadingTargetView != null && loadingTargetView.getAnimation() != null) {
                            loadingTargetView.getAnimation().cancel();
                        }
                    }
                    break;
                case 2:
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                        // A custom animation is preferred; otherwise a new infinite rotation is
                        // built on each loading call.
                        if (loadingAnimation != null && loadingTargetView != null) {
                            loadingTargetView.startAnimation(loadingAnimation);
                        } else if (loadingTargetView != null) {
                            loadingTargetView.startAnimation(createRotateAnimation());
                        }
                    }
                    break;
                case 3:
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        if (loadingTargetView != null && loadingTargetView.getAnimation() != null) {
                            loadingTargetView.getAnimation().cancel();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Runs after inflateViews, which gives every text id a positive default. For example, with
     * default ids, all three texts land in each view's own R.id.none_txt.
     */
    private void applyTexts() {
        if (emptyTextId > 0 && emptyText != null) {
            TextView textView = (TextView)emptyView.findViewById(emptyTextId);
            textView.setText(emptyText);
        }
        if (loadingTextId > 0 && loadingText != null) {
            TextView textView = (TextView)loadingView.findViewById(loadingTextId);
            textView.setText(loadingText);
        }
        if (errorTextId > 0 && errorText != null) {
            TextView textView = (TextView)errorView.findViewById(errorTextId);
            textView.setText(errorText);
        }
    }

    /**
     * Each view is inflated only while its field is null, so text id defaults and button setup run
     * once per view, on the first show call.
     */
    private void inflateViews() {
        if (emptyView == null) {
            emptyView = (ViewGroup)inflater.inflate(R.layout.none_layout, null);
            if (emptyTextId <= 0) {
                emptyTextId = R.id.none_txt;
            }
            // For example, if showEmptyButton is true but no emptyButtonListener is set, the retry
            // button is hidden rather than shown without a handler.
            if (!showEmptyButton || emptyButtonId <= 0 || emptyButtonListener == null) {
                if (emptyButtonId > 0) {
                    emptyView.findViewById(emptyButtonId).setVisibility(View.GONE);
                }
            } else {
                View retryView = emptyView.findViewById(emptyButtonId);
                if (retryView != null) {
                    retryView.setOnClickListener(emptyButtonListener);
                    retryView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (loadingView == null) {
            loadingView = (ViewGroup)inflater.inflate(R.layout.loading_layout, null);
            // The spinner id is set here each time the loading view is inflated, replacing any
            // earlier value.
            targetViewId = R.id.all_loading_iv;
            if (loadingTextId <= 0) {
                loadingTextId = R.id.none_txt;
            }
            if (!showLoadingButton || loadingButtonId <= 0 || loadingButtonListener == null) {
                if (loadingButtonId > 0) {
                    loadingView.findViewById(loadingButtonId).setVisibility(View.GONE);
                }
            } else {
                View cancelView = loadingView.findViewById(loadingButtonId);
                if (cancelView != null) {
                    cancelView.setOnClickListener(loadingButtonListener);
                    cancelView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (errorView == null) {
            errorView = (ViewGroup)inflater.inflate(R.layout.error_layout, null);
            if (errorTextId <= 0) {
                errorTextId = R.id.none_txt;
            }
            if (!showErrorButton || errorButtonId <= 0 || errorButtonListener == null) {
                if (errorButtonId > 0) {
                    errorView.findViewById(errorButtonId). setVisibility(View.GONE);
                }
            } else {
                View retryView = errorView.findViewById(errorButtonId);
                if (retryView != null) {
                    retryView.setOnClickListener(errorButtonListener);
                    retryView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * One full turn about the view's center every 1500 ms at constant speed, repeating until
     * cancelled.
     */
    private static Animation createRotateAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        return rotateAnimation;
    }

    /**
     * Same flow as attachAndShow, but the container comes from the list view.
     */
    private void attachToListAndShow() {
        inflateViews();
        applyTexts();
        if (!attached) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setLayoutParams(params);
            if (emptyView != null) {
                relativeLayout.addView(emptyView);
            }
            if (loadingView != null) {
                relativeLayout.addView(loadingView);
            }
            if (errorView != null) {
                relativeLayout.addView(errorView);
            }
            attached = true;
            // The container is the list's current parent, read once at first attach.
            parent = (ViewGroup) listView.getParent();
            parent.addView(relativeLayout);
            // ListView shows this view when its adapter has no items and hides it otherwise, so
            // the overlay appears only while the list is empty.
            listView.setEmptyView(relativeLayout);
        }

        // Visibility switching is skipped when no list view is set.
        if (listView != null) {
            View loadingTargetView = null;
            if (targetViewId > 0) {
                loadingTargetView = ((Activity) context).findViewById(targetViewId);
            }
            switch (state) {
                case 1:
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        if (loadingTargetView != null && loadingTargetView.getAnimation() != null) {
                            loadingTargetView.getAnimation().cancel();
                        }
                    }
                    break;
                case 2:
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                        if (loadingAnimation != null && loadingTargetView != null) {
                            loadingTargetView.startAnimation(loadingAnimation);
                        } else if (loadingTargetView != null) {
                            loadingTargetView.startAnimation(createRotateAnimation());
                        }
                    }
                    break;
                case 3:
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        if (loadingTargetView != null && loadingTargetView.getAnimation() != null) {
                            loadingTargetView.getAnimation().cancel();
                        }
                    }
                    break;
            }
        }
    }

    public final ViewGroup getLoadingView() {
        return loadingView;
    }

    public final ViewGroup getErrorView() {
        return errorView;
    }

    /**
     * Show empty view.
     */
    public final void showEmpty() {
        // The state is set first because the show path reads it; with a mode other than 99 or 100
        // it is only stored.
        state = 1;
        if (mode == 99) {
            attachToListAndShow();
        } else if (mode == 100) {
            attachAndShow();
        }
    }

    /**
     * Show loading view.
     */
    public final void showLoading() {
        // Loading is also the initial state, before any show call.
        state = 2;
        if (mode == 99) {
            attachToListAndShow();
        } else if (mode == 100) {
            attachAndShow();
        }
    }

    /**
     * Show error view.
     */
    public final void showError() {
        // Error view shows; the spinner is cancelled as for the empty state.
        state = 3;
        if (mode == 99) {
            attachToListAndShow();
        } else if (mode == 100) {
            attachAndShow();
        }
    }
}
