/*
 * Reads an EditText's current text as a plain String, without its spans.
 */
@file:JvmName("EditTextUtils")

package app.extensions

import android.widget.EditText

fun EditText.textOf(): String = text.toString()
