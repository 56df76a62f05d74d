/*
 * View of length elements of a delegate list, starting at offset. Every index and internal-array
 * bound is shifted by that offset before reaching the delegate.
 */
package app.collect;

import java.util.Objects;

import checks.EnumEntriesFactory;

public final class SubList extends TariffInterfaceMapping {
    public final transient int length;
    public final TariffInterfaceMapping delegate;
    public final transient int offset;

    /**
     * Bounds are not checked here; the caller must keep offset + length within the delegate.
     */
    public SubList(TariffInterfaceMapping tariffInterfaceMapping, int i, int i2) {
        super();
        Objects.requireNonNull(tariffInterfaceMapping);
        this.delegate = tariffInterfaceMapping;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        // With delegate start 2, offset 3 and length 4, the view covers array slots 5 up to 9,
        // with the end exclusive.
        return this.delegate.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.delegate.internalArrayStart() + this.offset;
    }

    public final Object get(int i) {
        EnumEntriesFactory.checkElementIndex(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    public final TariffInterfaceMapping subList(int i, int i2) {
        EnumEntriesFactory.checkPositionIndexes(i, i2, this.length);
        TariffInterfaceMapping tariffInterfaceMapping = this.delegate;
        int i3 = this.offset;
        // Asks the delegate for the shifted range instead of wrapping this view again: with offset
        // 3, subList(1, 2) becomes delegate.subList(4, 5).
        return tariffInterfaceMapping.subList(i + i3, i2 + i3);
    }

    public final int size() {
        return this.length;
    }
}
