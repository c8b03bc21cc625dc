/*
 * Inflates the given layout as content, disables outside-touch cancel, calls initView and sets a
 * transparent window background.
 */
package app.ui.activity

import android.app.Dialog
import android.content.Context
import android.view.View

abstract class BaseDialog constructor(context: Context, layoutRes: Int) : Dialog(context) {

    init {
        val contentView = View.inflate(context, layoutRes, null)
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
        // Runs during base-class construction, before subclass property initializers.
        initView(contentView)

        getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    abstract fun initView(contentView: View)

}
