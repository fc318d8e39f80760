/*
 * Serializable report pointing at a reported user with optional content; every field may be null.
 */
package app.model

import java.io.Serializable

data class Report(
    val id: Int? = null,
    val reported: User? = null,
    val content: String? = null
) : Serializable
