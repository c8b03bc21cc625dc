/*
 * Shows a long string either collapsed to foldLine lines with a clickable tail appended, or in
 * full, and rebuilds that text lazily inside onDraw. setText stores the raw string in fullText and
 * clears drawn. onDraw then measures fullText with buildLayout and, when it needs more than
 * foldLine lines, swaps in a spanned version, while settingFoldText keeps setText from overwriting
 * fullText. computeFoldedText binary-searches, through compareFoldLine, for the cut whose tail
 * ends exactly at the last allowed line. onMeasure caps the collapsed height at foldLine lines.
 */
package com.talravel.aidata.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talravel.aidata.common.R;

/**
 * TextView that shows fullText cut to foldLine lines, ending in unFoldText, when it needs more
 * lines than that. The tail toggles the state. Note that expanded == true means the full text is
 * shown, followed by foldText when canFoldAgain is set.
 */
@SuppressLint("AppCompatCustomView")
public class FolderTextView extends TextView {
    /**
     * Holds the raw text. It is replaced on every setText, except the one onDraw makes with the
     * folded text while fullText is non-empty.
     */
    public String fullText; //完整的字符串
    public String foldText; //要显示的尾部文字 如：[收起]
    public String unFoldText; //要显示的尾部文字 如：[展开]
    public int tailColor;
    public int foldLine;
    public boolean canClick = true;
    public boolean canFoldAgain = false;
    public boolean expanded = false;
    /**
     * While false, the next onDraw rebuilds the displayed text from fullText. onDraw sets it back
     * to true after drawing.
     */
    public boolean drawn = false;
    /**
     * True only from onDraw's own setText until the end of that onDraw, so the truncated text
     * never becomes fullText.
     */
    public boolean settingFoldText = false;
    /**
     * Mirrors the values given to setLineSpacing so that buildLayout measures lines with the same
     * spacing the view draws with.
     */
    public float lineSpacingMultiplier = 1f;
    public float lineSpacingExtra = 0f;

    public OnFoldStateChangeListener foldStateListener;

    public interface OnFoldStateChangeListener {
        void onFoldStateChanged(boolean expanded);
    }

