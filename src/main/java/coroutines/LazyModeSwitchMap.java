/*
 * Builds a table from each LazyMode ordinal to 1, 2 or 3 in declaration order; each store sits in
 * its own try, so a constant that throws NoSuchFieldError leaves its slot at 0.
 */
package coroutines;

public abstract class LazyModeSwitchMap {
    public static final int[] $SwitchMap$coroutines$LazyMode;

    static {
        int[] ordinals = new int[LazyMode.values().length];
        try {
            ordinals[LazyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LazyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LazyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coroutines$LazyMode = ordinals;
    }
}
