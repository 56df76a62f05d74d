/*
 * Declares read operations: getAll returning a raw Map, f taking a default value and a key, and
 * contains.
 */
package com.dalritia.binaryprefs.fetch;

import java.util.Map;

public interface FetchStrategy {
    Map getAll();
    Object f(Object defaultValue, String key);
    boolean contains(String key);
}
