/*
 * Turns a numeric state id into an OrderState, falling back to OrderState.DEFAULT when nothing
 * matches.
 */
package app.constants2;

public final class OrderStateLookup {

    public static OrderState fromStateId(int stateId) {
        OrderState[] values = OrderState.values();

        OrderState state = null;
        int length = values.length;
        int i = 0;

        // The constants are scanned in declaration order; a constant whose id is null is skipped,
        // and the first equal id wins.
        while (true) {
            if (i >= length) {
                break;
            }
            OrderState desiredState = values[i];
            Integer currentStateId = desiredState.getStateId();
            if (currentStateId != null && currentStateId.intValue() == stateId) {
                state = desiredState;
                break;
            }
            i++;
        }

        // An id that no constant carries, negative ones included, gives DEFAULT rather than null.
        return state == null ? OrderState.DEFAULT : state;
    }
}
