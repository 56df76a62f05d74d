/*
 * Read-only view that shows a forward list in reverse order: index i maps to forward index size -
 * 1 - i, and reversing this view again gives back the forward list itself.
 */
package app.collect;

import checks.EnumEntriesFactory;

public final class ReversedList extends TariffInterfaceMapping {
    public final transient TariffInterfaceMapping forwardList;

    public ReversedList(TariffInterfaceMapping tariffInterfaceMapping) {
        this.forwardList = tariffInterfaceMapping;

    }

    @Override
    public final boolean contains(Object obj) {
        return this.forwardList.contains(obj);
    }

    public final Object get(int i) {
        TariffInterfaceMapping tariffInterfaceMapping = this.forwardList;
        EnumEntriesFactory.checkElementIndex(i, tariffInterfaceMapping.size());
        // With size 5, index 0 reads forward index 4 and index 4 reads forward index 0.
        return tariffInterfaceMapping.get((tariffInterfaceMapping.size() - 1) - i);
    }

    @Override
    public final int indexOf(Object obj) {
        TariffInterfaceMapping tariffInterfaceMapping = this.forwardList;
        // The first match in reverse order is the last match going forward; for forward [a, b, a],
        // lastIndexOf(a) is 2, so indexOf(a) here is 3 - 1 - 2 = 0.
        int lastIndexOf = tariffInterfaceMapping.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (tariffInterfaceMapping.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    public final int lastIndexOf(Object obj) {
        TariffInterfaceMapping tariffInterfaceMapping = this.forwardList;
        int indexOf = tariffInterfaceMapping.indexOf(obj);
        if (indexOf >= 0) {
            return (tariffInterfaceMapping.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final TariffInterfaceMapping reverse() {
        return this.forwardList;
    }

    public final TariffInterfaceMapping subList(int i, int i2) {
        TariffInterfaceMapping tariffInterfaceMapping = this.forwardList;
        EnumEntriesFactory.checkPositionIndexes(i, i2, tariffInterfaceMapping.size());
        // The reversed range [i, i2) is the forward range [size - i2, size - i) read backwards;
        // with size 5, subList(1, 3) takes forward indexes 2 to 4 and reverses them.
        return tariffInterfaceMapping.subList(tariffInterfaceMapping.size() - i2, tariffInterfaceMapping.size() - i).reverse();
    }

    public final int size() {
        return this.forwardList.size();
    }
}
