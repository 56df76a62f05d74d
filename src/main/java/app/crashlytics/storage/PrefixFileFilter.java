/*
 * FilenameFilter that accepts a name only when it begins with the stored prefix, compared
 * case-sensitively; the directory argument is ignored.
 */
package app.crashlytics.storage;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return str.startsWith(this.prefix);
    }
}
