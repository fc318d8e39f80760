/*
 * Gson-mapped, Serializable chat record; messagesCount reads JSON key messages_count, and every
 * field has a default value.
 */
package app.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Chat(
    var id: String = "",
    @SerializedName("messages_count") var messagesCount: Int = 0,
    var lastMessagesCount: Int = 0,
    var to: User? = null,
    var date: Long = 0,
    var highlight: Boolean = false
) : Serializable
