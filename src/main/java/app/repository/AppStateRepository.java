/*
 * Keeps the app's in-memory session state as plain mutable fields that callers read and write
 * directly, with no locking apart from the atomic holders. The constructor sets only the
 * non-default starting values. Every other flag stays false, every number zero and every other
 * reference null until assigned.
 */
package app.repository;

import android.content.Context;

import com.gartebex.data.repositories.AppStateDataSource;
import com.gartebex.models.network.ServiceNetworkModel;
import com.gartebex.models.network.TariffNetworkModel;
import com.gartebex.models.ui.ClientAddress;
import com.gartebex.models.ui.Option;
import com.gartebex.models.ui.OrderTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.MapsKt;

public final class AppStateRepository implements AppStateDataSource {
    public final ArrayList<ClientAddress> historyItems;
    public boolean isCardPayment;
    public boolean isOneScreenOrderCreation;
    public boolean isNotificationsEnabled;
    public boolean isVibrationEnabled;
    public boolean isLoading;
    public boolean isPriceFixed;
    public boolean isScheduled;
    public boolean trackingEnabled;
    /**
     * Starts as Kotlin's read-only empty map, so entries must be supplied by assigning a new map
     * rather than adding to this one.
     */
    public Map<Long, List<Option>> extras;
    public long lastUpdate;
    /** The server clock's correction, from the start's server time. */
    public long timeOffset;
    /** Whether the first screen still has to be shown (the server's flag inverted). */
    public boolean firstScreenShown;
    /** The place last picked on a map screen (the search on map's departure). */
    public android.location.Location lastPickedLocation;
    public long orderTimeMillis;
    public long sequence;
    public ClientAddress pickupAddress;
    public BigDecimal price;
    public String phone;
    public String regNumberClient;
    public OrderTime orderTime;
    public String selectedCity;
    public String promoCode;
    public TariffNetworkModel tariff;
    public Integer rating;
    public Integer orderStatus;
    public final Context context;
    /**
     * The four atomic holders are final, so each keeps one container for the object's lifetime and
     * callers swap only the contained value. pendingRequest and selectedSlot are raw-typed, so
     * readers must cast what they hold.
     */
    public final AtomicReference pendingRequest;
    public final ArrayList<ClientAddress> favorites;
    /**
     * Starts holding a fresh ServiceNetworkModel rather than null, so the first get returns an
     * object.
     */
    public final AtomicReference<ServiceNetworkModel> serviceModel;
    public final AtomicReference<String> serviceId;
    public final AtomicReference selectedSlot;

    public AppStateRepository(Context context) {
        super();
        this.context = context;
        this.lastUpdate = -1L;
        this.pendingRequest = new AtomicReference(null);
        this.historyItems = new ArrayList<>();
        this.favorites = new ArrayList<>();
        this.extras = MapsKt.emptyMap();
        // orderTime starts as a new OrderTime, unlike the other model references such as
        // pickupAddress and tariff, which start null.
        this.orderTime = new OrderTime();
        this.serviceModel = new AtomicReference<>(new ServiceNetworkModel());
        this.selectedSlot = new AtomicReference(null);
        this.serviceId = new AtomicReference<>(null);
    }
}
