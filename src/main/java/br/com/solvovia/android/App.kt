package br.com.solvovia.android

import android.app.Application
import core.AppDependencies
import core.UserPreferences
import data.source.Repository

class App : Application() {
    /** One API client and one local store for the whole app, built on first use. */
    val repository: Repository by lazy { AppDependencies.createRepository(this) }

    override fun onCreate() {
        super.onCreate()
        // Set before any activity starts. Reading prefs before this line throws, since the field
        // is lateinit.
        prefs = UserPreferences(this)
    }

    companion object {
        /**
         * The setter is private, so only onCreate assigns it.
         */
        lateinit var prefs: UserPreferences
            private set

        /** The chat on screen, if any. */
        var currentChatId: String? = null

        /** The post on screen, if any. */
        var postId: Int? = null
    }
}
