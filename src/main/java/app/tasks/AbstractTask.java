/*
 * Base for tasks that carry final min and max sizes and do their work in dispatch on the
 * SupportSQLiteDatabase passed in.
 */
package app.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AbstractTask {
    public final int maxSize, minSize;

    public AbstractTask(final int minSize, final int maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    public abstract void dispatch(final SupportSQLiteDatabase transaction);
}
