/*
 * Immutable pair of ints with no equals or hashCode override, so comparison is by identity.
 */
package app.geometry;

public final class Pair2 {
   
    public final int first;
   
    public final int second;
   
    public Pair2(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
