/*
 * Builds a lookup from MainInterface ordinals to switch case numbers, so a switch on that enum can
 * index an array.
 */
package app.mvp.collection;

import com.gartebex.models.ui.MainInterface;

public abstract class MainInterfaceSwitchMap {
    // Maps MainInterface constants to switch case numbers
    public static final int[] $SwitchMap$com$gartebex$models$ui$MainInterface;

    static {
        int[] is = new int[MainInterface.values().length];
        // If SIMPLE is missing at run time, the error is swallowed and every slot stays zero.
        try {
            is[MainInterface.SIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gartebex$models$ui$MainInterface = is;
    }
}
