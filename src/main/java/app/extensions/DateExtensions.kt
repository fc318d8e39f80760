package app.extensions

import java.text.DateFormat
import java.util.Date

/** Formats a time in milliseconds as date and time in the device's locale. */
fun Long.formatDate(style: Int = DateFormat.SHORT): String =
    DateFormat.getDateTimeInstance(style, style).format(Date(this))
