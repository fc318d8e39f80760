/*
 * Declares chat and post storage: full reads, bulk inserts returning row ids, count and date
 * updates keyed by id that return an int, and single-entity deletes.
 */
package data.source.local;

import java.util.List;

import app.model.Chat;
import app.model.Post;

public interface ContentDao {

    List<Chat> getChats();

    List<Post> getPosts();

    long[] insertChats(final List<Chat> chats);

    long[] insertPosts(final List<Post> posts);

    int updateMessagesCount(final String id, final int count);

    int updateCommentsCount(final int id, final int count);

    int updateChatLastMessages(final String id, final int count, final long date);

    int updatePostLastComments(final int id, final int count, final long date);

    void deleteChat(final Chat chat);

    void deletePost(final Post post);
}
