/*
 * Stores chats and posts in two SQLite tables through Room, flattening each item's User into six
 * user_ columns. Inserts and deletes go through entity adapters built in the constructor; count
 * and date updates use shared prepared statements that are acquired, bound, run and released per
 * call; reads walk a cursor and rebuild the objects. Every method first asserts it is not inside a
 * suspending transaction, and every write runs between beginTransaction and endTransaction and is
 * marked successful only after its statement completes.
 */
package data.source.local;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.Chat;
import app.model.Post;
import app.model.User;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContentDaoImpl implements ContentDao {
  /**
   * Supplies the transactions and is the database every adapter and shared statement below is
   * bound to.
   */
  private final RoomDatabase __db;

  /**
   * Binds one Post to the twelve placeholders of its INSERT OR IGNORE statement for each row
   * inserted.
   */
  private final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

  private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

  /**
   * Delete adapters bind only the key, so every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Post> __deletionAdapterOfPost;

  private final EntityDeletionOrUpdateAdapter<Chat> __deletionAdapterOfChat;

  /**
   * Shared statements are compiled from createQuery and handed out by acquire; each caller
   * releases the statement it acquired so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentsCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePostLastComments;

  private final SharedSQLiteStatement __preparedStmtOfResetPostLastComments;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessagesCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChatLastMessages;

  private final SharedSQLiteStatement __preparedStmtOfResetChatLastMessages;

  /**
   * Builds all adapters and shared statements once against the same database, so each later call
   * reuses them.
   */
  public ContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a constraint, such as a duplicate key, is skipped
        // instead of raising an error, and the stored row stays unchanged.
        return "INSERT OR IGNORE INTO `posts` (`id`,`category`,`text`,`comments_count`,`last_comments_count`,`date`,`user_id`,`user_name`,`user_token`,`user_permission`,`user_current`,`user_highlight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Placeholder order matches the column list: 1 to 6 are the post's fields, 7 to 12 the
        // user's.
        stmt.bindLong(1, value.getId());
        // Nullable strings bind SQL NULL instead of passing null to bindString.
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getCommentsCount());
        stmt.bindLong(5, value.getLastCommentsCount());
        stmt.bindLong(6, value.getDate());
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          stmt.bindLong(7, _tmpUser.getId());
          if (_tmpUser.getName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUser.getName());
          }
          if (_tmpUser.getToken() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUser.getToken());
          }
          stmt.bindLong(10, _tmpUser.getPermission());
          final int _tmp;
          // Booleans are stored as 1 or 0, and the reads turn any nonzero value back into true.
          _tmp = _tmpUser.getCurrent() ? 1 : 0;
          stmt.bindLong(11, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpUser.getHighlight() ? 1 : 0;
          stmt.bindLong(12, _tmp_1);
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // Ten columns; unlike posts, the chat id is a string and may be bound as NULL.
        return "INSERT OR IGNORE INTO `chats` (`id`,`messages_count`,`last_messages_count`,`date`,`user_id`,`user_name`,`user_token`,`user_permission`,`user_current`,`user_highlight`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getMessagesCount());
        // Counts and date go in as longs; getChats reads the counts back with getInt and the date
        // with getLong.
        stmt.bindLong(3, value.getLastMessagesCount());
        stmt.bindLong(4, value.getDate());
        // The chat's user comes from getTo and fills the same six user_ columns used for posts.
        final User _tmpTo = value.getTo();
        if (_tmpTo != null) {
          stmt.bindLong(5, _tmpTo.getId());
          if (_tmpTo.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpTo.getName());
          }
          if (_tmpTo.getToken() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpTo.getToken());
          }
          stmt.bindLong(8, _tmpTo.getPermission());
          final int _tmp;
          _tmp = _tmpTo.getCurrent() ? 1 : 0;
          stmt.bindLong(9, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpTo.getHighlight() ? 1 : 0;
          stmt.bindLong(10, _tmp_1);
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__deletionAdapterOfPost = new EntityDeletionOrUpdateAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // Deleting by id removes every row with that id and does nothing when none matches.
        return "DELETE FROM `posts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chats` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        // A null chat id binds NULL, and since id = NULL is never true in SQL, the delete then
        // removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new count and 2 the post id; updateCommentsCount binds in that
        // order.
        final String _query = "UPDATE posts SET comments_count = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostLastComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bound as count, date, id by updatePostLastComments.
        final String _query = "UPDATE posts SET last_comments_count = ?, date = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfResetPostLastComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE posts SET last_comments_count = 99999";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessagesCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bound as count, then chat id, by updateMessagesCount.
        final String _query = "UPDATE chats SET messages_count = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatLastMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bound as count, date, chat id by updateChatLastMessages.
        final String _query = "UPDATE chats SET last_messages_count = ?, date = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfResetChatLastMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chats SET last_messages_count = 99999";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is bound as a long, a string or NULL.
    return Collections.emptyList();
  }

  @Override
  public List<Chat> getChats() {
    final String _sql = "SELECT * FROM chats ORDER BY id DESC";
    // Zero bind arguments; the pooled query object goes back to the pool through release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard that fails if this blocking call runs inside a suspending transaction; every
    // method here starts with it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop, so a missing column throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
      final int _cursorIndexOfLastMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "last_messages_count");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfUserCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_current");
      final int _cursorIndexOfUserHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_highlight");
      // Sized to the row count, so the list never has to grow.
      final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
      // The cursor starts before the first row, so an empty table gives an empty list.
      while (_cursor.moveToNext()) {
        final Chat _item;
        final User _tmpTo;
        // The user is null only when all six user columns are NULL; if any one holds a value, a
        // User is built from all six.
        if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserToken) && _cursor.isNull(_cursorIndexOfUserPermission) && _cursor.isNull(_cursorIndexOfUserCurrent) && _cursor.isNull(_cursorIndexOfUserHighlight)) {
          _tmpTo = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfUserName);
          }
          final String _tmpToken;
          if (_cursor.isNull(_cursorIndexOfUserToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _cursor.getString(_cursorIndexOfUserToken);
          }
          final int _tmpPermission;
          _tmpPermission = _cursor.getInt(_cursorIndexOfUserPermission);
          final boolean _tmpCurrent;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUserCurrent);
          _tmpCurrent = _tmp != 0;
          final boolean _tmpHighlight;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserHighlight);
          _tmpHighlight = _tmp_1 != 0;
          _tmpTo = new User(_tmpId,_tmpName,_tmpToken,_tmpPermission,_tmpCurrent,_tmpHighlight);
        }
        // Chat is filled through setters after a no-argument constructor, while User is built in
        // one constructor call.
        _item = new Chat();
        final String _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId_1);
        final int _tmpMessagesCount;
        _tmpMessagesCount = _cursor.getInt(_cursorIndexOfMessagesCount);
        _item.setMessagesCount(_tmpMessagesCount);
        final int _tmpLastMessagesCount;
        _tmpLastMessagesCount = _cursor.getInt(_cursorIndexOfLastMessagesCount);
        _item.setLastMessagesCount(_tmpLastMessagesCount);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _item.setTo(_tmpTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateCommentsCount(final int id, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentsCount.acquire();
    int _argIndex = 1;
    // Binds in the order of the SQL placeholders: count at 1, id at 2.
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The result is the number of rows changed, 0 when no post has this id.
      final int _result = _stmt.executeUpdateDelete();
      // setTransactionSuccessful() is reached only after the update has run; endTransaction() and the
      // statement hand-back in finally run either way.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Handing the statement back lets the next call of this method acquire the same compiled
      // UPDATE.
      __preparedStmtOfUpdateCommentsCount.release(_stmt);
    }
  }

  @Override
  public int updateChatLastMessages(final String id, final int count, final long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatLastMessages.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, date);
    _argIndex = 3;
    // A null id binds NULL; because id = NULL is never true in SQL, no chat is updated and 0 is
    // returned.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding happens before beginTransaction, so only the execute step runs inside the
    // transaction.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChatLastMessages.release(_stmt);
    }
  }

  @Override
  public List<Post> getPosts() {
    // Same read as getChats, but the post id is an int, and category and text may be NULL.
    final String _sql = "SELECT * FROM posts ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
      final int _cursorIndexOfLastCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comments_count");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfUserCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_current");
      final int _cursorIndexOfUserHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_highlight");
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Post _item;
        final User _tmpUser;
        // The same all-NULL rule as for chats decides whether the post has a user.
        if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserToken) && _cursor.isNull(_cursorIndexOfUserPermission) && _cursor.isNull(_cursorIndexOfUserCurrent) && _cursor.isNull(_cursorIndexOfUserHighlight)) {
          _tmpUser = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfUserName);
          }
          final String _tmpToken;
          if (_cursor.isNull(_cursorIndexOfUserToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _cursor.getString(_cursorIndexOfUserToken);
          }
          final int _tmpPermission;
          _tmpPermission = _cursor.getInt(_cursorIndexOfUserPermission);
          final boolean _tmpCurrent;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUserCurrent);
          _tmpCurrent = _tmp != 0;
          final boolean _tmpHighlight;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserHighlight);
          _tmpHighlight = _tmp_1 != 0;
          _tmpUser = new User(_tmpId,_tmpName,_tmpToken,_tmpPermission,_tmpCurrent,_tmpHighlight);
        }
        _item = new Post();
        final int _tmpId_1;
        _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId_1);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final int _tmpCommentsCount;
        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        _item.setCommentsCount(_tmpCommentsCount);
        final int _tmpLastCommentsCount;
        _tmpLastCommentsCount = _cursor.getInt(_cursorIndexOfLastCommentsCount);
        _item.setLastCommentsCount(_tmpLastCommentsCount);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _item.setUser(_tmpUser);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateMessagesCount(final String id, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessagesCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    // Same NULL-id outcome as updateChatLastMessages: nothing matches and 0 is returned.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessagesCount.release(_stmt);
    }
  }

  @Override
  public int updatePostLastComments(final int id, final int count, final long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostLastComments.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, date);
    _argIndex = 3;
    // id is bound last because it fills the WHERE placeholder after count and date.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePostLastComments.release(_stmt);
    }
  }

  /**
   * Removes the row whose id equals post's id; a Post whose id is not stored leaves the table
   * unchanged.
   */
  @Override
  public void deletePost(final Post post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() follows only when the delete did not throw; endTransaction() always runs.
      __deletionAdapterOfPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as deletePost but keyed by the chat's string id, so a null id deletes nothing.
   */
  @Override
  public void deleteChat(final Chat chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChat.handle(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All chats are inserted in one transaction: if any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the earlier rows of this call.
   */
  @Override
  public long[] insertChats(final List<Chat> chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per chat, in list order; a row ignored by OR IGNORE reports -1.
      final long[] _result = __insertionAdapterOfChat.insertAndReturnIdsArray(chats);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as insertChats for posts: one transaction for the whole list, with ids returned in list
   * order.
   */
  @Override
  public long[] insertPosts(final List<Post> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfPost.insertAndReturnIdsArray(posts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
