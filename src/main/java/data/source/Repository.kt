/*
 * Connects app requests to a remote API source and keeps a local store in step for cached posts,
 * chats and removals. Remote-only calls hand the remote callback's values straight to the caller.
 * Where the local store is involved, its work runs in a GlobalScope coroutine on Dispatchers.IO,
 * and the caller's callback is then posted on Dispatchers.Main. The local read or delete is nested
 * inside the previous step's completion, so the steps always run in order. Counter and read-marker
 * updates touch only the local store.
 */
package data.source

import app.filter.PostFilter
import app.model.Chat
import app.model.Comment
import app.model.Message
import app.model.Post
import app.model.User
import app.remote.ApiRepository
import data.source.local.LocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Repository( private val remoteDataSource: ApiRepository,
                  private val localDataSource: LocalDataSource) {

    /**
     * When section.shouldCache() is true, the remote result is upserted and the caller gets
     * whatever the local store's getPosts yields, not the raw remote list. That local read is not
     * narrowed by section or query here. The upsert runs even when the remote call reported an
     * error, and that error is still passed through with the local list.
     */
    fun getPosts(section: PostFilter, query: String?, complete: (List<Post>?, String?) -> Unit) {
        remoteDataSource.searchPosts(section.name, query) { posts, error ->
            // Cached sections are stored locally and answered from the local store
            if (section.shouldCache()) {
                GlobalScope.launch(Dispatchers.IO) {
                    // The local read is started only from the upsert's completion, so the returned
                    // list already includes the posts just written.
                    localDataSource.upsertPosts(posts) {
                        localDataSource.getPosts { localPosts ->
                            GlobalScope.launch(Dispatchers.Main) {
                                complete(localPosts, error)
                            }
                        }
                    }
                }
            } else {
                complete(posts, error)
            }
        }
    }
    /**
     * Forwards the content map to the remote sendReport call and relays its success flag and error
     * unchanged.
     */
    fun createContent(content: HashMap<String, Any>, complete: (Boolean, String?) -> Unit) {
        remoteDataSource.sendReport(content) { success, error ->
            complete(success, error)
        }
    }
    fun deleteComment(id: Int, complete: (Boolean, String?) -> Unit) {
        remoteDataSource.deleteComment(id) { success, error ->
            complete(success, error)
        }
    }
    /**
     * The post is removed from the local store whatever the remote result, and the caller still
     * receives the remote success flag and error.
     */
    fun unfollow(post: Post, complete: (Boolean, String?) -> Unit) {
        remoteDataSource.unfollowPost(post.id) { success, error ->
            GlobalScope.launch(Dispatchers.IO) {
                localDataSource.deletePost(post) {
                    GlobalScope.launch(Dispatchers.Main) {
                        complete(success, error)
                    }
                }
            }
        }
    }
    fun createPost(map: HashMap<String, Any>, complete: (Post?, String?) -> Unit) {
        remoteDataSource.createPost(map) { post, error ->
            complete(post, error)
        }
    }
    /**
     * Follows the same order as unfollow: the remote delete runs first, then the local delete, and
     * complete fires on Main only after the local removal.
     */
    fun delete(post: Post, complete: (Boolean, String?) -> Unit) {
        remoteDataSource.deletePost(post.id) { success, error ->
            GlobalScope.launch(Dispatchers.IO) {
                localDataSource.deletePost(post) {
                    GlobalScope.launch(Dispatchers.Main) {
                        complete(success, error)
                    }
                }
            }
        }
    }
    fun createComment(comment: HashMap<String, Any>, complete: (Comment?, String?) -> Unit) {
        remoteDataSource.postComment(comment) { comment, error ->
            complete(comment, error)
        }
    }
    fun createChat(chat: HashMap<String, Int>, complete: (String?, String?) -> Unit) {
        remoteDataSource.createChat(chat) { id, error ->
            complete(id, error)
        }
    }
    fun blockUser(id: Int, complete: (Boolean, String?) -> Unit) {
        remoteDataSource.blockUser(id) { success, error ->
            complete(success, error)
        }
    }
    /**
     * lastId is passed through to the remote source unchanged, for paging.
     */
    fun getComments(postId: Int, lastId: Int, complete: (List<Comment>?, String?) -> Unit) {
        remoteDataSource.getComments(postId, lastId) { comments, error ->
            complete(comments, error)
        }
    }
    fun getMessages(id: String, lastId: Int, complete: (List<Message>?, String?) -> Unit) {
        remoteDataSource.getMessages(id, lastId) { messages, error ->
            complete(messages, error)
        }
    }
    /**
     * Every fetch is cached, unlike getPosts. The callback's list is non-null because it comes
     * from the local store after the upsert, even when the remote call returned an error.
     */
    fun getChats(complete: (List<Chat>, String?) -> Unit) {
        remoteDataSource.getChats { chats, error ->
            GlobalScope.launch(Dispatchers.IO) {
                localDataSource.upsertChats(chats) {
                    localDataSource.getChats { localChats ->
                        GlobalScope.launch(Dispatchers.Main) {
                            complete(localChats, error)
                        }
                    }
                }
            }
        }
    }
    fun updateProfile(name: String, age: String, complete: (Boolean, String?) -> Unit) {
        remoteDataSource.updateProfile(name, age) { success, error ->
            complete(success, error)
        }
    }
    /**
     * This is fire-and-forget with no completion callback, so callers cannot tell when the local
     * write has finished.
     */
    fun updateLastMessagesCount(chat: Chat) {
        GlobalScope.launch(Dispatchers.IO) {
            localDataSource.updateLastMessagesCount(chat)
        }
    }
    fun updateLastCommentsCount(post: Post) {
        GlobalScope.launch(Dispatchers.IO) {
            localDataSource.updateLastCommentsCount(post)
        }
    }
    /**
     * This is local only, and complete is posted to Main after the local store reports the update
     * is done.
     */
    fun markCommentsAsRead(complete: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            localDataSource.markCommentsAsRead {
                GlobalScope.launch(Dispatchers.Main) {
                    complete()
                }
            }
        }
    }
    fun markChatsAsRead(complete: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            localDataSource.markChatsAsRead {
                GlobalScope.launch(Dispatchers.Main) {
                    complete()
                }
            }
        }
    }
    /**
     * The chat is deleted locally regardless of the remote success flag, so a failed hide still
     * drops it from the local list.
     */
    fun hideChat(chat: Chat, complete: (Boolean, String?) -> Unit) {
        remoteDataSource.hideChat(chat.id) { success, error ->
            GlobalScope.launch(Dispatchers.IO) {
                localDataSource.deleteChat(chat) {
                    GlobalScope.launch(Dispatchers.Main) {
                        complete(success, error)
                    }
                }
            }
        }
    }
    /**
     * Uses the same local removal as hideChat and differs only in which remote endpoint is called.
     */
    fun blockChat(chat: Chat, complete: (Boolean, String?) -> Unit) {
        remoteDataSource.blockChat(chat.id) { success, error ->
            GlobalScope.launch(Dispatchers.IO) {
                localDataSource.deleteChat(chat) {
                    GlobalScope.launch(Dispatchers.Main) {
                        complete(success, error)
                    }
                }
            }
        }
    }
    fun sendMessage(message: HashMap<String, Any>, complete: (Message?, String?) -> Unit) {
        remoteDataSource.sendMessage(message) { newMessage, error ->
            complete(newMessage, error)
        }
    }
    /**
     * Both tokens go to the remote source in one call, and the caller gets back the user that call
     * returns.
     */
    fun registerTokens(tokenGoogle: String, tokenFcm: String, complete: (User?, String?) -> Unit) {
        remoteDataSource.updateTokens(tokenGoogle, tokenFcm) { user, error ->
            complete(user, error)
        }
    }
}
