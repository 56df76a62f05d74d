/*
 * Declares an empty interface; implementing it adds no methods or obligations.
 */
package com.dalritia.binaryprefs.cache.provider;

public interface CacheProvider {
}
