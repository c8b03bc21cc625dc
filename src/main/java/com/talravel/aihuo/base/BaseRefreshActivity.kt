/*
 * Base for refreshable screens that keeps a list of K items and gives subclasses empty refresh and
 * listener hooks.
 */
package com.talravel.aihuo.base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.activity.Callback

abstract class BaseRefreshActivity<T: Callback, K> : BaseInjectActivity<T>(), SwipeRefreshLayout.OnRefreshListener {

    protected var data = ArrayList<K>()

    override fun onRefresh() {

    }

    override fun initListeners() {

    }
}
