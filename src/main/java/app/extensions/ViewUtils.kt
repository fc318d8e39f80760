/*
 * Shows or hides a view; hidden views use GONE, so they take no space.
 */
@file:JvmName("ViewUtils")

package app.extensions

import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() = setVisible(true)

fun View.hide() = setVisible(false)
