package com.dalritia.binaryprefs;

// Stand-in for the BinaryPrefs library (filed here as com.dalritia.binaryprefs, not served):
// the members the app calls, storing values in one file in the app's files directory.

import android.content.Context;
import android.content.SharedPreferences;

import com.dalritia.binaryprefs.serialization.serializer.persistable.Persistable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the app's binary preferences: the "default" store in the app's files directory, with
 * the Persistable classes registered by key and the entries of older SharedPreferences moved in.
 */
public final class BinaryPreferencesBuilder {
    private final File directory;
    private final String name = "default";
    private final Map<String, Class<? extends Persistable>> persistables = new HashMap<>();
    private final List<SharedPreferences> migrations = new ArrayList<>();

    public BinaryPreferencesBuilder(Context context) {
        this.directory = new File(context.getFilesDir(), "preferences");
    }

    /** Each key can be registered once; a second registration throws, even for the same class. */
    public BinaryPreferencesBuilder registerPersistable(String key, Class<? extends Persistable> type) {
        if (persistables.containsKey(key)) {
            throw new UnsupportedOperationException("Registry already contains '" + type.getName()
                    + "' class for '" + key + "' key. Please, don't add persistable by similar key twice.");
        }
        persistables.put(key, type);
        return this;
    }

    /** The entries of the source are copied in on build, and the source is cleared after. */
    public BinaryPreferencesBuilder migrateFrom(SharedPreferences source) {
        migrations.add(source);
        return this;
    }

    public Preferences build() {
        BinaryPreferences preferences = new BinaryPreferences(new File(directory, name), persistables);
        for (SharedPreferences source : migrations) {
            Map<String, ?> all = source.getAll();
            if (all.isEmpty()) {
                continue;
            }
            BinaryPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                editor.putValue(entry.getKey(), entry.getValue());
            }
            if (editor.commit()) {
                source.edit().clear().commit();
            }
        }
        return preferences;
    }
}
