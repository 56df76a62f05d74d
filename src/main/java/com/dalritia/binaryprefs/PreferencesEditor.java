/*
 * Narrows the return type of every SharedPreferences.Editor mutator to PreferencesEditor, so
 * chained calls keep access to putPersistable without casts. The only method it adds is
 * putPersistable; commit and apply are inherited unchanged from the Android editor.
 */
package com.dalritia.binaryprefs;

import android.content.SharedPreferences;

import com.dalritia.binaryprefs.serialization.serializer.persistable.Persistable;

import java.util.Set;

public interface PreferencesEditor extends SharedPreferences.Editor {
    PreferencesEditor putPersistable(String key, Persistable value);

    @Override
    PreferencesEditor putString(String key, String value);

    @Override
    PreferencesEditor putStringSet(String key, Set<String> values);

    @Override
    PreferencesEditor putInt(String key, int value);

    @Override
    PreferencesEditor putLong(String key, long value);

    @Override
    PreferencesEditor putFloat(String key, float value);

    @Override
    PreferencesEditor putBoolean(String key, boolean value);

    @Override
    PreferencesEditor remove(String key);

    @Override
    PreferencesEditor clear();
}
