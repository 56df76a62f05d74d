package app.constants2

import com.gartebex.client.by7204.R
import com.gartebex.models.ui.DefaultMapCustomizingOrderState

/*
 * How the order screen shows each state of an order: the search animation, its buttons, the
 * extra text, and the map's layout for the state.
 */

/** The search animation runs while no car is assigned yet. */
val OrderState.isShowAnimation: Boolean
    get() = this == OrderState.START || this == OrderState.CREATE

/** The order may be deleted until the ride has begun. */
val OrderState.isShowButtonDeleteOrder: Boolean
    get() = this == OrderState.CREATE || this == OrderState.RESERVED || this == OrderState.PRE_ORDER ||
        this == OrderState.SET || this == OrderState.WAIT

/** The zoom buttons are shown while a car is on its way or on the ride. */
val OrderState.isShowButtonZoomMaps: Boolean
    get() = this == OrderState.SET || this == OrderState.WAIT || this == OrderState.WORK

/** The text under the state's own text; PRE_ORDER's takes the order time. */
val OrderState.stateAdditionalText: Int?
    get() = if (this == OrderState.PRE_ORDER) R.string.order_for else null

/**
 * The map's layout for the state: before a car is assigned the nearby cars and the pickup flag,
 * while the car comes the pickup flag and the driver, on the ride the route's points and the
 * driver. Ended states have none.
 */
val OrderState.defaultMapCustomizingOrderState: DefaultMapCustomizingOrderState?
    get() = when (this) {
        // START is not listed, so it gets null, like the ended states and DEFAULT. This row
        // differs from SET and WAIT only in the third and last arguments.
        OrderState.CREATE, OrderState.RESERVED, OrderState.PRE_ORDER -> DefaultMapCustomizingOrderState(
            false, null, true, true, null, false, null, null, true, null, false)
        // Same as the row above, except that the third argument is false and the last is true.
        OrderState.SET, OrderState.WAIT -> DefaultMapCustomizingOrderState(
            false, null, false, true, null, false, null, null, true, null, true)
        // Compared with SET and WAIT, the fourth and ninth arguments become false and the sixth
        // becomes true.
        OrderState.WORK -> DefaultMapCustomizingOrderState(
            false, null, false, false, null, true, null, null, false, null, true)
        else -> null
    }
