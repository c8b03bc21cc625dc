package app.ui.statusbar

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The session cache (token, user_info, userId, isLogin), kept apart from PreferenceProperty's store
 * so that clear() on log-out leaves the privacy consent and other settings in place.
 */
class CacheManager<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue(property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(property, value)

    fun getValue(property: KProperty<*>?): T = readPref(prefs(CACHE_NAME), key, default)

    fun setValue(property: KProperty<*>?, value: T) = writePref(prefs(CACHE_NAME), key, value)

    companion object {
        const val CACHE_NAME = "cache"

        @JvmStatic
        fun clear() {
            prefs(CACHE_NAME).edit().clear().apply()
        }
    }
}
