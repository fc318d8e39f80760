package app.tasks;

import q0.g_2;

public abstract class AbstractTask {
    public final int maxSize, minSize;

    /**
     * Arguments come min first, the reverse of the field declaration order.
     */
    public AbstractTask(final int minSize, final int maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    public abstract void dispatch(final g_2 transaction);
}
