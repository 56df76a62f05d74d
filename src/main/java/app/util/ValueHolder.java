/*
 * Pairs one fixed value with a mutable boolean flag that starts false.
 */
package app.util;

public final class ValueHolder {
    public final Object value;
    public boolean flag;

    public ValueHolder(Object from) {
        this.value = from;
    }
}
