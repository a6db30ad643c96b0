package app.collections;

/**
 * A collection of at most one element that counts its changes, so that its iterator (CheckedIterator)
 * can tell when it was changed under it.
 */
public final class CommentsHeaderViewHolder {
    public Object element;
    public int modCount;

    public CommentsHeaderViewHolder(Object element) {
        this.element = element;
    }

    public static int getModCount(CommentsHeaderViewHolder collection) {
        return collection.modCount;
    }

    public static int currentModCount(CommentsHeaderViewHolder collection) {
        return collection.modCount;
    }

    public static int reportedModCount(CommentsHeaderViewHolder collection) {
        return collection.modCount;
    }

    public void clear() {
        element = null;
        modCount++;
    }
}
