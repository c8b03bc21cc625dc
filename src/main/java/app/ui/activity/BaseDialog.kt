package app.ui.activity

import android.app.Dialog
import android.content.Context
import android.view.View

abstract class BaseDialog constructor(context: Context, layoutRes: Int) : Dialog(context) {

    init {
        val inflate = View.inflate(context, layoutRes, null)
        setContentView(inflate)
        setCanceledOnTouchOutside(false)
        // Runs from the base class init, before subclass properties are initialized, so overrides
        // must not rely on them.
        initView(inflate)

        getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    abstract fun initView(contentView: View)

}