    /**
     * A single span instance serves both tails. A click flips expanded, forces a rebuild and
     * notifies the listener with the new state.
     */
    public final ClickableSpan toggleSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            expanded = !expanded;
            drawn = false;
            invalidate();
            if(foldStateListener != null){
                foldStateListener.onFoldStateChanged(expanded);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Super is not called, so the tail is drawn in tailColor without ClickableSpan's
            // default underline and link colour.
            ds.setColor(tailColor);
        }
    };

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to the defaults shown: two lines, grey tail, no refolding,
        // and a clickable tail.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FolderTextView);
        foldText = a.getString(R.styleable.FolderTextView_foldText);
        if (foldText == null) {
            foldText = "[收起]";
        }
        unFoldText = a.getString(R.styleable.FolderTextView_unFoldText);
        if (unFoldText == null) {
            unFoldText = "[查看全部]";
        }
        foldLine = a.getInt(R.styleable.FolderTextView_foldLine, 2);
        // foldLine - 1 is later used as a line index, so values below 1 are rejected here.
        if (foldLine < 1) {
            throw new RuntimeException("foldLine must not less than 1");
        }
        tailColor = a.getColor(R.styleable.FolderTextView_tailTextColor, Color.GRAY);
        canFoldAgain = a.getBoolean(R.styleable.FolderTextView_canFoldAgain, false);
        canClick = a.getBoolean(R.styleable.FolderTextView_canClick, true);
        a.recycle();
    }

    /**
     * Called just after the fold tail span is attached in expanded mode; it is empty here and can
     * be overridden.
     */
    public void onExpandedSpanAdded() {

    }

    public void onCollapsedSpanAdded() {

    }

    public String getFullText() {
        return fullText;
    }

    public void setOnClickStatusChange(OnFoldStateChangeListener listener){
        foldStateListener = listener;
    }

    //用富文本将要显示的内容画出来
    @Override
    public void onDraw(Canvas canvas) {
        // The spanned text is rebuilt only when drawn was reset by setText, the tail click,
        // setFoldState or a fold text, line, colour or fold-again setter.
        if (!drawn) {
            Layout layout = buildLayout(fullText);
            // Text that fits within foldLine lines is shown plainly, with no tail.
            if (layout.getLineCount() <= getFoldLine()) {
                setText(fullText); //不超过折叠行数直接显示全部内容
            } else {
                SpannableString spanString = new SpannableString(fullText);
                // When expanded without canFoldAgain, the full text is shown with no tail and no
                // span.
                if (expanded) {
                    if (canFoldAgain) {
                        // Example: a 3-char fullText plus the 4-char "[收起]" gives a 7-char string
                        // with the span on offsets 3 to 7.
                        String text = new StringBuilder().append(fullText).append(foldText).toString();
                        int start = text.length() - foldText.length();
                        int end = text.length();
                        spanString = new SpannableString(text);
                        spanString.setSpan(toggleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        onExpandedSpanAdded();
                    }
                } else {
                    //计算摘要部分
                    System.currentTimeMillis();
                    String text = computeFoldedText(fullText);
                    int start = text.length() - unFoldText.length();
                    int end = text.length();
                    spanString = new SpannableString(text);
                    // With canClick false, the tail is still shown but does nothing when tapped.
                    if (canClick) {
                        spanString.setSpan(toggleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        onCollapsedSpanAdded();
                    }
                }
                // Set before setText so that setText keeps fullText and drawn untouched.
                settingFoldText = true;
                setText(spanString);
                // LinkMovementMethod is what routes taps to the ClickableSpan.
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        super.onDraw(canvas);
        drawn = true;
        settingFoldText = false;
    }

    /**
     * Binary search over the cut position mid in [0, length-1]: a result of 1 means too long, so
     * end moves below mid, and -1 means too short, so start moves above it. Example: for 100
     * chars, mid starts at 49; a result of 1 gives end 48 and mid 24, while -1 gives start 50 and
     * mid 74. When no exact cut is found and the whole text plus tail still overflows, the text is
     * cut at the end of the last allowed line and searched again. Each retry is on a strictly
     * shorter string.
     */
    public final String computeFoldedText(String text) {
        int start = 0, end = text.length() - 1, mid = (start + end) / 2;
        String trunc, remainText = null;
        int result = compareFoldLine(text, mid);
        while (result != 0 && end > start) {
            if (result > 0){
                end = mid - 1;
            }else if (result < 0){
                start = mid + 1;
            }
            mid = (start + end) / 2;
            result = compareFoldLine(text, mid);
        }
        if (result == 0) {
            trunc = text.substring(0, mid); //使用二分查找到的截取位置
            remainText = trunc + unFoldText;
        } else {
            trunc = text;
            remainText = new StringBuilder().append(trunc).append(unFoldText).toString();
            Layout layout = buildLayout(remainText);
            if(layout.getLineCount() > getFoldLine()){
                int lineEnd = layout.getLineEnd(getFoldLine() - 1);
                if(text.length() < lineEnd){
                    lineEnd = text.length();
                }
                // With at most one character on the allowed lines, only the tail is shown.
                if(lineEnd <=1){
                    remainText = new StringBuilder().append(unFoldText).toString();
                }else {
                    remainText = computeFoldedText(text.substring(0,lineEnd - 1));
                }
            }
        }
        return remainText;
    }

    /**
     * Returns 0 when prefix plus tail fills exactly foldLine lines and one more character would
     * wrap onto another line. Returns 1 when it already needs more lines, and -1 otherwise,
     * including when it fills foldLine lines but still has room. Example with foldLine 2: 2 lines
     * becoming 3 with "A" gives 0, 3 lines gives 1, and 2 lines staying 2 gives -1.
     */
    public final int compareFoldLine(String text, int mid) {
        String remainText;
        Layout layout;
        Layout outLayout;

        String trunc = text.substring(0, mid);

        remainText = trunc + unFoldText;
        layout = buildLayout(remainText);

        String result = remainText + "A";

        outLayout = buildLayout(result);

        if(layout.getLineCount() == getFoldLine() && outLayout.getLineCount() == getFoldLine() + 1){
            return 0;
        }else if(layout.getLineCount() > getFoldLine()){
            return 1;
        }else {
            return  -1;
        }
    }


    /**
     * Measures with the current content width minus padding, clamped to zero because the width is
     * still 0 before the first layout pass.
     */
    public final Layout buildLayout(String text) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int minWidth = 0;
        if (width < minWidth) {
            width = minWidth;
        }
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
    }

    /**
     * 测量高度，这里需要根据应当显示的内容高度做调整。
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass has already measured the displayed text; the height below is only changed
        // when that text overflows foldLine.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getText().toString().isEmpty()) { //空文本自适应即可
            return;
        }

        if (expanded) { //展开状态下不能控制大小
            return;
        }

        Layout layout = getLayout();
        int lineCount = getFoldLine();
        // Example: with foldLine 2 and 5 laid-out lines, the text up to the end of line index 1 is
        // measured again. Its height is capped at that line's bottom, and the padding is added
        // back.
        if (lineCount < layout.getLineCount()) {
            int lineEnd = layout.getLineEnd(lineCount - 1);
            if (lineEnd > 0) {
                layout = buildLayout(getText().subSequence(0, lineEnd).toString());
                int height = layout.getHeight();
                if (layout.getLineCount() >= lineCount) {
                    int bottom = layout.getLineBottom(lineCount - 1);
                    if (height > bottom) {
                        height = bottom;
                    }
                }
                setMeasuredDimension(getMeasuredWidth(), height + getPaddingTop() + getPaddingBottom());
            }
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        lineSpacingExtra = add;
        lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    public String getFoldText() {
        return foldText;
    }

    /**
     * Each setter below clears drawn so the next onDraw rebuilds the text with the new value.
     */
    public void setFoldText(String foldText) {
        this.foldText = foldText;
        drawn = false;
        invalidate();
    }

    public String getUnFoldText() {
        return unFoldText;
    }

    public void setUnFoldText(String unFoldText) {
        this.unFoldText = unFoldText;
        drawn = false;
        invalidate();
    }

    public int getFoldLine() {
        return foldLine;
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        drawn = false;
        invalidate();
    }

    public int getTailColor() {
        return tailColor;
    }

    public void setTailColor(int tailColor) {
        this.tailColor = tailColor;
        drawn = false;
        invalidate();
    }

    public void setCanFoldAgain(boolean canFoldAgain) {
        this.canFoldAgain = canFoldAgain;
        drawn = false;
        invalidate();
    }

    /**
     * Does nothing for the current state, so the listener fires only on a real change.
     */
    public void setFoldState(boolean expanded){
        if(expanded == this.expanded){
            return;
        }
        this.expanded = expanded;
        drawn = false;
        invalidate();
        if(foldStateListener != null){
            foldStateListener.onFoldStateChanged(expanded);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A new text from outside, or any text while fullText is still empty, becomes fullText and
        // forces a rebuild.
        if (TextUtils.isEmpty(fullText) || !settingFoldText) {
            drawn = false;
            fullText = String.valueOf(text);
        }
        super.setText(text, type);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }
}
