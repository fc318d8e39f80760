/*
 * Serializable, mutable user record; every field has a default, and only name is nullable.
 */
package app.model

import java.io.Serializable

data class User(
    var id: Int = 0,
    var name: String? = "",
    var token: String = "",
    var permission: Int = 0,
    var current: Boolean = false,
    var highlight: Boolean = false
) : Serializable
