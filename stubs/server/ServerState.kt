/*
 * The state and rules of the stand-in dispatch server (part of the stand-in for
 * https://dispatch.example, see StandInServer): registered clients, one small town with its
 * places and pickup points, three tariffs, a fleet of five drivers, the orders that the clock moves
 * through their states, money (personal account, cards, bonuses, promo codes, the loyalty
 * program) and hitchhiking tickets. Everything lives in memory for as long as the server runs.
 *
 * Order states are the app's OrderState ids: CREATE (searching for a driver), SET (a driver
 * drives to the pickup), WAIT (the driver waits there), WORK (the ride), COMPLETED, CANCELED,
 * EXPIRED (no driver found). Time runs fast: a simulated minute lasts
 * MINUTE ms, drivers cover AVERAGE_SPEED km/h of those minutes.
 *
 * Error codes: -10000 bad request, -10001 unknown client (HTTP 401), -10002 bad phone number,
 * -10007 unknown registration, -10008 wrong confirmation code, -10009 captcha failed, -10070
 * ordering blocked by a debt, -40195 order refused, -40196 not possible in the order's state,
 * -40197 price too low, -40404 unknown order, -41308 place outside the service area, -30404 unknown
 * card, -30002 no debt, -60010 already in the loyalty program, -60011 unknown
 * referral code, -20704/-20705/-20706 unknown/used/expired promo code, -50001 bad ticket, -50404
 * unknown ticket.
 */
package server

import app.constants2.OrderState

import app.network.model.MessageNetworkModel
import com.gartebex.models.network.*
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.mockwebserver.MockResponse

typealias P = GpsPositionNetworkModel

class ApiError(val http: Int, val code: Int, override val message: String) : RuntimeException(message)

fun fail(code: Int, message: String, http: Int = 400): Nothing = throw ApiError(http, code, message)

val CREATE = OrderState.CREATE.stateId!!
val SET = OrderState.SET.stateId!!
val WAIT = OrderState.WAIT.stateId!!
val WORK = OrderState.WORK.stateId!!
val COMPLETED = OrderState.COMPLETED.stateId!!
val CANCELED = OrderState.CANCELED.stateId!!
val EXPIRED = OrderState.EXPIRED.stateId!!
private val WITH_DRIVER = listOf(SET, WAIT, WORK)
/** A simulated minute in ms: a ride of a few km lasts several of the app's 10-second polls; tests set server.minute to run faster. */
val MINUTE = System.getProperty("server.minute")?.toLong() ?: 8000L
const val AVERAGE_SPEED = 30
private const val METERS_PER_MINUTE = AVERAGE_SPEED * 1000.0 / 60
private const val AREA_METERS = 25_000.0

private fun money(v: Double): BigDecimal = BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP)
private fun minutes(meters: Double) = max(1, ceil(meters / METERS_PER_MINUTE).toInt())
private fun iso(ms: Long = System.currentTimeMillis()): String =
    OffsetDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

fun dist(a: P, b: P): Double {
    val dLat = Math.toRadians(b.lat - a.lat)
    val dLon = Math.toRadians(b.lon - a.lon)
    val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLon / 2) * sin(dLon / 2)
    return 2 * 6_371_000 * asin(sqrt(h))
}

fun length(path: List<P>) = path.zipWithNext { a, b -> dist(a, b) }.sum()

/** What is left of a path once `meters` of it are behind; its first point is where one stands. */
fun rest(path: List<P>, meters: Double): List<P> {
    var left = meters
    path.zipWithNext().forEachIndexed { i, (a, b) ->
        val d = dist(a, b)
        if (left < d) return listOf(P(a.lat + (b.lat - a.lat) * left / d, a.lon + (b.lon - a.lon) * left / d)) + path.drop(i + 1)
        left -= d
    }
    return listOf(path.last())
}

private val secondsFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

private fun lineString(path: List<P>) = PathNetworkModel(path.map { listOf(it.lon, it.lat) }, "LineString")

class Client(val id: Long, val phone: String) {
    var key = ""
    var pushToken: String? = null
    var askedFirstScreen = false
    var position: P? = null
    var balance: BigDecimal = money(0.0)
    var bonuses: BigDecimal = money(0.0)
    var lpType: String? = null
    var referrer: Client? = null
    val referralCode = "GB$id${phone.takeLast(2)}"
    val friendDays = mutableListOf<String>()
    val promos = mutableSetOf<String>()
    val ledger = mutableListOf<TransactionNetworkModel>()
    val cards = mutableListOf<PaymentMethodNetworkModel>()
    val tickets = mutableListOf<ClientTicketNetworkModel>()
    val ticketHistory = mutableListOf<ClientTicketHistoryItemNetworkModel>()
}

class Registration(val id: Long, val phone: String, val referral: String?) {
    var code = ""
    var failures = 0
}

class Tariff(val id: Long, val name: String, val icon: String, val base: Double, val perKm: Double, val perMin: Double,
             val min: Double, val step: Double?, val options: List<OptionNetworkModel>) {
    fun model() = TariffNetworkModel(id, name, icon, "Boarding ${money(base)}, ${money(perKm)} a km, ${money(perMin)} a minute",
        options, money(min), step != null, step?.let { money(it) }, null, true)
}

class Driver(val id: Long, val firstName: String, val lastName: String, val phone: String, val callSign: String,
             val car: CarNetworkModel, val tariffs: Set<Long>, var home: P) {
    var busy = false
    val name get() = "$firstName $lastName"
}

class Place(val name: String?, val street: String, val house: String, dLat: Double, dLon: Double, val icon: Int = 0) {
    val position = P(CENTER.lat + dLat, CENTER.lon + dLon)
    val title get() = name ?: "$street, $house"
    fun address() = AddressNetworkModel(title, listOfNotNull(
        AddressComponentNetworkModel(0, "Belarus"), AddressComponentNetworkModel(1, "Grodno Region"),
        AddressComponentNetworkModel(4, TOWN), AddressComponentNetworkModel(7, street), AddressComponentNetworkModel(8, house),
        name?.let { AddressComponentNetworkModel(9, it) }), AddressTypesNetworkModel(if (name != null) 1 else 0, icon), position)
}

