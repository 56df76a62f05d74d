/*
 * Gives each kind of balance transaction a drawable icon and a message string resource for
 * display. Different kinds can share an icon and message, so the constant itself, not its
 * resources, must be used to tell transactions apart.
 */
package app.constants2;

import kotlin.enums.EnumEntriesKt;

import com.gartebex.client.by7204.R;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum TransactionType {

    PLUS_FOR_RIDE_TO_CLIENT(R.drawable.ic_transaction_for_ride, R.string.transaction_for_ride),
    /**
     * Uses the same icon and message as PLUS_FOR_RIDE_TO_CLIENT, so only the constant shows
     * whether the credit went to a client or a driver.
     */
    PLUS_FOR_RIDE_TO_DRIVER(R.drawable.ic_transaction_for_ride, R.string.transaction_for_ride),
    PLUS_FOR_RIDE_TO_CLIENT_FROM_FRIEND(
            R.drawable.ic_transaction_from_friend,
            R.string.transaction_for_ride_from_friend
    ),
    PLUS_FOR_RIDE_TO_DRIVER_FROM_FRIEND(
            R.drawable.ic_transaction_from_friend,
            R.string.transaction_for_ride_from_friend
    ),
    /**
     * Both minus kinds share the minus icon and the transaction_minus message.
     */
    MINUS_FOR_RIDE(R.drawable.ic_transaction_minus_in_recycler, R.string.transaction_minus),
    PLUS_AT_THE_DISCRETION_TAXI_SERVICE(R.drawable.ic_transaction_for_ride, R.string.transaction_for_ride),
    MINUS_AT_THE_DISCRETION_TAXI_SERVICE(R.drawable.ic_transaction_minus_in_recycler, R.string.transaction_minus),
    FINE_FOR_DENIED_RIDE(R.drawable.ic_transaction_for_ride, R.string.fine_for_denied_ride),
    /**
     * UNDEFINE shows the ride icon together with an empty string.
     */
    UNDEFINE(R.drawable.ic_transaction_for_ride, R.string.empty_string);

    /**
     * Built once from values() in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    private final int iconId;
    private final int messageId;

    TransactionType(int icon, int messageResId) {
        this.iconId = icon;
        this.messageId = messageResId;
    }

    @NotNull
    public static EnumEntries<TransactionType> getEntries() {
        return $ENTRIES;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final int getMessageId() {
        return this.messageId;
    }
}
