/*
 * Caches the first value its factory produces and returns it on every later get, with
 * double-checked locking on volatile fields so concurrent callers share one value.
 */
package singleton;

import com.google.firebase.sessions.dagger.Lazy;
import com.google.firebase.sessions.dagger.internal.Factory;
import com.google.firebase.sessions.dagger.internal.Provider;

public final class DoubleCheckProvider implements Provider, Lazy
{
    /**
     * Sentinel for the empty state, so a null result can still be cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Factory factory;
    public volatile Object instance;

    public static Provider of(Factory provider)
    {
        // Already-caching providers are returned as they are, avoiding a second wrapper.
        if ((Object) provider instanceof DoubleCheckProvider)
        {
            return provider;
        }

        DoubleCheckProvider provider2 = new DoubleCheckProvider();
        provider2.instance = UNINITIALIZED;
        provider2.factory = provider;
        return provider2;
    }

    @Override
    public final Object get()
    {
        Object result = instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized)
        {

            synchronized (this)
            {
                result = instance;
                if (result == uninitialized)
                {
                    Object created = factory.get();
                    Object current = instance;
                    // A recursive get during factory.get may already have stored a value; the same
                    // object is accepted, a different one throws.
                    if (current == uninitialized || current == created)
                    {
                        instance = created;
                        result = created;
                        // Dropping the factory lets it and what it holds be collected.
                        factory = null;
                    }
                    else
                    {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: " + current + " & " + created + ". This is likely due to a circular dependency.");
                    }
                }
            }

        }

        return result;

    }
}
