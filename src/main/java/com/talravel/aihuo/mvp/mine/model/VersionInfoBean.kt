/*
 * Holds one version-check result: latest version, status code and description, all nullable.
 */
package com.talravel.aihuo.mvp.mine.model

data class VersionInfoBean(val lastAppVersion: String?,
                           val status: Int?,
                           val versionDesc: String?) {
}
