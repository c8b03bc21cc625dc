/*
 * Presenter for VersionView screens that keeps the DataRepository it fetches through and also
 * implements Callback.
 */
package app.mine.presenter

import app.net.interceptor.DataRepository
import app.ui.activity.Callback
import app.mine.view.VersionView
import app.ui.base.BasePresenter

class MinePresenter(val mRepository: DataRepository) : BasePresenter<VersionView>(), Callback
