/*
 * Screen helpers that hand work to other apps through intents: a short toast, the app's store
 * page, a share sheet carrying the store address, and an email composer. Each store address is
 * built from the running app's package name, so it follows whichever build is installed.
 */
@file:JvmName("ShareUtils")

package app.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import br.com.solvovia.android.R

fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

/** Opens the app's page in the store, or on the web when no store app is there. */
fun Activity.rateApp() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        // Reached only when no activity handles the store scheme; the web address then opens in a
        // browser instead.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl())))
    }
}

fun Activity.shareApp() {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, getString(R.string.txt_share_text, storeUrl()))
    startActivity(Intent.createChooser(intent, getString(R.string.txt_nav_share)))
}

fun Activity.sendEmail(subject: String, text: String? = null) {
    // ACTION_SENDTO with mailto: data limits the chooser to email apps.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, subject))
}

private fun Activity.storeUrl() = "https://play.google.com/store/apps/details?id=$packageName"
