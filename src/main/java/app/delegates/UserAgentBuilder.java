/*
 * Builds a user-agent string of name/version tokens. The libraries given at construction are
 * formatted once into a fixed base, and each getUserAgent call appends whatever the registry
 * currently holds.
 */
package app.delegates;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentBuilder implements UserAgentPublisher {

    public final String baseAgent;

    public final TaggedDelegate registry;

    public UserAgentBuilder(Set<LibraryVersion> libraries, TaggedDelegate registry) {
        this.baseAgent = formatVersions(libraries);
        this.registry = registry;
    }

    /**
     * Joins each entry as name/version, separated by single spaces, in the set's iteration order.
     * For example, {(a,1),(b,2)} gives "a/1 b/2", and an empty set gives an empty string.
     */
    public static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder libs = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            libs.append(version.libraryName)
                    .append('/')
                    .append(version.version);
            if (iterator.hasNext()) {
                libs.append(' ');
            }
        }
        return libs.toString();
    }

    @Override
    public String getUserAgent() {
        TaggedDelegate registrar = registry;
        Set<LibraryVersion> set;
        // Locks the registry's set only while wrapping it. The unmodifiable view reads through to
        // the live set, so the emptiness test below sees current contents without copying.
        synchronized ((HashSet) registrar.libraryVersions) {
            set = Collections.unmodifiableSet((HashSet) registrar.libraryVersions);
        }
        if (set.isEmpty()) {
            return baseAgent;
        } else {
            // Append the globally registered versions to the base agent string.
            return baseAgent + ' ' + formatVersions(registrar.snapshotSet());
        }
    }
}
