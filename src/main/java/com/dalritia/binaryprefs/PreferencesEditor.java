package com.dalritia.binaryprefs;

import android.content.SharedPreferences;

/**
 * Keeps the SharedPreferences.Editor contract, so existing editor callers work unchanged.
 */
public interface PreferencesEditor extends SharedPreferences.Editor {
}
