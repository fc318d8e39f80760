/*
 * Gson-mapped comment that may nest another Comment as reply; created reads JSON key created_at.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Comment(
    val id: Int? = null,
    val reply: Comment? = null,
    val text: String = "",
    val user: User? = null,
    @SerializedName("created_at") val created: Long = 0
)
