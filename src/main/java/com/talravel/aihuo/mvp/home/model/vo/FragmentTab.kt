/*
 * Pairs a tab title with its fragment and an enabled flag.
 */
package com.talravel.aihuo.mvp.home.model.vo

import app.ui.base.BaseFragment

data class FragmentTab(val title: String, val fragment: BaseFragment, var enable: Boolean = true)
