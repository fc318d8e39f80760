/*
 * Wraps one private preferences file named "user" in typed properties. Each getter falls back to
 * false, 0 or an empty string for a missing key. Each setter saves with apply, which writes in the
 * background without waiting.
 */
package core

import android.content.Context

/** The app's settings and the signed-in user, kept in SharedPreferences. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    var isNightMode: Boolean
        get() = prefs.getBoolean("night_mode", false)
        set(value) = prefs.edit().putBoolean("night_mode", value).apply()

    var userName: String
        get() = prefs.getString("user_name", "") ?: ""
        set(value) = prefs.edit().putString("user_name", value).apply()

    var launchCount: Int
        get() = prefs.getInt("launch_count", 0)
        set(value) = prefs.edit().putInt("launch_count", value).apply()

    var isRated: Boolean
        get() = prefs.getBoolean("rated", false)
        set(value) = prefs.edit().putBoolean("rated", value).apply()

    var pushToken: String
        get() = prefs.getString("push_token", "") ?: ""
        set(value) = prefs.edit().putString("push_token", value).apply()

    /** The app's token answered at sign-in; blank when signed out. */
    var token: String
        get() = prefs.getString("token", "") ?: ""
        set(value) = prefs.edit().putString("token", value).apply()

    var permission: Int
        get() = prefs.getInt("permission", 0)
        set(value) = prefs.edit().putInt("permission", value).apply()

    /**
     * Removes only the signed-in user's keys. Night mode, launch count, the rated flag and the
     * push token stay, so a later sign-in still has the push token to send.
     */
    fun clearUser() {
        prefs.edit().remove("token").remove("user_name").remove("permission").apply()
    }
}
