package app.ui.callbacks;

public final class IndexedChoice extends Selection {
    /**
     * The index is fixed when the object is built and never changes.
     */
    public final int index;

    public IndexedChoice(int i) {
        this.index = i;
    }
}
