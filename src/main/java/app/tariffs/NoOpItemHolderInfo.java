/*
 * Provides one shared instance of holder info, with no fields, for item animations.
 */
package app.tariffs;

public final class NoOpItemHolderInfo extends TariffItemInfo {
    public static final NoOpItemHolderInfo instance = new NoOpItemHolderInfo();
}
