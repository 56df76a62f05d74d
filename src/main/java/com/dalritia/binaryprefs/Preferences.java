/*
 * Extends Android SharedPreferences so that edit returns the narrower editor type, and adds a
 * getter for Persistable values that takes a default.
 */
package com.dalritia.binaryprefs;

import android.content.SharedPreferences;

import com.dalritia.binaryprefs.serialization.serializer.persistable.Persistable;

public interface Preferences extends SharedPreferences {
    @Override
    PreferencesEditor edit();

    <T extends Persistable> T getPersistable(String key, T defValue);
}
