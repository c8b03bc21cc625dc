/*
 * Works out the size limits and shadow padding of a shadowed card from the CardState stored in its
 * background. getMinSize and getMaxSize each add the shadow span on two sides to the spacing span.
 * updatePadding rounds both sizes up and passes them, with the state's padding rectangle, back to
 * the card.
 */
package app.cardview;

import android.graphics.Rect;
import android.graphics.RectF;

import com.zyp.cardview.YcCardView;

/**
 * 封装了对CardView的操作。
 *
 * @see CardItem
 * @see CardHelper
 */
public class CardViewHelper implements CardHelper {

    public final RectF bounds = new RectF();

    @Override
    public float getMaxSize(CardItem card) {
        CardState state = getCardState(card);
        // Example: shadowSize 4, cornerRadius 2, insetShadow 1 gives max(4, 3+3)*2 = 12, and
        // spacing (1+6)*2 = 14, so the result is 26.
        float sideMaxSize = Math.max(state.shadowSize, 1.5f * state.shadowSize / 2 + (state.cornerRadius + state.insetShadow)) * 2;
        float spaceMaxSize = (state.insetShadow + 1.5f * state.shadowSize) * 2;
        return sideMaxSize + spaceMaxSize;
    }

    @Override
    public float getMinSize(CardItem card) {
        CardState state = getCardState(card);
        // With the same values this gives max(4, 2+3)*2 = 10 and (1+4)*2 = 10, so 20.
        float sideMinSize = Math.max(state.shadowSize, state.shadowSize / 2 + (state.cornerRadius + state.insetShadow)) * 2;
        float spaceMinSize = (state.insetShadow + state.shadowSize) * 2;
        return sideMinSize + spaceMinSize;
    }

    /**
     * The card must be a YcCardView.CardItemImpl whose background is a CardState; otherwise either
     * cast throws ClassCastException.
     */
    public final CardState getCardState(CardItem card) {
        return (CardState) ((YcCardView.CardItemImpl) card).cardBackground;
    }

    @Override
    public void updatePadding(CardItem card) {
        Rect rect = new Rect();
        getCardState(card).getPadding(rect);
        // Math.ceil rounds up, so 20.3 becomes 21 and the shadow is never cut off.
        int min = (int) Math.ceil(getMinSize(card));
        int max = (int) Math.ceil(getMaxSize(card));
        // 最小宽高需容纳阴影，内边距按阴影区域设置
        ((YcCardView.CardItemImpl) card).setMinWidthHeight(min, max);
        ((YcCardView.CardItemImpl) card).setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
