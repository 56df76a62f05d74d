package di.provider;

import com.google.android.datatransport.runtime.dagger.Lazy;
import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Caches the first value produced by the wrapped factory and returns that same value on every
 * later call.
 */
public final class DoubleCheckProvider<T> implements javax.inject.Provider<T>, Lazy<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile Factory<T> provider;
  public volatile Object instance;

  /**
   * Returns a {@link DoubleCheckProvider} wrapping the given {@link Factory}.
   */
  public static <T> Provider<T> of(Factory<T> delegate) {
    // Wrapping twice would add a second lock and cache for no gain, so an existing wrapper is
    // returned unchanged.
    if ((Object) delegate instanceof DoubleCheckProvider<?>) {
      return delegate;
    }
    DoubleCheckProvider<T> doubleCheck = new DoubleCheckProvider<T>();
    // The sentinel marks "not yet computed", which keeps a null produced by the factory
    // distinguishable from no value at all.
    doubleCheck.instance = UNINITIALIZED;
    doubleCheck.provider = delegate;
    return doubleCheck;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Reads the volatile field once without locking, so a call after initialization costs a single
    // read.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Reread under the lock because another thread may have stored the value between the first
        // check and acquiring the lock.
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // A reentrant call from the provider may already have stored a different value.
          Object current = instance;
          if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + current + " & " + result + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
