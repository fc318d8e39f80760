/*
 * Gson-mapped, Serializable post record whose fields are all mutable and defaulted.
 */
package app.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * commentsCount reads JSON key comments_count and date reads created_at; other fields use their
 * own names.
 */
data class Post(
    var id: Int = 0,
    var category: String = "",
    var text: String = "",
    @SerializedName("comments_count") var commentsCount: Int = 0,
    var lastCommentsCount: Int = 0,
    var user: User? = null,
    @SerializedName("created_at") var date: Long = 0,
    var highlight: Boolean = false
) : Serializable
