package core

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import br.com.solvovia.android.App

object ActivityThemer {
    /** Applies the stored night mode; with recreate, a screen already shown is drawn again. */
    fun applyTheme(activity: Activity, delegate: AppCompatDelegate, recreate: Boolean = false) {
        val mode = if (App.prefs.isNightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        // The mode is set only when it changed, so an unchanged screen is never recreated.
        if (delegate.localNightMode != mode) {
            delegate.localNightMode = mode
            if (recreate) activity.recreate()
        }
    }

    /**
     * Signed in means a non-blank stored token; clearUser removes it.
     */
    fun isLoggedIn(): Boolean = App.prefs.token.isNotBlank()
}
