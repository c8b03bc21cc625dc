/*
 * Switches the drawing of every card shadow to rounded rectangles by replacing the drawer that
 * CardState uses.
 */
package app.cardview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectCardHelper extends CardViewHelper {

    /**
     * 这个方法会把卡片的绘制方式设为圆角矩形。
     *
     * @see CardState.CardDrawer
     */
    public void useRoundRectDrawer() {
        // cardDrawer is static, so this affects every CardState drawn after the call, not only one
        // card.
        CardState.cardDrawer = new CardState.CardDrawer() {
            @Override
            public void draw(Canvas canvas, RectF oval, float radius, Paint paint) {
                canvas.drawRoundRect(oval, radius, radius, paint);
            }
        };
    }

}