/** The app's own default position (AppConstants.coordinates): the town the service runs in. */
val CENTER = P(53.16294, 24.46399)
const val TOWN = "Lesnoy"

class Order(val id: Long, val client: Client, var route: List<ClientAddressNetworkModel>, var tariff: Tariff,
            var options: List<Long>, var payment: PaymentMethodNetworkModel, val time: String?, val searchFrom: Long,
            var comment: String?, val useBonuses: BigDecimal, val key: String?, val surge: Boolean, val discount: BigDecimal?) {
    var state = CREATE
    var since = System.currentTimeMillis()
    var searchUntil = max(since, searchFrom) + 5 * MINUTE
    var needsProlongation = false
    var driver: Driver? = null
    var path: List<P> = emptyList()
    var doneMeters = 0.0
    var isComing = false
    var comingAt = 0L
    var waited = 0.0
    var fixed: BigDecimal? = null
    var finished: OrderInfoFinishedNetworkModel? = null
    var endedAt = 0L
    var rating: Int? = null
    var hidden = false
    val chat = mutableListOf<MessageNetworkModel>()
    val chatToken = UUID.randomUUID().toString()
    val stops get() = route.mapNotNull { it.address.position }
    val pickup get() = stops.first()
    val active get() = state == CREATE || state in WITH_DRIVER
    /** Meters covered on the current path since the state began. */
    fun moved(now: Long = System.currentTimeMillis()) = (now - since).toDouble() / MINUTE * METERS_PER_MINUTE
}

class ServerState {
    var base = ""
    /** The order screen the service asks for (settings.mainInterface): GARTEBEX_INTERFACE, "advanced" when unset. */
    var mainInterface = System.getenv("GARTEBEX_INTERFACE") ?: "advanced"
    val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stand-in-chat").apply { isDaemon = true } }
    private val random = Random()
    private var sequence = 100L
    private fun next() = ++sequence
    val clients = mutableMapOf<Long, Client>()
    private val registrations = mutableMapOf<Long, Registration>()
    private val orders = mutableMapOf<Long, Order>()
    private val pendingCards = mutableMapOf<String, Client>()

    val countries = listOf(
        CountryNetworkModel("Belarus", "BY", "375", "XX XXX XX XX"), CountryNetworkModel("Russia", "RU", "7", "XXX XXX XX XX"),
        CountryNetworkModel("Kazakhstan", "KZ", "7", "XXX XXX XX XX"), CountryNetworkModel("Lithuania", "LT", "370", "XXX XXXXX"),
        CountryNetworkModel("Poland", "PL", "48", "XXX XXX XXX"))

    private val places = listOf(
        Place("Town Hall", "Sovetskaya Street", "1", 0.0, 0.0, 3), Place(null, "Sovetskaya Street", "24", 0.004, 0.006),
        Place("Railway Station", "Vokzalnaya Street", "2", -0.012, 0.010, 5), Place("Bus Station", "Pervomayskaya Street", "15", -0.006, -0.008, 6),
        Place("City Park", "Parkovaya Street", "7", 0.008, -0.004, 8), Place("Central Hospital", "Gagarina Street", "9", 0.015, 0.012, 10),
        Place("School No. 1", "Shkolnaya Street", "12", 0.003, -0.012, 12), Place("Market", "Rynochnaya Street", "3", -0.002, 0.004, 14),
        Place(null, "Lenina Street", "5", 0.001, 0.002), Place(null, "Lenina Street", "40", 0.010, 0.018),
        Place(null, "Molodezhnaya Street", "18", -0.015, -0.015), Place("Dairy Plant", "Zavodskaya Street", "3", -0.020, 0.025, 16))

    private class PickupPoint(val id: Long, val place: Place, val discount: Double?, val description: String)

    private val pickupPoints = listOf(PickupPoint(1, places[2], 0.5, "Meet the car at the main entrance"),
        PickupPoint(2, places[3], null, "Platform 1, by the ticket office"))

    private val options = listOf(OptionNetworkModel(11, "Child seat", "fixed", 2.0f, false), OptionNetworkModel(12, "Pet", "fixed", 1.5f, false),
        OptionNetworkModel(13, "Large luggage", "percent", 10f, false), OptionNetworkModel(14, "Air conditioning", "percent", 5f, false))

    val tariffs = listOf(Tariff(1, "Economy", "auto_01", 2.5, 0.7, 0.15, 4.0, null, options.filter { it.id in 11L..12L }),
        Tariff(2, "Comfort", "auto_02", 3.5, 0.9, 0.2, 5.5, 0.5, options.filter { it.id != 13L }),
        Tariff(3, "Minivan", "auto_03", 5.0, 1.2, 0.25, 8.0, 1.0, options.filter { it.id != 14L }))

    private val drivers = listOf(
        Driver(1, "Ivan", "Petrov", "+375290000101", "17", CarNetworkModel("17", "Renault", "Logan", "White", "1234 AB-4"), setOf(1), P(CENTER.lat + 0.010, CENTER.lon - 0.010)),
        Driver(2, "Sergei", "Kovalev", "+375290000102", "23", CarNetworkModel("23", "Skoda", "Octavia", "Silver", "4521 KC-4"), setOf(1, 2), P(CENTER.lat - 0.008, CENTER.lon + 0.015)),
        Driver(3, "Olga", "Sidorova", "+375290000103", "31", CarNetworkModel("31", "Volkswagen", "Passat", "Black", "7788 EH-4"), setOf(2), P(CENTER.lat + 0.018, CENTER.lon + 0.004)),
        Driver(4, "Andrei", "Novik", "+375290000104", "42", CarNetworkModel("42", "Kia", "Rio", "Blue", "3310 MB-4"), setOf(1), P(CENTER.lat - 0.016, CENTER.lon - 0.006)),
        Driver(5, "Pavel", "Zhuk", "+375290000105", "55", CarNetworkModel("55", "Volkswagen", "Touran", "Grey", "9042 AP-4"), setOf(1, 3), P(CENTER.lat + 0.002, CENTER.lon + 0.022)))

