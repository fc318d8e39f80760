package data.source.local

import androidx.room.RoomDatabase

/** The local store of the posts the user follows and of the user's chats. */
abstract class AppDatabase : RoomDatabase() {
    /**
     * One DAO serves both tables; AppDatabase_Impl creates it once.
     */
    abstract fun contentDao(): ContentDao
}
