/*
 * Supplies Boolean.TRUE on every call, ignoring any state or input.
 */
package app.repository;

import io.reactivex.rxjava3.functions.Supplier;

public final class TrueSupplier implements Supplier {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
}
