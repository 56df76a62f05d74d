package com.dalritia.binaryprefs;

import android.content.SharedPreferences;

/**
 * Keeps the SharedPreferences contract, so it can be used anywhere that type is expected.
 */
public interface Preferences extends SharedPreferences {
}
