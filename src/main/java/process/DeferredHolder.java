/*
 * Holds a single Deferred in a final field set by the constructor.
 */
package process;

import com.google.firebase.inject.Deferred;

public final class DeferredHolder {
    public final Deferred deferred;

    public DeferredHolder(Deferred deferred) {
        this.deferred = deferred;
    }
}
