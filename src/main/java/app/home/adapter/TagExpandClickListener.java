/*
 * Handles a click on a tag row's expand control by moving the tag's ExpandStatus to its next state
 * and then asking the adapter to redraw that row. A collapsed tag becomes EXPANDED when it already
 * holds list or value entries. Otherwise it goes to LOADING while the adapter's getLoadTag
 * callback is invoked with the tag name. Any other state collapses. The tag, adapter and view
 * holder are captured at construction, and updateExpandState runs on every click, even when the
 * tag is null.
 */
package app.home.adapter;

import android.view.View;

import com.talravel.aihuo.mvp.home.model.bean.ExpandStatus;
import com.talravel.aihuo.mvp.home.model.bean.GlobalTagBean;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseViewHolder;

public final class TagExpandClickListener implements View.OnClickListener {
    public final GlobalTagBean tag;
    public final GlobalTagAdapter host;
    public final BaseViewHolder holder;

    public TagExpandClickListener(GlobalTagBean globalTagBean, GlobalTagAdapter globalTagAdapter, BaseViewHolder holder) {
        this.tag = globalTagBean;
        this.host = globalTagAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ExpandStatus expandStatus;
        GlobalTagBean globalTagBean = this.tag;
        GlobalTagAdapter globalTagAdapter = this.host;
        BaseViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(globalTagAdapter, "this$0");
        if (globalTagBean != null) {
            // A collapsed tag expands; with no cached values it first requests them and shows loading
            if (globalTagBean.getExpandStatus() == ExpandStatus.COLLAPSED) {
                // Both lists must be empty to trigger a load; a tag with entries in either list
                // expands straight away from what it holds.
                if (globalTagBean.getList().isEmpty() && globalTagBean.getValueList().isEmpty()) {
                    // LOADING is set before the request: a cached answer comes back at once and
                    // turns it EXPANDED, which is then kept.
                    globalTagBean.setExpandStatus(ExpandStatus.LOADING);
                    globalTagAdapter.getLoadTag().invoke(globalTagBean.getTagName());
                    expandStatus = globalTagBean.getExpandStatus();
                } else {
                    expandStatus = ExpandStatus.EXPANDED;
                }
            } else {
                // EXPANDED and LOADING both land here, so a second click while values are still
                // loading collapses the tag.
                expandStatus = ExpandStatus.COLLAPSED;
            }
            globalTagBean.setExpandStatus(expandStatus);
        }
        // This sits outside the null check, so the holder is refreshed even when no tag is bound.
        globalTagAdapter.updateExpandState(holder, globalTagBean, true);
    }
}
