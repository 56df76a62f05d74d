/*
 * Builds a table from each LocationProviderType ordinal to a case number. GPS maps to 1 and all
 * other entries stay 0. The NoSuchFieldError catch keeps the table usable if GPS is absent at run
 * time.
 */
package app.location;

/**
 * Switch table for {@link LocationProviderType}.
 */
public abstract class LocationProviderMapping {
    public static final int[] $SwitchMap$location$LocationProviderType;

    static {
        int[] mapping = new int[LocationProviderType.values().length];
        try {
            mapping[LocationProviderType.GPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$location$LocationProviderType = mapping;
    }
}
