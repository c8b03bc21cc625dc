package app.home.adapter;

import android.view.View;

import com.talravel.aihuo.mvp.home.model.bean.ExpandStatus;
import com.talravel.aihuo.mvp.home.model.bean.GlobalTagBean;

import f.j.c.h_2;

import a.g.a.a.a.e_2;

/**
 * Toggles one tag's expand state on click and passes the result to the host adapter.
 */
public final class TagExpandClickListener implements View.OnClickListener {
    public final GlobalTagBean tag;
    public final GlobalTagListAdapter host;
    public final e_2 adapter;

    public TagExpandClickListener(GlobalTagBean globalTagBean, GlobalTagListAdapter globalTagListAdapter, e_2 holder) {
        this.tag = globalTagBean;
        this.host = globalTagListAdapter;
        this.adapter = holder;
    }

    @Override
    public final void onClick(View view) {
        ExpandStatus expandStatus;
        GlobalTagBean globalTagBean = this.tag;
        GlobalTagListAdapter globalTagListAdapter = this.host;
        e_2 holder = this.adapter;
        h_2.e(globalTagListAdapter, "this$0");
        if (globalTagBean != null) {
            // A collapsed tag expands; with no cached values it first requests them and shows loading
            if (globalTagBean.getExpandStatus() == ExpandStatus.COLLAPSED) {
                // Either list having entries is enough to expand at once; only a tag with both
                // lists empty sends a request.
                if (globalTagBean.getList().isEmpty() && globalTagBean.getValueList().isEmpty()) {
                    globalTagListAdapter.onTagClick.onTagClick(globalTagBean.getTagName());
                    expandStatus = ExpandStatus.LOADING;
                } else {
                    expandStatus = ExpandStatus.EXPANDED;
                }
            } else {
                // Any state other than COLLAPSED, LOADING included, collapses on the next click.
                expandStatus = ExpandStatus.COLLAPSED;
            }
            globalTagBean.setExpandStatus(expandStatus);
        }
        // Reached even when tag is null, so the holder update runs on every click.
        globalTagListAdapter.updateExpandState(holder, globalTagBean, true);
    }
}
