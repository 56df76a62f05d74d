/*
 * Implements ConfigDataSource without adding any fields or methods of its own.
 */
package app.repository;

import com.gartebex.data.repositories.ConfigDataSource;

public final class ConfigRepository implements ConfigDataSource {
}
