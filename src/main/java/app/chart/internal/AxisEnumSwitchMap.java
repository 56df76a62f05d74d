/*
 * Holds three lookup tables that turn the ordinal of an Orientation, HorizontalAlignment or
 * VerticalAlignment constant into a fixed case number starting at 1. All three are filled once
 * when the class is first loaded. A switch can then branch on a stored number that does not depend
 * on the order in which the enum declares its constants.
 */
package app.chart.internal;

import alignment.HorizontalAlignment;
import alignment.Orientation;
import alignment.VerticalAlignment;

public abstract class AxisEnumSwitchMap {
    /**
     * Indexed by ordinal: VERTICAL maps to 1 and HORIZONTAL to 2, and any other constant keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$alignment$Orientation;
    public static final int[] $SwitchMap$alignment$HorizontalAlignment;
    public static final int[] $SwitchMap$alignment$VerticalAlignment;

    static {
        // Sized from values(), so every constant present at run time has a slot and no ordinal can
        // fall outside the array.
        int[] iArr = new int[Orientation.values().length];
        $SwitchMap$alignment$Orientation = iArr;
        // Each assignment has its own try. If a constant is absent from the enum class loaded at
        // run time, the NoSuchFieldError is swallowed, that slot stays 0, and the other constants
        // are still filled.
        try {
            iArr[Orientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$alignment$Orientation[Orientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        int[] iArr2 = new int[HorizontalAlignment.values().length];
        $SwitchMap$alignment$HorizontalAlignment = iArr2;
        try {
            iArr2[HorizontalAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$alignment$HorizontalAlignment[HorizontalAlignment.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$alignment$HorizontalAlignment[HorizontalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        int[] iArr3 = new int[VerticalAlignment.values().length];
        $SwitchMap$alignment$VerticalAlignment = iArr3;
        try {
            iArr3[VerticalAlignment.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$alignment$VerticalAlignment[VerticalAlignment.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
