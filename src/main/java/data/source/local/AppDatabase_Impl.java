/*
 * Opens the local SQLite database for Room and creates its two tables: posts keyed by an int id
 * and chats keyed by a text id, each carrying the same nullable user columns. Room calls
 * createOpenHelper when the database is first opened and createInvalidationTracker to learn which
 * tables to watch. contentDao hands out one ContentDaoImpl shared by every caller.
 */
package data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The Room implementation of AppDatabase, found by Room.databaseBuilder under this name. The
 * tables hold the columns that ContentDaoImpl reads and writes.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Shared by both tables, so a user column added here appears in each; every user column is
     * nullable, letting a row have no user.
     */
    private static final String USER_COLUMNS = "`user_id` INTEGER, `user_name` TEXT, `user_token` TEXT, "
            + "`user_permission` INTEGER, `user_current` INTEGER, `user_highlight` INTEGER";

    private volatile ContentDao contentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is the schema version Room compares with the stored one to decide whether a
        // migration is needed.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER NOT NULL, `category` TEXT, `text` TEXT, "
                        + "`comments_count` INTEGER NOT NULL, `last_comments_count` INTEGER NOT NULL, "
                        + "`date` INTEGER NOT NULL, " + USER_COLUMNS + ", PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` TEXT NOT NULL, `messages_count` INTEGER NOT NULL, "
                        + "`last_messages_count` INTEGER NOT NULL, `date` INTEGER NOT NULL, " + USER_COLUMNS
                        + ", PRIMARY KEY(`id`))");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `posts`");
                db.execSQL("DROP TABLE IF EXISTS `chats`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Hands the opened database to Room and starts the invalidation tracker on it,
                // which table observers depend on.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "content-1", "content-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are listed, so observers of either are told when its rows change.
        return new InvalidationTracker(this, "posts", "chats");
    }

    @Override
    public void clearAllTables() {
        // Deletes rows only; the tables and their schema stay.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `posts`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `chats`");
    }

    @Override
    public ContentDao contentDao() {
        // Checked twice around the lock on a volatile field, so concurrent first calls still build
        // a single DAO.
        if (contentDao == null) {
            synchronized (this) {
                if (contentDao == null) {
                    contentDao = new ContentDaoImpl(this);
                }
            }
        }
        return contentDao;
    }
}