    private class Promo(val amount: BigDecimal, val until: LocalDate?)

    private val promoCodes = mapOf("WELCOME" to Promo(money(5.0), null), "LESNOY10" to Promo(money(10.0), LocalDate.of(2099, 12, 31)),
        "SPRING23" to Promo(money(3.0), LocalDate.of(2023, 6, 1)))

    private val settlements = listOf(PrinonoAddressNetworkModel(1, TOWN, "Grodno Region"), PrinonoAddressNetworkModel(2, "Grodno", "Grodno Region"),
        PrinonoAddressNetworkModel(3, "Lida", "Grodno Region"), PrinonoAddressNetworkModel(4, "Slonim", "Grodno Region"),
        PrinonoAddressNetworkModel(5, "Volkovysk", "Grodno Region"), PrinonoAddressNetworkModel(6, "Minsk", "Minsk Region"),
        PrinonoAddressNetworkModel(7, "Baranovichi", "Brest Region"))

    private class DriverTicket(val id: Long, val driver: Driver, val origin: Long, val destination: Long, val at: LocalDateTime,
                               val cost: BigDecimal, val comment: String?, val tags: String?)

    private val driverTickets = LocalDate.now().plusDays(1).let { day ->
        listOf(DriverTicket(1, drivers[1], 1, 2, day.atTime(7, 30), money(12.0), "Two seats free", "luggage"),
            DriverTicket(2, drivers[3], 1, 6, day.atTime(9, 0), money(25.0), null, "luggage,pets"),
            DriverTicket(3, drivers[0], 2, 1, day.atTime(18, 0), money(12.0), null, null),
            DriverTicket(4, drivers[4], 4, 1, day.atTime(8, 15), money(8.0), "Child seat in the car", "child-seat"),
            DriverTicket(5, drivers[2], 1, 3, day.plusDays(1).atTime(10, 0), money(9.0), null, null)) +
            // a daily trip to Grodno and back for the week after: more than one page of tickets
            (6L..13L).map { DriverTicket(it, drivers[(it % 5).toInt()], 1 + it % 2, 2 - it % 2, day.plusDays(it - 4).atTime(7, 0), money(10.0), null, null) }
    }

    fun close() = timer.shutdownNow()

    // ---- registration and start

    fun clientByKey(key: String?) = key?.takeIf { it.isNotEmpty() }?.let { k -> clients.values.find { it.key == k } }

    private fun registration(id: Long) = registrations[id] ?: fail(-10007, "Registration $id is unknown or expired: ask for a new code.")

    fun submit(r: SubmitRequestNetworkModel): SubmittedNetworkModel {
        val phone = "+" + r.phone.filter { it.isDigit() }
        val country = countries.filter { phone.startsWith("+" + it.phoneCode) }.maxByOrNull { it.phoneCode.length }
        if (country == null || phone.length != 1 + country.phoneCode.length + country.phoneMask!!.count { it == 'X' }) {
            fail(-10002, "${r.phone} is not a valid phone number.")
        }
        val reg = Registration(next(), phone, r.referralCode)
        registrations[reg.id] = reg
        sendCode(reg, r.confirmationType)
        return SubmittedNetworkModel(reg.id, null)
    }

    private fun sendCode(reg: Registration, by: String?) {
        reg.code = (1000 + random.nextInt(9000)).toString()
        println("[server] confirmation code for ${reg.phone} is ${reg.code}" + (by?.let { " (sent by $it)" } ?: ""))
    }

    fun resubmit(id: Long, by: String?) = sendCode(registration(id), by)

    fun recaptcha(p: ParamsRecaptcha) {
        registration(p.id)
        if (p.token.isBlank()) fail(-10009, "The captcha check failed.")
    }

    fun confirm(id: Long, code: String): ConfirmedNetworkModel {
        val reg = registration(id)
        if (code.trim() != reg.code) {
            if (++reg.failures >= 5) registrations.remove(id)
            fail(-10008, "Incorrect confirmation code.")
        }
        registrations.remove(id)
        val client = clients.values.find { it.phone == reg.phone } ?: Client(next(), reg.phone).also { clients[it.id] = it }
        client.key = UUID.randomUUID().toString()
        reg.referral?.takeIf { it.isNotBlank() && client.lpType == null }?.let { runCatching { joinLoyalty(client, it) } }
        println("[server] ${client.phone} signed in as client ${client.id}")
        return ConfirmedNetworkModel(client.id, client.key)
    }

    fun deleteClient(c: Client) {
        orders.values.filter { it.client == c && it.active }.forEach { end(it, CANCELED) }
        clients.remove(c.id)
        println("[server] account of ${c.phone} deleted")
    }

    fun firstScreen(c: Client?) = FirstScreenInfoNetworkModel(c?.askedFirstScreen ?: false).also { c?.askedFirstScreen = true }

    fun time() = iso()

    fun service(call: Call, body: ParamsServiceBodyNetworkModel): ServiceNetworkModel {
        val at = call.position ?: call.guest?.position ?: CENTER
        if (dist(at, CENTER) > AREA_METERS) return ServiceNetworkModel("stub", message = "GarteBex does not serve this area yet.")
        val settings = SettingsNetworkModel(true, DispatcherCallNetworkModel("via server", null), mainInterface, listOf("server"),
            CurrencyNetworkModel("BYN", "Br"), listOf("osm", "2gis"), AVERAGE_SPEED, false, GeocodingDelayNetworkModel("PT0.7S", "PT0.4S"))
        val id = "lesnoy"
        return ServiceNetworkModel(if (body.previousServiceId == id) "same" else "service", id, settings, CENTER,
            tariffs.map { it.model() }, null, "basic-bonus")
    }

    // ---- addresses, drivers, estimations

    private fun inArea(p: P) {
        if (dist(p, CENTER) > AREA_METERS) fail(-41308, "GarteBex does not serve this area yet.")
    }

