/*
 * Turns an EditText into a field with a clear icon on the right. The icon shows while the text is
 * non-empty and is hidden when it is empty, and this is re-checked after every text change and
 * whenever focus is gained. A tap whose up event lands in the icon's horizontal band calls the
 * optional listener, focuses the field and empties it. The icon is the first non-null right
 * drawable passed through setCompoundDrawables, so it has to be supplied that way before it can
 * ever appear.
 */
package com.talravel.aidata.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CloseEditText extends EditText {

    //删除按钮的引用
    public Drawable clearDrawable;
    /**
     * Optional. It is called before the text is cleared, so the listener can still read the old
     * text.
     */
    public OnCloseClickListener closeClickListener;

    //构造方法，参数不一样
    public CloseEditText(Context context) {
        super(context);
        initDrawableRight();
    }


    public CloseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawableRight();
    }

    public CloseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawableRight();
    }

    /**
     * Shows or hides the icon for the text set so far, then keeps it in step after every edit,
     * including the setText("") done by a clear tap.
     */
    private void initDrawableRight() {
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Empty text hides all four compound drawables; otherwise only clearDrawable is shown on the
     * right, so any left, top or bottom drawable is dropped either way. setCompoundDrawables uses
     * the drawable's existing bounds, so clearDrawable must already have bounds to be visible.
     */
    public void updateClearIcon() {
        if (getText().toString().length() == 0) {
            setCompoundDrawables(null, null, null, null);
        } else {
            setCompoundDrawables(null, null, clearDrawable, null);
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        clearDrawable = null;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Gaining focus with text shows the icon. Losing focus leaves it as it is, so an unfocused
        // non-empty field still shows it.
        if (focused) {
            String text = getText().toString();
            if (text.length() != 0) {
                setCompoundDrawables(null, null, clearDrawable, null);
            }
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    /**
     * 抬起位置落在右侧图标区域内时视为点击了清除图标，竖直方向没有考虑
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an up event is tested, and only once a clear drawable has been captured. Every
        // event still reaches the superclass at the end.
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            // Only the horizontal position is checked, with 10 px of slack to the left of the
            // icon, and only while the icon shows. Example: width 600, right padding 20, icon 40
            // gives a hit for x > 530.
            boolean isInnerWidth = x > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()-10)
                    && getCompoundDrawables()[2] != null;
            if (isInnerWidth) {
                if (closeClickListener != null) {
                    closeClickListener.onCloseClick();
                }
                // Focus is requested before clearing so the emptied field is ready for typing.
                // setText then fires the watcher, which hides the icon.
                this.requestFocus();
                setText("");
                // Rewriting the action to cancel makes the superclass treat the gesture as aborted
                // rather than a tap, so no click is delivered for the clearing touch.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置删除图片
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Only the first non-null right drawable is kept, and later ones never replace it. Because
        // the nulls passed by updateClearIcon are ignored, the same icon can be hidden and shown
        // again.
        if (right != null && clearDrawable == null) {
            clearDrawable = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void setOnCloseClick(OnCloseClickListener listener) {
        this.closeClickListener = listener;
    }


    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
