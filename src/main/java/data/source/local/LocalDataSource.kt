package data.source.local

import app.model.Chat
import app.model.Post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalDataSource(
    private val db: ContentDao
) {
    /**
     * The callback runs on the IO dispatcher.
     */
    suspend fun deleteChat(chat: Chat, onDeleted: () -> Unit) {
        withContext(Dispatchers.IO) {
            db.deleteChat(chat)
            onDeleted()
        }
    }

    suspend fun deletePost(post: Post, onDeleted: suspend () -> Unit) {
        withContext(Dispatchers.IO) {
            db.deletePost(post)
            onDeleted()
        }
    }

    suspend fun getChats(onLoaded: suspend (chats: List<Chat>) -> Unit) {
        withContext(Dispatchers.IO) {
            // sortedWith is stable, so sorting by date first and then by highlight keeps
            // newest-first order within each group. For example, highlighted dates 5 and 2 with a
            // plain date 9 come out as 5, 2, 9.
            onLoaded(db.getChats().map {
                // This sets highlight on the loaded objects themselves, and it is true only while
                // the stored count exceeds the last seen count.
                it.highlight = it.messagesCount > it.lastMessagesCount
                it
            }.sortedWith(chatDateComparator).sortedWith(chatHighlightComparator))
        }
    }


    suspend fun getPosts(onLoaded: suspend (posts: List<Post>) -> Unit) {
        withContext(Dispatchers.IO) {
            onLoaded(db.getPosts().map {
                it.highlight = it.commentsCount > it.lastCommentsCount
                it
            }.sortedWith(postDateComparator).sortedWith(postHighlightComparator))
        }
    }

    suspend fun markChatsAsRead(onMarked: suspend () -> Unit) {
        withContext(Dispatchers.IO) {
            // Each row's last seen count is set to its current count, so the next getChats returns
            // no highlighted chats.
            db.getChats().map {
                db.updateChatLastMessages(it.id, it.messagesCount, it.date)
            }
            onMarked()
        }
    }

    suspend fun markCommentsAsRead(onMarked: suspend () -> Unit) {
        withContext(Dispatchers.IO) {
            db.getPosts().map {
                db.updatePostLastComments(it.id, it.commentsCount, it.date)
            }
            onMarked()
        }
    }

    suspend fun updateLastCommentsCount(post: Post) {
        withContext(Dispatchers.IO) {
            // This stores the post's own lastCommentsCount, so the caller must set that field
            // before calling.
            db.updatePostLastComments(post.id, post.lastCommentsCount, post.date)
        }
    }

    suspend fun updateLastMessagesCount(chat: Chat) {
        withContext(Dispatchers.IO) {
            db.updateChatLastMessages(chat.id, chat.lastMessagesCount, chat.date)
        }
    }

    suspend fun upsertChats(chats: List<Chat>?, onUpserted: suspend () -> Unit) {
        withContext(Dispatchers.IO) {
            // A null list skips the database, but onUpserted still runs.
            chats?.let { nonNullChats ->
                db.insertChats(nonNullChats).apply {
                    // a negative row id means the insert was ignored, so only the count is updated
                    forEachIndexed { idx, value ->
                        if (value < 0L) {
                            db.updateMessagesCount(
                                nonNullChats[idx].id,
                                nonNullChats[idx].messagesCount
                            )
                        }
                    }
                }
            }
            onUpserted()
        }
    }

    suspend fun upsertPosts(posts: List<Post>?, onUpserted: suspend () -> Unit) {
        withContext(Dispatchers.IO) {
            posts?.let { nonNullPosts ->
                db.insertPosts(nonNullPosts).apply {
                    // a negative row id means the insert was ignored, so only the count is updated
                    forEachIndexed { idx, value ->
                        if (value < 0L) {
                            db.updateCommentsCount(
                                nonNullPosts[idx].id,
                                nonNullPosts[idx].commentsCount
                            )
                        }
                    }
                }
            }
            onUpserted()
        }
    }

    /**
     * The arguments are swapped to sort descending, which puts true before false.
     */
    private val postHighlightComparator = Comparator<Post> { o1, o2 ->
        compareValues(o2.highlight, o1.highlight)
    }

    private val postDateComparator = Comparator<Post> { o1, o2 ->
        compareValues(o2.date, o1.date)
    }

    private val chatHighlightComparator = Comparator<Chat> { o1, o2 ->
        compareValues(o2.highlight, o1.highlight)
    }

    private val chatDateComparator = Comparator<Chat> { o1, o2 ->
        compareValues(o2.date, o1.date)
    }
}
