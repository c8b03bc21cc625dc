package app.ui.statusbar

import android.content.Context
import android.content.SharedPreferences
import app.util.AppUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in SharedPreferences under key; reads return default until a value is written.
 * These are the lasting settings (privacy consent, isShow): CacheManager.clear() leaves them alone.
 */
class PreferenceProperty<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = readPref(prefs(PREFS_NAME), key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = writePref(prefs(PREFS_NAME), key, value)

    companion object {
        const val PREFS_NAME = "preferences"
    }
}

internal fun prefs(name: String): SharedPreferences =
    AppUtils.context.getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * The stored type follows the default value: String, Boolean, Int, Long or Float.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> readPref(prefs: SharedPreferences, key: String, default: T): T = when (default) {
    is String -> prefs.getString(key, default)
    is Boolean -> prefs.getBoolean(key, default)
    is Int -> prefs.getInt(key, default)
    is Long -> prefs.getLong(key, default)
    is Float -> prefs.getFloat(key, default)
    else -> throw IllegalArgumentException("unsupported preference type for $key")
} as T

internal fun <T> writePref(prefs: SharedPreferences, key: String, value: T) {
    val editor = prefs.edit()
    when (value) {
        is String -> editor.putString(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        null -> editor.remove(key)
        else -> throw IllegalArgumentException("unsupported preference type for $key")
    }
    editor.apply()
}
