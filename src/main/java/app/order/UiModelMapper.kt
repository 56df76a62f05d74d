/*
 * A single RxJava mapping function converts API and database results into UI values, choosing the
 * conversion by an index fixed at construction. The companion holds one preset for each index from
 * 0 to 21, and callers pass these presets to map. Each branch casts its input to the type it
 * expects, so a preset used on the wrong stream throws ClassCastException. For generic lists the
 * failure comes on element access rather than at the cast, because of erasure. Index 20 also works
 * out the server's zone and clock offset from a timestamp.
 */
package app.order

import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.network.AddressNetworkModel
import com.gartebex.models.network.BonusesNetworkModel
import com.gartebex.models.network.ChatPathNetworkModel
import com.gartebex.models.network.ClientTicketHistoryItemNetworkModel
import com.gartebex.models.network.ClientTicketNetworkModel
import com.gartebex.models.network.DriverNetworkModel
import com.gartebex.models.network.DriverShortTicketNetworkModel
import com.gartebex.models.network.DriverTicketNetworkModel
import com.gartebex.models.network.EstimationsNetworkModel
import com.gartebex.models.network.PrinonoAddressNetworkModel
import com.gartebex.models.network.LoyaltyProgramNetworkModel
import com.gartebex.models.network.OrderInfoFinishedNetworkModel
import com.gartebex.models.network.OrderInfoNetworkModel
import com.gartebex.models.network.PickupPointInfoNetworkModel
import com.gartebex.models.network.ResultPrinonoNetworkModel
import com.gartebex.models.network.ResultSendOrdersNetworkModel
import com.gartebex.models.network.ShortOrderInfoNetworkModel
import com.gartebex.models.network.StatusResultHitchhikingNetworkModel
import com.gartebex.models.network.SubmittedNetworkModel
import com.gartebex.models.toUIModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ServerTime
import io.reactivex.rxjava3.functions.Function
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.format.ISODateTimeFormat

class UiModelMapper(val mapperIndex: Int) : Function<Any, Any> {

    companion object {
        /**
         * These indexes must match the branches in apply, so renumbering a preset means changing
         * both.
         */
        val driversMapper = UiModelMapper(0)
        val estimationMapper = UiModelMapper(1)
        val shortOrdersMapper = UiModelMapper(2)
        val prinonoResultMapper = UiModelMapper(3)
        val clientTicketsMapper = UiModelMapper(4)
        val driverShortTicketsMapper = UiModelMapper(5)
        val driverTicketMapper = UiModelMapper(6)
        val historyTicketsMapper = UiModelMapper(7)
        val prinonoAddressesMapper = UiModelMapper(8)
        val hitchhikingStatusMapper = UiModelMapper(9)
        val nearestAddressMapper = UiModelMapper(10)
        val bonusesMapper = UiModelMapper(11)
        val loyaltyMapper = UiModelMapper(12)
        val myAddressesMapper = UiModelMapper(13)
        val pickupPointsMapper = UiModelMapper(14)
        val sendOrdersIdMapper = UiModelMapper(15)
        val orderInfoMapper = UiModelMapper(16)
        val chatPathMapper = UiModelMapper(17)
        val activeOrderMapper = UiModelMapper(18)
        val finishedOrderMapper = UiModelMapper(19)
        val serverTimeMapper = UiModelMapper(20)
        val siteKeyMapper = UiModelMapper(21)
    }

    override fun apply(t: Any): Any {
        // Any index from 21 up falls to the last branch, which returns the Android site key, or an
        // empty string when the key or its Android value is null.
        return when (mapperIndex) {
            0 -> (t as List<DriverNetworkModel>).map { it.toUiModel() }
            1 -> (t as EstimationsNetworkModel).toUiModel()
            2 -> (t as List<ShortOrderInfoNetworkModel>).map { it.toUiModel() }
            3 -> (t as ResultPrinonoNetworkModel).toUiModel()
            4 -> (t as List<ClientTicketNetworkModel>).map { it.toUiModel() }
            5 -> (t as List<DriverShortTicketNetworkModel>).map { it.toUiModel() }
            6 -> (t as DriverTicketNetworkModel).toUiModel()
            7 -> (t as List<ClientTicketHistoryItemNetworkModel>).map { it.toUiModel() }
            8 -> (t as ArrayList<PrinonoAddressNetworkModel>).map { it.toUiModel() }
            // Returns only the availability value, not a model.
            9 -> (t as StatusResultHitchhikingNetworkModel).available
            // first throws NoSuchElementException on an empty list, which fails the stream.
            10 -> (t as List<AddressNetworkModel>).first().toUiModel()
            11 -> (t as BonusesNetworkModel).toUIModel()
            12 -> (t as LoyaltyProgramNetworkModel).toUIModel()
            13 -> (t as List<MyAddressRoomModel>).map { it.toUiModel() }
            14 -> (t as List<PickupPointInfoNetworkModel>).map { it.toUiModel() }
            // Returns only the id of the submitted orders.
            15 -> (t as ResultSendOrdersNetworkModel).id
            16 -> (t as OrderInfoNetworkModel).toUiModel()
            17 -> (t as ChatPathNetworkModel).toUiModel()
            // Uses the same conversion as index 16.
            18 -> (t as OrderInfoNetworkModel).toUiModel()
            19 -> (t as OrderInfoFinishedNetworkModel).toUiModel()
            20 -> {
                // The offset in the string is kept rather than converted to the device zone, so
                // "+03:00" stays +03:00.
                val time =
                    ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(t as String)
                val timeZone = time.zone.toTimeZone()
                // Current time in the server's zone, with the last two offset digits replaced by "00"
                val serverLocalTime = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
                    .apply {
                        // Formatting in the parsed zone makes the text show the server's local
                        // time instead of the device's.
                        this.timeZone = timeZone
                    }.run { format(System.currentTimeMillis()) }
                    .let { it.substring(0, it.length - 2) + "00" }
                // The last value is device time minus server time in ms. A device clock of
                // 1,000,500 against a parsed 1,000,000 gives 500, and the figure also includes any
                // time since the timestamp was made.
                ServerTime(
                    serverLocalTime,
                    timeZone,
                    System.currentTimeMillis() - time.millis
                )
            }
            else -> (t as SubmittedNetworkModel).siteKey?.android ?: ""
        }
    }
}
