package app.ui.base;

import android.view.View;

import com.talravel.aihuo.base.BaseActivity;

public final class BaseClickListener implements View.OnClickListener {
    /**
     * Created once in the static block; reuse INSTANCE rather than constructing new listeners.
     */
    public static final BaseClickListener INSTANCE;

    @Override
    public final void onClick(View view) {
        f.l.i_2<Object>[] properties = BaseActivity.delegatedProperties;
    }

    static {
        BaseClickListener listener = new BaseClickListener();
        INSTANCE = listener;
    }
}
