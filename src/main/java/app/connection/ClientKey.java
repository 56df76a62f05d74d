/*
 * Value key that identifies a service binding by package name, a fixed default package string and
 * a direct-bind flag. ConnectionManager's connections map is keyed by it and its handler messages
 * carry it, so equals and hashCode must stay consistent.
 */
package app.connection;

import java.util.Arrays;

public final class ClientKey {
    public final String packageName;
    public final String defaultPackage;
    public final boolean supportsDirectBind;

    public ClientKey(String packageName, boolean isForInternalUse) {
        Checks.checkNotEmpty(packageName);
        this.packageName = packageName;
        String str = "com.google.android.gms";
        Checks.checkNotEmpty(str);
        this.defaultPackage = str;
        this.supportsDirectBind = isForInternalUse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ClientKey)) return false;
        ClientKey k = (ClientKey)obj;
        // Two keys match when their package names, default packages and direct-bind flags all
        // match.
        return Checks.equal(this.packageName, k.packageName) && Checks.equal(this.defaultPackage, k.defaultPackage) && Checks.equal(null, null) && this.supportsDirectBind == k.supportsDirectBind;
    }

    public final int hashCode() {
        // Hashes the same three fields plus fixed entries, so keys that are equal hash alike.
        return Arrays.hashCode(new Object[]{this.packageName, this.defaultPackage, null, 4225, Boolean.valueOf(this.supportsDirectBind)});
    }

    public final String toString() {
        String str = this.packageName;
        // A null package name throws instead of printing.
        if (str == null) {
            Checks.checkNotNull(null);
            throw null;
        }
        return str;
    }
}
