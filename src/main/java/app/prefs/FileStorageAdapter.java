/*
 * Implements the binary-prefs FileAdapter on top of two directories that it takes from a binding
 * object.
 */
package app.prefs;

import com.dalritia.binaryprefs.file.adapter.FileAdapter;

import appset.FragmentMyOrdersBinding;

import java.io.File;

public final class FileStorageAdapter implements FileAdapter {

    /**
     * Shared so each failed listing returns the same zero-length array instead of allocating a new
     * one.
     */
    public static final String[] EMPTY_NAMES = new String[0];

    public final File primaryDir;

    public final File secondaryDir;

    public FileStorageAdapter(FragmentMyOrdersBinding fragmentMyOrdersBinding) {
        // The fields are cast to File, so the constructor throws ClassCastException if the binding
        // holds another type.
        this.primaryDir = (File) fragmentMyOrdersBinding.primaryDirectory;
        this.secondaryDir = (File) fragmentMyOrdersBinding.secondaryDirectory;
    }

    // Falls back to an empty array when the directory cannot be listed.
    public final String[] listNames() {
        // Only primaryDir is listed; File.list returns null when the path is not a directory or an
        // I/O error occurs.
        String[] names = this.primaryDir.list();
        return names == null ? EMPTY_NAMES : names;
    }
}
