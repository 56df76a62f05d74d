/*
 * List backed by an array in which only the first length slots count as elements. The array and
 * its bounds are exposed so that views can work on it directly.
 */
package app.collect;

import java.util.Objects;

import checks.EnumEntriesFactory;

public final class RegularImmutableList extends TariffInterfaceMapping {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;


    public RegularImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int length = this.length;
        // The target must have room for at least length slots from index 0, and the return value
        // is the number of elements written.
        System.arraycopy(objArr2, 0, objArr, 0, length);
        return length + 0;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length rather than the array size, so spare slots past
        // length stay unreachable.
        EnumEntriesFactory.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // A null slot is rejected with NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    public final int size() {
        return this.length;
    }

}
