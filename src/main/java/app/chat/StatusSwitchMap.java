/*
 * Holds a table from OrderState ordinals to case numbers 1, 2 and 3 for SET, WAIT and WORK; every
 * other state keeps the default 0.
 */
package app.chat;

import app.constants2.OrderState;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$constants2$OrderState;

    static {
        int[] map = new int[OrderState.values().length];
        // If a constant is absent at run time, NoSuchFieldError is caught and that slot stays 0.
        try {
            map[OrderState.SET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.WAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.WORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$constants2$OrderState = map;
    }
}
