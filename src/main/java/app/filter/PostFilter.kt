package app.filter

/** The feed's sections; only the posts the user follows are kept in the local store. */
enum class PostFilter {
    ALL, FOLLOWING, TRENDING;

    /**
     * Only FOLLOWING returns true. ALL and TRENDING are never cached.
     */
    fun shouldCache(): Boolean = this == FOLLOWING
}
