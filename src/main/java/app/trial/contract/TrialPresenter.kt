/*
 * Contract for the trial screen's presenter: Callback plus logout.
 */
package app.trial.contract

import app.ui.activity.Callback

interface TrialPresenter<T> : Callback {
    fun logout(unused: Boolean)
}
