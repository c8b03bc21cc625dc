package b.h.i

import android.view.View
import android.view.ViewGroup

/**
 * Iterator for ViewGroups.
 *
 * @param c the ViewGroup whose children are iterated
 */
internal class v(private val c: ViewGroup) : MutableIterator<View> {

    private var b: Int = 0

    override fun hasNext(): Boolean {
        return b < c.childCount
    }

    override fun next(): View {
        return c.getChildAt(b++)
                ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Removes the child last returned by next() and steps the index back, so the following
        // child is not skipped.
        c.removeViewAt(--b)
    }

}
