package app.chart.renderer

import a.j.c.a.h.a.g_2
import a.j.c.a.h.b.h_2
import a.j.c.a.k.j_2
import android.graphics.Canvas
import android.graphics.Path

class HighlightLineRenderer(
    chart: g_2,
    animator: a.j.c.a.a.a_2,
    viewPortHandler: a.j.c.a.l.j_2
) : j_2(chart, animator, viewPortHandler) {

    /**
     * Draws vertical & horizontal highlight lines if enabled.
     *
     * @param c
     * @param x x-position of the highlight line intersection
     * @param y y-position of the highlight line intersection
     * @param set the currently drawn dataset
     */
    override fun j(c: Canvas?, x: Float, y: Float, set: h_2<*>) {
        val highlightLinePath = Path()
        highlightLinePath.reset()

        // draw vertical highlight lines
        d.color = set.K()
        d.strokeWidth = set.z()
        d.pathEffect = set.l0()
        // The vertical line only runs from the point down to the content bottom, not across the
        // full height.
        if (set.j0()) {

            // create vertical path from the point down to the bottom of the content
            highlightLinePath.moveTo(x, y)
            highlightLinePath.lineTo(x, a_4.b.bottom)

            c?.drawPath(highlightLinePath, d)
        }
        // Reset so that the horizontal draw does not repeat the vertical segment.
        highlightLinePath.reset()

        // draw horizontal highlight lines
        if (set.C0()) {

            // create horizontal path
            highlightLinePath.moveTo(a_4.b.left, y)
            // The horizontal line spans the whole content width.
            highlightLinePath.lineTo(a_4.b.right, y)
            c?.drawPath(highlightLinePath, d)
        }
    }


}