    fun search(query: String, lat: Double?, lon: Double?): List<AddressNetworkModel> {
        val words = query.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        val found = places.filter { p -> "${p.name ?: ""} ${p.street} ${p.house} $TOWN".lowercase().let { t -> words.all { it in t } } }
        val from = if (lat != null && lon != null) P(lat, lon) else null
        return found.sortedBy { p -> from?.let { dist(it, p.position) } ?: 0.0 }.take(10).map { it.address() }
    }

    fun nearest(at: P?): List<AddressNetworkModel> {
        val from = at ?: CENTER
        inArea(from)
        return places.sortedBy { dist(from, it.position) }.take(5).map { it.address() }
    }

    fun historyAddresses(c: Client) = orders.values.filter { it.client == c }.sortedByDescending { it.id }
        .flatMap { it.route }.distinctBy { it.address.name }.take(10)

    fun pickupPoints(call: Call): List<PickupPointInfoNetworkModel> {
        val d = listOf("leftTopLat", "leftTopLon", "rightBottomLat", "rightBottomLon").map {
            call.query(it)?.toDoubleOrNull() ?: fail(-10000, "$it is required.")
        }
        return pickupPoints.filter { it.place.position.lat in d[2]..d[0] && it.place.position.lon in d[1]..d[3] }.map {
            PickupPointInfoNetworkModel(ClientAddressNetworkModel(it.place.address(), pickupPointId = it.id),
                it.discount?.let { a -> PointDiscountNetworkModel(a, "#2E7D32") }, it.description)
        }
    }

    private fun tariff(id: Long) = tariffs.find { it.id == id } ?: fail(-40195, "Tariff $id is not available.")

    private fun freeDrivers(t: Tariff) = drivers.filter { !it.busy && t.id in it.tariffs }

    private fun freeDriver(t: Tariff, at: P) = freeDrivers(t).minByOrNull { dist(it.home, at) }

    fun freeDrivers(tariffId: Long) = FreeDriversCountNetworkModel(freeDrivers(tariff(tariffId)).size)

    fun nearestDrivers(call: Call, body: ParamsNearestDriversBodyNetworkModel): List<DriverNetworkModel> {
        val at = call.position ?: call.guest?.position ?: CENTER
        return freeDrivers(tariff(body.tariffId)).sortedBy { dist(it.home, at) }.take(5).map { DriverNetworkModel(it.id, it.home) }
    }

    /** High demand: no fewer orders look for a car of the tariff than there are free cars for it. */
    private fun surge(t: Tariff): Boolean {
        val searching = orders.values.count { it.tariff == t && it.state == CREATE && it.searchFrom <= System.currentTimeMillis() }
        return freeDrivers(t).size <= searching
    }

    private fun price(t: Tariff, meters: Double, minutes: Double, chosen: List<Long>, surge: Boolean, discount: BigDecimal?): Pair<BigDecimal, ArrayList<CostItemNetworkModel>> {
        val items = arrayListOf(CostItemNetworkModel("Boarding", money(t.base)))
        if (meters > 0) items += CostItemNetworkModel(String.format(Locale.US, "Distance %.1f km", meters / 1000), money(t.perKm * meters / 1000))
        if (minutes > 0) items += CostItemNetworkModel("Time ${minutes.roundToInt()} min", money(t.perMin * minutes))
        val ride = items.sumOf { it.cost }
        if (ride < money(t.min)) items += CostItemNetworkModel("Minimum fare", money(t.min) - ride)
        val fare = items.sumOf { it.cost }
        t.options.filter { it.id in chosen }.forEach { o ->
            items += CostItemNetworkModel(o.name, if (o.type == "percent") (fare * BigDecimal.valueOf(o.value / 100.0)).setScale(2, RoundingMode.HALF_UP) else money(o.value.toDouble()))
        }
        if (surge) items += CostItemNetworkModel("High demand", (items.sumOf { it.cost } * BigDecimal("0.2")).setScale(2, RoundingMode.HALF_UP))
        discount?.let { items += CostItemNetworkModel("Pickup point discount", it.negate()) }
        return items.sumOf { it.cost }.max(money(0.0)) to items
    }

    private fun modifier(surge: Boolean) = if (surge) CostModifierNetworkModel("multiply", 1.2) else null

    private fun discount(pickupPointId: Long?) = pickupPoints.find { it.id == pickupPointId }?.discount?.let { money(it) }

    fun estimate(p: ParamsOrderNetworkModel): EstimationsNetworkModel {
        val stops = p.route
        if (stops.isEmpty()) fail(-40195, "The route is empty.")
        inArea(stops[0])
        val meters = length(stops)
        val estimations = p.tariff.filter { w -> tariffs.any { it.id == w.tariffId } }.map { w ->
            val t = tariff(w.tariffId)
            val surge = surge(t)
            val (amount, items) = price(t, meters, meters / METERS_PER_MINUTE, w.options ?: emptyList(), surge, discount(p.pickupPointId))
            val eta = freeDriver(t, stops[0])?.let { minutes(dist(it.home, stops[0])).toLong() }
            EstimationNetworkModel(t.id, CostNetworkModel(if (stops.size > 1) "approximate" else "minimum", amount, "route",
                modifier(surge), null, items), meters.roundToInt(), eta, null, null)
        }
        return EstimationsNetworkModel(estimations, if (stops.size > 1) lineString(stops) else null, meters)
    }

    // ---- orders

    private fun checkPayment(c: Client, m: PaymentMethodNetworkModel): PaymentMethodNetworkModel = when (m.kind) {
        "cash" -> PaymentMethodNetworkModel("cash")
        "personalAccount" -> PaymentMethodNetworkModel("personalAccount", enoughMoney = c.balance.signum() >= 0)
        "credit_card" -> c.cards.find { it.id == m.id } ?: fail(-30404, "Card ${m.id} is not linked to this account.")
        else -> fail(-40195, "Payment by ${m.kind} is not available.")
    }

    private fun checkOptions(t: Tariff, ids: List<Long>) =
        ids.onEach { id -> if (t.options.none { it.id == id }) fail(-40195, "Option $id is not offered with ${t.name}.") }

