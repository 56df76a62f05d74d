/*
 * Bidirectional read-only cursor over a TariffInterfaceMapping list that fetches elements by
 * index. position sits between elements and ranges from 0 to size; next reads at position and then
 * advances, while previous steps back and then reads.
 */
package app.collect;

import checks.EnumEntriesFactory;

import com.google.android.gms.internal.location.a0_2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends a0_2 implements ListIterator {
    /**
     * The size is captured once, so the cursor ignores any later change in the list's length.
     */
    public final int size;
    public int position;
    public final TariffInterfaceMapping list;


    public IndexedListIterator(TariffInterfaceMapping list, int i) {
        super(1);
        int size = list.size();
        // An index equal to size is allowed and starts the cursor after the last element; with
        // size 3 and i 3, hasNext is false and previous returns index 2.
        EnumEntriesFactory.checkPositionIndex(i, size);
        this.size = size;
        this.position = i;
        this.list = list;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object obj) {
        // Adding is refused, and set below throws as well, so the cursor never changes the list.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.position;
        this.position = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i2 = this.position - 1;
        this.position = i2;
        return elementAt(i2);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
