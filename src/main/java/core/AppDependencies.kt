/*
 * Builds the app's data layer: an OkHttp client that signs each request, a Retrofit ApiService
 * over it, and a Room database, joined into one Repository. App's lazy repository calls
 * createRepository. provideRepository returns that App instance's repository through the
 * application context.
 */
package core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import api.ApiService
import app.remote.ApiRepository
import br.com.solvovia.android.App
import br.com.solvovia.android.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import data.source.Repository
import data.source.local.AppDatabase
import data.source.local.LocalDataSource
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppDependencies {
    /**
     * Works only where the application context is an App; any other Application makes the cast
     * throw.
     */
    fun provideRepository(context: Context): Repository = (context.applicationContext as App).repository

    fun provideSignInClient(activity: Activity): GoogleSignInClient = GoogleSignIn.getClient(activity)

    fun createRepository(context: Context): Repository {
        // Sends the signed-in user's token on every call.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = App.prefs.token
            val request = chain.request()
            chain.proceed(if (token.isBlank()) request else request.newBuilder().header("Authorization", token).build())
        }.build()
        // The callback executor posts to this handler, so Retrofit callbacks run on the main
        // thread where presenters update views.
        val mainThread = Handler(Looper.getMainLooper())
        val api = Retrofit.Builder()
            .baseUrl(context.getString(R.string.server_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainThread.post(it) }
            .build()
            .create(ApiService::class.java)
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "content.db").build()
        return Repository(ApiRepository(api), LocalDataSource(database.contentDao()))
    }
}