    private fun checkRoute(route: List<ClientAddressNetworkModel>): List<ClientAddressNetworkModel> {
        val known = route.filter { it.address.position != null }
        if (known.isEmpty()) fail(-40195, "The order has no pickup point.")
        known.forEach { inArea(it.address.position!!) }
        return known
    }

    fun create(c: Client, p: ParamsForCreateOrderNetworkModel): ResultSendOrdersNetworkModel {
        p.idempotentKey?.let { k -> orders.values.find { it.client == c && it.key == k }?.let { return ResultSendOrdersNetworkModel(it.id) } }
        if (c.balance.signum() < 0) fail(-10070, "Ordering is blocked until the debt of ${c.balance.negate()} is paid.")
        val route = checkRoute(p.route)
        val t = p.tariff?.let { tariff(it) } ?: tariffs[0]
        val now = System.currentTimeMillis()
        val at = p.time?.let {
            when (it.type) {
                "absolute" -> LocalDateTime.parse(it.value.take(19)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                else -> now + Duration.parse(it.value).toMillis()
            }
        }
        if (at != null && at < now - 60_000) fail(-40195, "The order time is in the past.")
        val o = Order(next(), c, route, t, checkOptions(t, p.options ?: emptyList()), checkPayment(c, p.paymentMethod), at?.let { iso(it) },
            max(now, (at ?: now) - 15 * 60_000), p.comment, (p.useBonuses ?: money(0.0)).min(c.bonuses), p.idempotentKey, surge(t),
            discount(route[0].pickupPointId))
        orders[o.id] = o
        println("[server] order ${o.id} from ${route[0].address.name}" + (if (route.size > 1) " to ${route.last().address.name}" else "") +
            ", ${t.name}, by ${c.phone}" + (o.time?.let { " for $it" } ?: ""))
        return ResultSendOrdersNetworkModel(o.id)
    }

    fun order(call: Call): Order {
        val o = orders[call.id()]?.takeIf { it.client == call.client } ?: fail(-40404, "Order ${call.params[0]} not found.")
        return o.also { advance(it) }
    }

    fun active(o: Order) = o.also { if (!o.active) fail(-40196, "Order ${o.id} is already over.") }

    fun finishedOnly(o: Order) = o.also { if (o.active) fail(-40196, "Order ${o.id} is not over yet.") }

    /** Moves the order on as far as the clock has gone since its state began. */
    fun advance(o: Order) {
        while (o.active) {
            val now = System.currentTimeMillis()
            val before = o.state
            when (o.state) {
                CREATE -> if (now >= o.searchFrom && now - max(o.since, o.searchFrom) >= MINUTE) {
                    val d = freeDriver(o.tariff, o.pickup)
                    when {
                        d != null -> {
                            d.busy = true
                            o.driver = d
                            o.needsProlongation = false
                            o.path = listOf(d.home, o.pickup)
                            to(o, SET, "${d.name} in a ${d.car.color} ${d.car.brand} ${d.car.regNum} arrives in ${minutes(length(o.path))} min")
                            say(o, "Hello! I'm on my way to ${o.route[0].address.name}.")
                        }
                        now > o.searchUntil + 5 * MINUTE -> end(o, EXPIRED)
                        now > o.searchUntil -> o.needsProlongation = true
                    }
                }
                SET -> if (o.moved(now) >= length(o.path)) {
                    o.path = listOf(o.pickup)
                    to(o, WAIT, "the driver waits at ${o.route[0].address.name}")
                    say(o, "I've arrived at ${o.route[0].address.name}: ${o.driver!!.car.color} ${o.driver!!.car.brand}, ${o.driver!!.car.regNum}.")
                }
                WAIT -> if ((o.isComing && now - o.comingAt >= MINUTE) || now - o.since >= 5 * MINUTE) {
                    // the wait ended a minute after the client came out, or after five minutes, whenever the app asks
                    val ended = minOf(if (o.isComing) o.comingAt + MINUTE else Long.MAX_VALUE, o.since + 5 * MINUTE)
                    o.waited = (ended - o.since).toDouble() / MINUTE
                    o.path = if (o.stops.size > 1) o.stops else listOf(o.pickup)
                    to(o, WORK, "the ride has begun", ended)
                }
                WORK -> if (if (o.path.size > 1) o.moved(now) >= length(o.path) else now - o.since >= 10 * MINUTE) complete(o)
            }
            if (o.state == before) return
        }
    }

    private fun to(o: Order, state: Int, what: String, at: Long = System.currentTimeMillis()) {
        o.state = state
        o.since = at
        println("[server] order ${o.id}: $what")
    }

    private fun end(o: Order, state: Int) {
        o.driver?.let { d -> d.home = driverAt(o) ?: d.home; d.busy = false }
        o.endedAt = System.currentTimeMillis()
        to(o, state, if (state == EXPIRED) "no driver was found" else if (state == CANCELED) "cancelled" else "completed")
    }

    private fun driverAt(o: Order): P? = when (o.state) {
        SET, WORK -> rest(o.path, o.moved()).first()
        WAIT -> o.pickup
        else -> null
    }

    private fun complete(o: Order) {
        val c = o.client
        val meters = o.doneMeters + if (o.path.size > 1) length(o.path) else 0.0
        val rideMinutes = if (o.path.size > 1) meters / METERS_PER_MINUTE else 10.0
        val (fare, items) = price(o.tariff, meters, rideMinutes + max(0.0, o.waited - 3), o.options, o.surge, o.discount)
        val total = o.fixed ?: fare
        if (total > fare) items += CostItemNetworkModel("Raised price", total - fare)
        val used = o.useBonuses.min(c.bonuses).min(total)
        val toPay = total - used
        if (used.signum() > 0) entry(c, used.negate(), 23)
        if (o.payment.kind == "personalAccount") c.balance -= toPay
        if (c.lpType != null) entry(c, (toPay * BigDecimal("0.05")).setScale(2, RoundingMode.HALF_UP), 11)
        c.referrer?.takeIf { it.lpType != null && it.id in clients }?.let { entry(it, (toPay * BigDecimal("0.02")).setScale(2, RoundingMode.HALF_UP), 13) }
        o.finished = OrderInfoFinishedNetworkModel(iso(), ArrayList(o.route), o.comment,
            ArrayList(items.map { ResultCheckItemNetworkModel(it.title, it.cost) }), total, used, toPay, o.payment, null)
        o.driver!!.home = o.path.last()
        end(o, COMPLETED)
        println("[server] order ${o.id}: $total to pay ${toPay} by ${o.payment.kind}")
    }

    private fun quote(o: Order): CostNetworkModel {
        o.finished?.let { f -> return CostNetworkModel("total", f.total, "taximeter", modifier(o.surge), o.fixed, ArrayList(f.check.map { CostItemNetworkModel(it.title, it.cost) })) }
        val meters = length(o.stops)
        val (amount, items) = price(o.tariff, meters, meters / METERS_PER_MINUTE, o.options, o.surge, o.discount)
        return CostNetworkModel(if (o.stops.size > 1) "approximate" else "minimum", amount, "route", modifier(o.surge), o.fixed, items)
    }

    private fun assignee(o: Order) = o.driver?.takeIf { o.active }?.let { d ->
        AssigneeNetworkModel(d.car, driverAt(o), AssigneeCallNetworkModel("via server", null))
    }

    fun orderInfo(o: Order) = OrderInfoNetworkModel(o.state, ArrayList(o.route), assignee(o),
        ArrayList(o.tariff.options.map { OptionOrderNetworkModel(it.id, it.name, it.type, it.value, it.id in o.options, it.mandatory) }),
        o.time, o.needsProlongation, o.comment, length(o.stops), quote(o), null, o.finished?.usedBonuses ?: o.useBonuses, o.payment,
        o.state == CREATE && o.tariff.step != null, o.tariff.step?.let { money(it) }, o.isComing,
        if (o.state == SET) minutes(length(rest(o.path, o.moved()))) else null)

    private fun short(o: Order) = ShortOrderInfoNetworkModel(o.id, o.state, o.route.map { it.address }, assignee(o),
        if (o.active) o.time else iso(o.endedAt), o.needsProlongation)

    fun activeOrders(c: Client) = orders.values.filter { it.client == c }.onEach { advance(it) }.filter { it.active }.map { short(it) }

    fun history(c: Client, last: Long?, limit: Int) = orders.values.filter { it.client == c }.onEach { advance(it) }
        .filter { !it.active && !it.hidden && (last == null || it.id < last) }.sortedByDescending { it.id }.take(limit).map { short(it) }

    fun cancel(o: Order) {
        if (o.state == WORK) fail(-40196, "The ride has begun and can no longer be cancelled.")
        end(active(o), CANCELED)
    }

    /** An order that ended without a ride (the history shows it too) has its route and nothing to pay. */
    fun finished(o: Order) = o.finished ?: finishedOnly(o).let { OrderInfoFinishedNetworkModel(iso(o.endedAt), ArrayList(o.route), o.comment,
        ArrayList(), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, o.payment, null) }

    fun lines(o: Order): LinesInfoNetworkModel {
        val path = if (o.state == SET || o.state == WORK) rest(o.path, o.moved()) else o.stops
        return LinesInfoNetworkModel(length(path), if (path.size > 1) lineString(path) else null)
    }

    fun coming(o: Order) {
        if (o.state != SET && o.state != WAIT) fail(-40196, "The driver is not waiting for order ${o.id}.")
        o.isComing = true
        o.comingAt = System.currentTimeMillis()
    }

    private fun withDriver(o: Order): Driver = o.driver?.takeIf { o.state in WITH_DRIVER } ?: fail(-40196, "Order ${o.id} has no driver yet.")

    fun chatPath(o: Order): ChatPathNetworkModel {
        withDriver(o)
        return ChatPathNetworkModel("/chat/orders/${o.id}?token=${o.chatToken}")
    }

    fun driverCall(o: Order) = println("[server] ${withDriver(o).name} calls ${o.client.phone} about order ${o.id}")

    fun dispatcherCall(c: Client, phone: String) {
        if (phone.count { it.isDigit() } < 9) fail(-10002, "$phone is not a valid phone number.")
        println("[server] a dispatcher calls $phone back for client ${c.id}")
    }

    fun fixCost(o: Order, amount: BigDecimal) {
        if (o.state != CREATE || o.tariff.step == null) fail(-40196, "The price of order ${o.id} cannot be changed.")
        val least = quote(o).amount
        if (amount < least) fail(-40197, "The price cannot be lower than $least.")
        o.fixed = amount.setScale(2, RoundingMode.HALF_UP)
    }

    fun prolong(o: Order, minutes: Int) {
        if (o.state != CREATE) fail(-40196, "Order ${o.id} is no longer looking for a driver.")
        if (minutes !in 1..120) fail(-10000, "Prolong by 1 to 120 minutes.")
        o.searchUntil = System.currentTimeMillis() + minutes * MINUTE
        o.needsProlongation = false
    }

    fun editOptions(o: Order, ids: List<Long>) {
        if (active(o).state == WORK) fail(-40196, "Options cannot change during the ride.")
        o.options = checkOptions(o.tariff, ids)
    }

    fun editDetails(o: Order, d: ParamsEditSubmissionDetailsNetworkModel) {
        val first = active(o).route[0]
        o.route = listOf(ClientAddressNetworkModel(first.address, d.entrance, d.flat, d.comment, first.pickupPointId)) + o.route.drop(1)
    }

    fun editPayment(o: Order, m: PaymentMethodNetworkModel) {
        active(o).payment = checkPayment(o.client, m)
    }

    /** The app sends the order's stops after its pickup point, which stays. */
    fun editRoute(o: Order, route: List<ClientAddressNetworkModel>) {
        val given = checkRoute(listOf(o.route[0]) + route)
        when (active(o).state) {
            CREATE -> o.route = given
            WORK -> {
                val at = rest(o.path, o.moved()).first()
                o.doneMeters += o.moved()
                o.route = listOf(o.route[0]) + given.drop(1)
                o.path = listOf(at) + o.stops.drop(1)
                o.since = System.currentTimeMillis()
            }
            else -> o.route = listOf(o.route[0]) + given.drop(1)
        }
    }

    fun feedback(o: Order, rate: Int) {
        if (o.state != COMPLETED) fail(-40196, "Only a completed order can be rated.")
        if (o.rating != null) fail(-40196, "Order ${o.id} is already rated.")
        if (rate !in 1..5) fail(-10000, "Rate from 1 to 5.")
        o.rating = rate
        println("[server] order ${o.id} rated $rate")
    }

    fun suggestions(rate: Int): List<RateSuggestionsNetworkModel> = when (rate) {
        in 1..3 -> listOf(RateSuggestionsNetworkModel(rate, "What went wrong?", listOf("Late arrival", "Driving style", "Car condition", "Route")))
        4 -> listOf(RateSuggestionsNetworkModel(rate, "What could be better?", listOf("Arrival time", "Cleanliness", "Music", "Route")))
        5 -> listOf(RateSuggestionsNetworkModel(rate, "What did you like?", listOf("Polite driver", "Clean car", "Safe driving", "Fast arrival")))
        else -> fail(-10000, "Rate from 1 to 5.")
    }

    // ---- chat with the driver (the web socket side is DriverChat)

    fun openChat(id: Long, token: String?): MockResponse {
        val o = orders[id]?.takeIf { it.chatToken == token } ?: fail(-40404, "No chat for order $id.")
        return MockResponse().withWebSocketUpgrade(DriverChat(this, o))
    }

    fun say(o: Order, text: String, passenger: Boolean = false): MessageNetworkModel {
        val d = o.driver!!
        val sender = if (passenger) MessageNetworkModel.SenderNetworkModel(o.client.id, o.client.phone, null)
        else MessageNetworkModel.SenderNetworkModel(d.id, d.name, d.callSign)
        val m = MessageNetworkModel(next().toInt(), sender, text, if (passenger) "Passenger" else "Driver", "Received",
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")))
        o.chat += m
        return m
    }

    /** What the driver answers, from where the order stands. */
    fun reply(o: Order): String {
        advance(o)
        val car = o.driver!!.car
        return when (o.state) {
            SET -> "I'll be at ${o.route[0].address.name} in about ${minutes(length(rest(o.path, o.moved())))} min."
            WAIT -> "I'm waiting at ${o.route[0].address.name}: ${car.color} ${car.brand}, ${car.regNum}."
            WORK -> if (o.stops.size > 1) "We'll be at ${o.route.last().address.name} in about ${minutes(length(rest(o.path, o.moved())))} min."
            else "Where are we going?"
            else -> "The order is over, thank you!"
        }
    }

    // ---- payments

    /** A personal account in debt is left out: the app adds it from /1.0/account with its debt. */
    fun paymentMethods(c: Client?) = listOf(PaymentMethodNetworkModel("cash")) + (c?.let {
        (if (it.balance.signum() < 0) emptyList() else listOf(PaymentMethodNetworkModel("personalAccount", enoughMoney = true))) + it.cards
    } ?: emptyList())

    fun addCard(c: Client): CardAdditionRefNetworkModel {
        val ref = UUID.randomUUID().toString()
        pendingCards[ref] = c
        return CardAdditionRefNetworkModel("$base/cards/$ref", "stand-in")
    }

    /** The card form at redirectUrl: loading it links a card to the client who asked for it. */
    fun bindCard(ref: String): MockResponse {
        val c = pendingCards.remove(ref) ?: return MockResponse().setResponseCode(404).setBody("<html><body>Unknown card request.</body></html>")
        val digits = "452"[random.nextInt(3)].toString() + (1..15).map { random.nextInt(10) }.joinToString("")
        val card = PaymentMethodNetworkModel("credit_card", "${next()}", "${digits.take(4)} **** **** ${digits.takeLast(4)}", true)
        c.cards += card
        println("[server] card ${card.name} linked for ${c.phone}")
        return MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>Card ${card.name} is linked.</body></html>")
    }

    fun deleteCard(c: Client, id: String) {
        if (!c.cards.removeIf { it.id == id }) fail(-30404, "Card $id is not linked to this account.")
    }

    fun account(c: Client) = AccountStateNetworkModel(c.balance.toPlainString(), 933)

    fun payDebt(c: Client, cardId: String) {
        val card = c.cards.find { it.id == cardId } ?: fail(-30404, "Card $cardId is not linked to this account.")
        if (c.balance.signum() >= 0) fail(-30002, "There is no debt to pay.")
        println("[server] debt of ${c.balance.negate()} paid by card ${card.name}")
        c.balance = money(0.0)
    }

    // ---- promo codes, loyalty program, bonuses

    private fun entry(c: Client, amount: BigDecimal, type: Int) {
        c.bonuses += amount
        c.ledger += TransactionNetworkModel(iso(), amount, c.bonuses, type, c.ledger.size + 1L)
    }

    fun promo(c: Client, value: String): ResultAmountNetworkModel {
        val code = value.trim().uppercase()
        val promo = promoCodes[code] ?: fail(-20704, "Promo code $value does not exist.")
        if (promo.until != null && promo.until < LocalDate.now()) fail(-20706, "Promo code $value has expired.")
        if (!c.promos.add(code)) fail(-20705, "Promo code $value is already activated.")
        entry(c, promo.amount, 24)
        return ResultAmountNetworkModel(promo.amount)
    }

    fun loyalty(c: Client) = LoyaltyProgramNetworkModel(c.bonuses, c.friendDays.size, c.referralCode,
        "Ride with GarteBex: enter my code ${c.referralCode} when you join the bonus program.",
        c.lpType ?: "unregistered")

    fun joinLoyalty(c: Client, code: String) {
        if (c.lpType != null) fail(-60010, "You are already in the bonus program.")
        if (code.isNotBlank()) {
            val friend = clients.values.find { it.referralCode.equals(code.trim(), true) && it != c && it.lpType != null }
                ?: fail(-60011, "Referral code $code is unknown.")
            c.referrer = friend
            friend.friendDays += LocalDate.now().toString()
            if (friend.friendDays.size >= 3) friend.lpType = "ext-bonus-referral-vip"
        }
        c.lpType = "basic-bonus"
    }

    fun transactions(c: Client, oft: Long?, detailed: Boolean) = ArrayList(c.ledger.filter { oft == null || it.oft < oft }
        .filter { detailed || it.amount.signum() != 0 }.sortedByDescending { it.oft }.take(20))

    /** Per day: bonuses earned, earned through friends, spent, and friends who joined. */
    fun byDay(c: Client) = ArrayList((c.ledger.map { it.date.take(10) } + c.friendDays).distinct().sortedDescending().map { day ->
        val of = c.ledger.filter { it.date.startsWith(day) }
        linkedMapOf("date" to day, "plusBalance" to of.filter { it.typ != 13 && it.amount.signum() > 0 }.sumOf { it.amount },
            "plusBalanceRef" to of.filter { it.typ == 13 }.sumOf { it.amount }, "minusBalance" to of.filter { it.amount.signum() < 0 }.sumOf { it.amount.negate() },
            "plusFriends" to c.friendDays.count { it == day })
    })

    fun bonuses(c: Client, tariffId: Long?): BonusesNetworkModel {
        val most = tariffId?.let { c.bonuses.min(money(tariff(it).min)) } ?: c.bonuses
        return BonusesNetworkModel(c.bonuses, CapabilitiesNetworkModel("min-max", money(0.0), most, null))
    }

    // ---- hitchhiking

    private fun settlement(id: Long) = settlements.find { it.id == id }

    private fun ticketTime(s: String) = runCatching { LocalDateTime.parse(s.take(19)) }.getOrNull()

    fun hitchhikingStatus() = StatusResultHitchhikingNetworkModel(driverTickets.any { it.at > LocalDateTime.now() })

    fun settlements(pattern: String?, offset: Long, limit: Int) = ArrayList(settlements
        .filter { pattern.isNullOrBlank() || it.name.contains(pattern.trim(), true) }.drop(offset.toInt()).take(limit))

    fun driverTickets(call: Call): List<DriverShortTicketNetworkModel> {
        val day = call.query("desiredDateTime")?.let { ticketTime(it)?.toLocalDate() ?: runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
        val tags = call.query("tags")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        return driverTickets.filter { t ->
            t.at > LocalDateTime.now() && call.long("originId").let { it == null || it == t.origin } &&
                call.long("destinationId").let { it == null || it == t.destination } && (day == null || t.at.toLocalDate() == day) &&
                tags.all { it in (t.tags ?: "").split(",") }
        }.filter { t -> call.long("offset").let { it == null || t.id > it } }.take(call.long("limit")?.toInt() ?: 20).map { t ->
            DriverShortTicketNetworkModel(t.id, t.driver.id, settlement(t.origin)!!.name, settlement(t.destination)!!.name, t.at.format(secondsFormat),
                t.cost, t.comment, CarPrinonoNetworkModel(t.driver.car.brand, t.driver.car.model), t.tags)
        }
    }

    fun driverTicket(id: Long, driverId: Long?): DriverTicketNetworkModel {
        val t = driverTickets.find { it.id == id && (driverId == null || it.driver.id == driverId) } ?: fail(-50404, "Ticket $id not found.")
        val d = t.driver
        return DriverTicketNetworkModel(t.id, DriverPrinonoInfoNetworkModel(d.id, d.firstName, null, d.lastName, d.phone),
            settlement(t.origin)!!.name, settlement(t.destination)!!.name, t.at.format(secondsFormat), t.cost, t.comment,
            CarPrinonoNetworkModel(d.car.brand, d.car.model), t.tags)
    }

    /** Tickets whose time has passed go to the history. */
    private fun tidy(c: Client) {
        c.tickets.filter { (ticketTime(it.desiredDateTime) ?: LocalDateTime.MAX) < LocalDateTime.now() }.forEach { toHistory(c, it) }
    }

    private fun toHistory(c: Client, t: ClientTicketNetworkModel) {
        c.tickets.remove(t)
        c.ticketHistory += ClientTicketHistoryItemNetworkModel(next(), t.id, t.originId, t.origin, t.destinationId, t.destination,
            t.desiredDateTime, t.cost, t.comment, t.tags)
    }

    fun clientTickets(c: Client) = c.tickets.also { tidy(c) }.toList()

    fun saveTicket(c: Client, id: Long?, p: ParamsPrinonoTicketNetworkModel): Any {
        val origin = settlement(p.originId) ?: fail(-50001, "Choose where the trip starts.")
        val destination = settlement(p.destinationId) ?: fail(-50001, "Choose where the trip ends.")
        if (origin == destination) fail(-50001, "The trip must end somewhere else than it starts.")
        if (p.cost.signum() <= 0) fail(-50001, "The price must be above zero.")
        val at = ticketTime(p.desiredDateTime) ?: fail(-50001, "The date ${p.desiredDateTime} is not understood.")
        if (at < LocalDateTime.now()) fail(-50001, "The date must be in the future.")
        val index = id?.let { c.tickets.indexOfFirst { t -> t.id == it }.takeIf { it >= 0 } ?: fail(-50404, "Ticket $id not found.") }
        val ticket = ClientTicketNetworkModel(id ?: next(), origin.id, origin.name, destination.id, destination.name, at.format(secondsFormat), p.cost, p.comment, p.tags)
        if (index == null) c.tickets += ticket else c.tickets[index] = ticket
        return if (id == null) ResultPrinonoNetworkModel(ticket.id) else Unit
    }

    fun deleteTicket(c: Client, id: Long) = toHistory(c, c.tickets.find { it.id == id } ?: fail(-50404, "Ticket $id not found."))

    /** offset is the id of the last item the app holds: the page goes on after it. */
    fun ticketHistory(c: Client, offset: Long?, limit: Int) =
        c.ticketHistory.also { tidy(c) }.sortedByDescending { it.id }.filter { offset == null || it.id < offset }.take(limit)

    fun deleteTicketHistory(c: Client, id: Long) {
        if (!c.ticketHistory.removeIf { it.ticketId == id }) fail(-50404, "Ticket $id not found in the history.")
    }
}
