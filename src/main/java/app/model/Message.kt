/*
 * Gson-mapped message; user and text have no defaults, so both must be supplied.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Message(
    val id: Int? = null,
    val user: User,
    val text: String,
    @SerializedName("created_at") val created: Long = 0
)
