/*
 * A RelativeLayout that, once inflated from XML, can inflate the layout named by its contentView
 * attribute and place it behind its XML children. Each child, including that content view, is then
 * made visible unless its id is listed in hiddenViewIds. On detach, it clears the hidden-id list
 * and drops the retry listener and the inflater.
 */
package com.talravel.aidata.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talravel.aidata.common.R;

import java.util.ArrayList;

public class MultipleStatusView extends RelativeLayout {

    public View contentView;
    public View.OnClickListener retryClickListener;
    /**
     * Ids of children to set GONE in onFinishInflate. Matching uses view.getId(), so a child
     * without an id is hidden only if NO_ID is listed.
     */
    public final ArrayList<Integer> hiddenViewIds = new ArrayList<>();
    /**
     * This shared template is never handed to addView. addView keeps the params object it is
     * given, so each view gets its own copy.
     */
    public static final RelativeLayout.LayoutParams MATCH_PARENT_PARAMS = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public final int contentViewId;
    public LayoutInflater layoutInflater;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyle, 0);
        a.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.empty_view);
        a.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.error_view);
        a.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.loading_view);
        a.getResourceId(R.styleable.MultipleStatusView_noNetworkView, R.layout.no_network_view);
        // A value of -1 means no content layout is inflated.
        contentViewId = a.getResourceId(R.styleable.MultipleStatusView_contentView, -1);
        a.recycle();
        layoutInflater = LayoutInflater.from(getContext());
    }

    public void setOnRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    public int getViewStatus() {
        return 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //状态视图未被创建，这里均为空
        View[] items = new View[4];
        try {
            for (View item : items) {
                if (item != null) {
                    removeView(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (hiddenViewIds != null) {
            hiddenViewIds.clear();
        }
        if (retryClickListener != null) {
            retryClickListener = null;
        }
        layoutInflater = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The null check means the content layout is inflated at most once.
        if (contentView == null && contentViewId != -1) {
            // The view is inflated without a parent and then added at index 0 with its own copy
            // of the MATCH_PARENT params. RelativeLayout draws later children on top, so the XML
            // children cover it.
            contentView = layoutInflater.inflate(contentViewId, null);
            // Index 0 puts it first, and RelativeLayout draws later children on top, so the XML
            // children cover it.
            addView(contentView, 0, new RelativeLayout.LayoutParams(MATCH_PARENT_PARAMS));
        }

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            view.setVisibility(hiddenViewIds.contains(view.getId()) ? GONE : VISIBLE);
        }
    }
}
