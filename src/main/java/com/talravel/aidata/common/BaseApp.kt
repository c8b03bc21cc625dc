/*
 * Keeps one process-wide BaseApp reference, set in onCreate, and an insertion-ordered set of
 * activities that CommonActivity adds to and removes from.
 */
package com.talravel.aidata.common

import android.app.Activity
import android.app.Application

import app.ui.statusbar.PandoraLauncher

abstract class BaseApp : Application() {

    /**
     * Stays null until the first CommonActivity creates it; insertion order makes getLastActivity
     * return the most recently added activity.
     */
    var activities: LinkedHashSet<Activity>? = null

    companion object {
        /**
         * Calling getInstance before onCreate assigns this throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: BaseApp

        @JvmStatic
        fun getInstance(): BaseApp {
            return instance
        }
    }

    fun finishAll() {
        activities?.forEach {
            if (it != null && !it.isFinishing) {
                it.finish()
            }
        }
    }

    fun getLastActivity(): Activity? {
        return activities?.lastOrNull()
    }

    fun removeActivity(act: Activity){
        activities?.remove(act)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        PandoraLauncher.openPandora()
    }
}
