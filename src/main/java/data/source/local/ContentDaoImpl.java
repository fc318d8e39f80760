package data.source.local;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.Chat;
import app.model.Post;
import app.model.User;

import m0.h_2;
import m0.i_2;
import m0.k0_2;
import m0.n0_2;
import m0.q0_2;

import q0.k_2;

public final class ContentDaoImpl implements ContentDao {
  private final k0_2 __db;

  private final i_2<Post> __insertionAdapterOfPost;

  private final i_2<Chat> __insertionAdapterOfChat;

  private final h_2<Post> __deletionAdapterOfPost;

  private final h_2<Chat> __deletionAdapterOfChat;

  private final q0_2 __preparedStmtOfUpdateCommentsCount;

  private final q0_2 __preparedStmtOfUpdatePostLastComments;

  private final q0_2 __preparedStmtOfResetPostLastComments;

  private final q0_2 __preparedStmtOfUpdateMessagesCount;

  private final q0_2 __preparedStmtOfUpdateChatLastMessages;

  private final q0_2 __preparedStmtOfResetChatLastMessages;

  public ContentDaoImpl(k0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPost = new i_2<Post>(__db) {
      @Override
      public String e() {
        // OR IGNORE keeps an existing row with the same id unchanged, so re-inserting a post never
        // overwrites its counts or date.
        return "INSERT OR IGNORE INTO `posts` (`id`,`category`,`text`,`comments_count`,`last_comments_count`,`date`,`user_id`,`user_name`,`user_token`,`user_permission`,`user_current`,`user_highlight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(k_2 stmt, Post value) {
        stmt.X(1, value.getId());
        if (value.getCategory() == null) {
          stmt.D(2);
        } else {
          stmt.p(2, value.getCategory());
        }
        if (value.getText() == null) {
          stmt.D(3);
        } else {
          stmt.p(3, value.getText());
        }
        stmt.X(4, value.getCommentsCount());
        stmt.X(5, value.getLastCommentsCount());
        stmt.X(6, value.getDate());
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          stmt.X(7, _tmpUser.getId());
          if (_tmpUser.getName() == null) {
            stmt.D(8);
          } else {
            stmt.p(8, _tmpUser.getName());
          }
          if (_tmpUser.getToken() == null) {
            stmt.D(9);
          } else {
            stmt.p(9, _tmpUser.getToken());
          }
          stmt.X(10, _tmpUser.getPermission());
          final int _tmp;
          // Booleans are stored as 1 and 0 and read back as true for any nonzero value.
          _tmp = _tmpUser.getCurrent() ? 1 : 0;
          stmt.X(11, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpUser.getHighlight() ? 1 : 0;
          stmt.X(12, _tmp_1);
        } else {
          stmt.D(7);
          stmt.D(8);
          stmt.D(9);
          stmt.D(10);
          stmt.D(11);
          stmt.D(12);
        }
      }
    };
    this.__insertionAdapterOfChat = new i_2<Chat>(__db) {
      @Override
      public String e() {
        // OR IGNORE keeps an existing chat row with the same id unchanged.
        return "INSERT OR IGNORE INTO `chats` (`id`,`messages_count`,`last_messages_count`,`date`,`user_id`,`user_name`,`user_token`,`user_permission`,`user_current`,`user_highlight`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(k_2 stmt, Chat value) {
        if (value.getId() == null) {
          stmt.D(1);
        } else {
          stmt.p(1, value.getId());
        }
        stmt.X(2, value.getMessagesCount());
        stmt.X(3, value.getLastMessagesCount());
        stmt.X(4, value.getDate());
        final User _tmpTo = value.getTo();
        if (_tmpTo != null) {
          stmt.X(5, _tmpTo.getId());
          if (_tmpTo.getName() == null) {
            stmt.D(6);
          } else {
            stmt.p(6, _tmpTo.getName());
          }
          if (_tmpTo.getToken() == null) {
            stmt.D(7);
          } else {
            stmt.p(7, _tmpTo.getToken());
          }
          stmt.X(8, _tmpTo.getPermission());
          final int _tmp;
          _tmp = _tmpTo.getCurrent() ? 1 : 0;
          stmt.X(9, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpTo.getHighlight() ? 1 : 0;
          stmt.X(10, _tmp_1);
        } else {
          stmt.D(5);
          stmt.D(6);
          stmt.D(7);
          stmt.D(8);
          stmt.D(9);
          stmt.D(10);
        }
      }
    };
    this.__deletionAdapterOfPost = new h_2<Post>(__db) {
      @Override
      public String e() {
        return "DELETE FROM `posts` WHERE `id` = ?";
      }

      @Override
      public void i(k_2 stmt, Post value) {
        // Only the id is bound; no other field of the passed post affects which row is deleted.
        stmt.X(1, value.getId());
      }
    };
    this.__deletionAdapterOfChat = new h_2<Chat>(__db) {
      @Override
      public String e() {
        return "DELETE FROM `chats` WHERE `id` = ?";
      }

      @Override
      public void i(k_2 stmt, Chat value) {
        // A null id binds NULL, and "id = NULL" matches no row in SQL, so nothing is deleted.
        if (value.getId() == null) {
          stmt.D(1);
        } else {
          stmt.p(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateCommentsCount = new q0_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE posts SET comments_count = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostLastComments = new q0_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE posts SET last_comments_count = ?, date = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfResetPostLastComments = new q0_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE posts SET last_comments_count = 99999";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessagesCount = new q0_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE chats SET messages_count = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatLastMessages = new q0_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE chats SET last_messages_count = ?, date = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfResetChatLastMessages = new q0_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE chats SET last_messages_count = 99999";
        return _query;
      }
    };
  }

  /**
   * Every column maps to an int, long or string, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Chat> getChats() {
    final String _sql = "SELECT * FROM chats ORDER BY id DESC";
    final n0_2 _statement = n0_2.i(_sql, 0);
    __db.d();
    final Cursor _cursor = o0.b_2.b(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the order of columns returned by SELECT *
      // does not matter.
      final int _cursorIndexOfId = o0.a_2.e(_cursor, "id");
      final int _cursorIndexOfMessagesCount = o0.a_2.e(_cursor, "messages_count");
      final int _cursorIndexOfLastMessagesCount = o0.a_2.e(_cursor, "last_messages_count");
      final int _cursorIndexOfDate = o0.a_2.e(_cursor, "date");
      final int _cursorIndexOfUserId = o0.a_2.e(_cursor, "user_id");
      final int _cursorIndexOfUserName = o0.a_2.e(_cursor, "user_name");
      final int _cursorIndexOfUserToken = o0.a_2.e(_cursor, "user_token");
      final int _cursorIndexOfUserPermission = o0.a_2.e(_cursor, "user_permission");
      final int _cursorIndexOfUserCurrent = o0.a_2.e(_cursor, "user_current");
      final int _cursorIndexOfUserHighlight = o0.a_2.e(_cursor, "user_highlight");
      final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chat _item;
        final User _tmpTo;
        // The user is rebuilt only if at least one user column is non-null, matching how the
        // insert writes a missing user.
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
    __db.d();
    final k_2 _stmt = __preparedStmtOfUpdateCommentsCount.b();
    // Arguments bind in the order of the placeholders: count first, then id.
    int _argIndex = 1;
    _stmt.X(_argIndex, count);
    _argIndex = 2;
    _stmt.X(_argIndex, id);
    __db.e();
    try {
      final int _result = _stmt.w();
      // z() is reached only after the update has run; i() and the statement hand-back in finally
      // run either way.
      __db.z();
      return _result;
    } finally {
      __db.i();
      // The same prepared statement object is reused across calls, so it is handed back on every
      // exit path.
      __preparedStmtOfUpdateCommentsCount.h(_stmt);
    }
  }

  @Override
  public int updateChatLastMessages(final String id, final int count, final long date) {
    __db.d();
    final k_2 _stmt = __preparedStmtOfUpdateChatLastMessages.b();
    // Placeholder order is count, date, id; swapping the first two writes the date into the count
    // column.
    int _argIndex = 1;
    _stmt.X(_argIndex, count);
    _argIndex = 2;
    _stmt.X(_argIndex, date);
    _argIndex = 3;
    // A null chat id matches no row, so the call changes nothing.
    if (id == null) {
      _stmt.D(_argIndex);
    } else {
      _stmt.p(_argIndex, id);
    }
    __db.e();
    try {
      final int _result = _stmt.w();
      __db.z();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfUpdateChatLastMessages.h(_stmt);
    }
  }

  @Override
  public List<Post> getPosts() {
    final String _sql = "SELECT * FROM posts ORDER BY id DESC";
    final n0_2 _statement = n0_2.i(_sql, 0);
    __db.d();
    final Cursor _cursor = o0.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = o0.a_2.e(_cursor, "id");
      final int _cursorIndexOfCategory = o0.a_2.e(_cursor, "category");
      final int _cursorIndexOfText = o0.a_2.e(_cursor, "text");
      final int _cursorIndexOfCommentsCount = o0.a_2.e(_cursor, "comments_count");
      final int _cursorIndexOfLastCommentsCount = o0.a_2.e(_cursor, "last_comments_count");
      final int _cursorIndexOfDate = o0.a_2.e(_cursor, "date");
      final int _cursorIndexOfUserId = o0.a_2.e(_cursor, "user_id");
      final int _cursorIndexOfUserName = o0.a_2.e(_cursor, "user_name");
      final int _cursorIndexOfUserToken = o0.a_2.e(_cursor, "user_token");
      final int _cursorIndexOfUserPermission = o0.a_2.e(_cursor, "user_permission");
      final int _cursorIndexOfUserCurrent = o0.a_2.e(_cursor, "user_current");
      final int _cursorIndexOfUserHighlight = o0.a_2.e(_cursor, "user_highlight");
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Post _item;
        final User _tmpUser;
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
        // Post ids are read as ints, unlike chat ids, which are strings.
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
    __db.d();
    final k_2 _stmt = __preparedStmtOfUpdateMessagesCount.b();
    int _argIndex = 1;
    _stmt.X(_argIndex, count);
    _argIndex = 2;
    if (id == null) {
      _stmt.D(_argIndex);
    } else {
      _stmt.p(_argIndex, id);
    }
    __db.e();
    try {
      final int _result = _stmt.w();
      __db.z();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfUpdateMessagesCount.h(_stmt);
    }
  }

  @Override
  public int updatePostLastComments(final int id, final int count, final long date) {
    __db.d();
    final k_2 _stmt = __preparedStmtOfUpdatePostLastComments.b();
    int _argIndex = 1;
    _stmt.X(_argIndex, count);
    _argIndex = 2;
    _stmt.X(_argIndex, date);
    _argIndex = 3;
    _stmt.X(_argIndex, id);
    __db.e();
    try {
      final int _result = _stmt.w();
      __db.z();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfUpdatePostLastComments.h(_stmt);
    }
  }

  @Override
  public void deletePost(final Post post) {
    __db.d();
    __db.e();
    try {
      // The z() call follows only when the delete did not throw; i() always runs.
      __deletionAdapterOfPost.j(post);
      __db.z();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteChat(final Chat chat) {
    __db.d();
    __db.e();
    try {
      __deletionAdapterOfChat.j(chat);
      __db.z();
    } finally {
      __db.i();
    }
  }

  @Override
  public long[] insertChats(final List<Chat> chats) {
    __db.d();
    __db.e();
    try {
      // Ids rejected by OR IGNORE still take a slot in the returned array, one entry per chat in
      // list order.
      final long[] _result = __insertionAdapterOfChat.k(chats);
      __db.z();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public long[] insertPosts(final List<Post> posts) {
    __db.d();
    __db.e();
    try {
      // One result per post, in the order of the list passed in.
      final long[] _result = __insertionAdapterOfPost.k(posts);
      __db.z();
      return _result;
    } finally {
      __db.i();
    }
  }
}
