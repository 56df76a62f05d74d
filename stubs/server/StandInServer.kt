/*
 * Stand-in for the hosts the app talks to and that cannot be reached here: the dispatch server
 * (https://dispatch.example, every endpoint of com.gartebex.data.network.GarteBexApi), the chat
 * web socket (https://chat.example) and the map tile servers (https://map-server.example and
 * tile0.maps.2gis.com). One okhttp3 MockWebServer on 127.0.0.1 answers them all from the state in
 * ServerState; start() puts its address in the system properties gartebex.dispatch, gartebex.chat
 * and gartebex.tiles, which the app reads in place of those hosts.
 *
 * Requests: a client is known by the header Authorization, Basic "id:key" (the id and key that
 * registration/confirm gave it), the device position by X-Latitude and X-Longitude.
 * Errors come back as HTTP 400 (401 for an unknown client) with the body {"code":..,"message":..}
 * that the app reads as ErrorNetworkModel.
 */
package server

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StandInServer private constructor(private val web: Any, val state: ServerState) {

    val url: String = "http://127.0.0.1:${web.javaClass.getMethod("getPort").invoke(web)}"

    fun shutdown() {
        state.close()
        web.javaClass.getMethod("shutdown").invoke(web)
        listOf(DISPATCH, CHAT, TILES).forEach { System.clearProperty(it) }
    }

    companion object {
        const val DISPATCH = "gartebex.dispatch"
        const val CHAT = "gartebex.chat"
        const val TILES = "gartebex.tiles"

        /**
         * Starts on a free port of 127.0.0.1 and points the three host properties at it. The
         * MockWebServer is reached by reflection: its superclass is JUnit's ExternalResource, which
         * is on the class path only for tests and at run time, not when the app compiles.
         */
        @JvmStatic
        fun start(): StandInServer {
            val type = Class.forName("okhttp3.mockwebserver.MockWebServer")
            Logger.getLogger(type.name).level = Level.WARNING
            val state = ServerState()
            val web = type.getConstructor().newInstance()
            type.getMethod("setDispatcher", Dispatcher::class.java).invoke(web, Routes(state))
            type.getMethod("start", InetAddress::class.java, Int::class.javaPrimitiveType).invoke(web, InetAddress.getByName("127.0.0.1"), 0)
            val server = StandInServer(web, state)
            state.base = server.url
            listOf(DISPATCH, CHAT, TILES).forEach { System.setProperty(it, server.url) }
            println("[server] stand-in server at ${server.url}")
            return server
        }
    }
}

/** One request as the handlers see it: path parameters, query, headers, body and the caller. */
class Call(val request: RecordedRequest, val params: List<String>, private val state: ServerState) {
    private val url = request.requestUrl!!
    private val text = request.body.readUtf8()

    fun query(name: String): String? = url.queryParameter(name)
    fun long(name: String): Long? = query(name)?.let { it.toLongOrNull() ?: fail(-10000, "Bad parameter $name.") }
    fun id(i: Int = 0): Long = params[i].toLongOrNull() ?: fail(-10000, "Bad id ${params[i]}.")
    fun <T> body(type: Class<T>): T = gson.fromJson(text, type) ?: fail(-10000, "A request body is required.")

    /** The device position the app sends with each request, if any. */
    val position: P? = run {
        val lat = request.getHeader("X-Latitude")?.toDoubleOrNull()
        val lon = request.getHeader("X-Longitude")?.toDoubleOrNull()
        if (lat != null && lon != null) P(lat, lon) else null
    }

    /** The registered client that sent the request, or null for a guest. */
    private val credentials: List<String> = request.getHeader("Authorization")?.removePrefix("Basic ")
        ?.let { String(java.util.Base64.getDecoder().decode(it)).split(":", limit = 2) }.orEmpty()

    val guest: Client? = state.clientByKey(credentials.getOrNull(1))
        ?.takeIf { c -> credentials[0] == c.id.toString() }
        ?.also { c -> position?.let { c.position = it } }

    val client: Client get() = guest ?: fail(-10001, "Unknown client: sign in again.", 401)
}

internal val gson = Gson()

/** Routes each request by method and path to the state; the table lists every endpoint once. */
class Routes(private val s: ServerState) : Dispatcher() {
    private class Route(val method: String, val path: Regex, val handle: (Call) -> Any?)

    private val routes = mutableListOf<Route>()

    /** `*` in a path stands for one segment, handed to the handler as a parameter. */
    private fun on(method: String, path: String, handle: (Call) -> Any?) {
        val api = if (path.startsWith("/")) path else "/api/client/mobile/$path"
        routes += Route(method, Regex(api.split("*").joinToString("([^/]+)") { Regex.escape(it) }), handle)
    }

    init {
        // registration and start
        on("POST", "1.0/registration/submit") { s.submit(it.body(com.gartebex.models.network.SubmitRequestNetworkModel::class.java)) }
        on("GET", "1.0/registration/resubmit") { s.resubmit(it.long("id") ?: -1, it.query("confirmationType")) }
        on("GET", "1.0/registration/confirm") { s.confirm(it.long("id") ?: -1, it.query("code").orEmpty()) }
        on("POST", "1.0/registration/recaptcha/validate") { s.recaptcha(it.body(com.gartebex.models.network.ParamsRecaptcha::class.java)) }
        on("POST", "1.0/registration/fcm") {
            it.client.pushToken = it.body(com.gartebex.models.network.FsmInfoNetworkModel::class.java).token
            println("[server] push token of ${it.client.phone}: ${it.client.pushToken}")
        }
        on("DELETE", "1.0/registration") { s.deleteClient(it.client) }
        on("GET", "1.0/first-screen-shown") { s.firstScreen(it.guest) }
        on("GET", "1.0/countries") { s.countries }
        on("GET", "1.0/time") { s.time() }
        on("POST", "2.0/service") { s.service(it, it.body(com.gartebex.models.network.ParamsServiceBodyNetworkModel::class.java)) }
        // addresses and map
        on("GET", "1.0/address/geocoding") { s.search(it.query("query").orEmpty(), it.query("lat")?.toDoubleOrNull(), it.query("lon")?.toDoubleOrNull()) }
        on("GET", "2.0/address/nearest") { s.nearest(it.position) }
        on("GET", "3.0/address/client") { s.historyAddresses(it.client) }
        on("GET", "2.0/address/pickup-points") { s.pickupPoints(it) }
        on("POST", "2.1/drivers") { s.nearestDrivers(it, it.body(com.gartebex.models.network.ParamsNearestDriversBodyNetworkModel::class.java)) }
        on("GET", "2.0/drivers/free") { s.freeDrivers(it.long("tariff") ?: fail(-10000, "tariff is required.")) }
        on("POST", "4.0/estimate") { s.estimate(it.body(com.gartebex.models.network.ParamsOrderNetworkModel::class.java)) }
        // orders
        on("POST", "5.0/orders") { s.create(it.client, it.body(com.gartebex.models.network.ParamsForCreateOrderNetworkModel::class.java)) }
        on("GET", "2.2/orders") { s.activeOrders(it.client) }
        on("GET", "2.6/orders/*") { s.orderInfo(s.order(it)) }
        on("DELETE", "1.0/orders/*") { s.cancel(s.order(it)) }
        on("GET", "1.0/orders/*/finished") { s.finished(s.order(it)) }
        on("GET", "1.0/orders/*/path") { s.lines(s.order(it)) }
        on("GET", "1.0/orders/*/coming") { s.coming(s.order(it)) }
        on("GET", "1.0/orders/*/chat") { s.chatPath(s.order(it)) }
        on("GET", "1.0/orders/*/request-driver-call") { s.driverCall(s.order(it)) }
        on("GET", "1.0/orders/*/fix-cost") { s.fixCost(s.order(it), it.query("amount")?.toBigDecimalOrNull() ?: fail(-10000, "amount is required.")) }
        on("POST", "1.0/orders/*/prolong") { s.prolong(s.order(it), it.body(com.gartebex.models.network.ProlongationNetworkModel::class.java).minutes) }
        on("POST", "1.0/orders/*/comment") { s.active(s.order(it)).comment = it.body(com.gartebex.models.network.ParamsCommentsNetworkModel::class.java).comment }
        on("POST", "1.0/orders/*/options") { s.editOptions(s.order(it), it.body(com.gartebex.models.network.OptionsListNetworkModel::class.java).options) }
        on("POST", "1.0/orders/*/submission-details") { s.editDetails(s.order(it), it.body(com.gartebex.models.network.ParamsEditSubmissionDetailsNetworkModel::class.java)) }
        on("POST", "2.0/orders/*/payment-method") { s.editPayment(s.order(it), it.body(com.gartebex.models.network.EditPaymentMethod::class.java).paymentMethod) }
        on("PUT", "1.0/orders/*/position") { s.active(s.order(it)).client.position = it.position ?: it.client.position }
        on("PUT", "1.0/orders/*/route") { s.editRoute(s.order(it), it.body(com.gartebex.models.network.UpdatedRouteNetworkModel::class.java).addresses) }
        on("POST", "1.1/orders/*/feedback") { s.feedback(s.order(it), it.body(com.gartebex.models.network.FeedbackNetworkModel::class.java).rate) }
        on("POST", "1.0/orders/*/feedback") { s.feedback(s.order(it), it.body(com.gartebex.models.network.FeedBackBodyNetworkModel::class.java).stars) }
        on("GET", "1.0/feedback/suggestions") { s.suggestions(it.long("rate")?.toInt() ?: fail(-10000, "rate is required.")) }
        on("GET", "1.0/dispatcher-call") { s.dispatcherCall(it.client, it.query("phone").orEmpty()) }
        // history
        on("GET", "2.2/history") { s.history(it.client, it.long("last-order-id"), it.long("limit")?.toInt() ?: 15) }
        on("DELETE", "1.0/history/delete/*") { s.order(it).also { o -> s.finishedOnly(o) }.hidden = true }
        // payments
        on("GET", "2.0/payment-methods") { s.paymentMethods(it.guest) }
        on("POST", "1.0/payment-methods") { s.addCard(it.client) }
        on("DELETE", "1.0/payment-methods/*") { s.deleteCard(it.client, it.params[0]) }
        on("GET", "1.0/account") { s.account(it.client) }
        on("GET", "1.0/debt-paid") { s.payDebt(it.client, it.query("cardId").orEmpty()) }
        on("GET", "/cards/*") { s.bindCard(it.params[0]) }
        // promo codes, loyalty program and bonuses
        on("POST", "1.0/promo-code-activations") { s.promo(it.client, it.body(com.gartebex.models.network.PromoValueNetworkModel::class.java).value) }
        on("GET", "1.2/loyalty-program") { s.loyalty(it.client) }
        on("POST", "1.0/loyalty-program") { s.joinLoyalty(it.client, it.body(com.gartebex.models.network.ParamsReferralCodeNetworkModel::class.java).referralCode) }
        on("GET", "1.2/loyalty-program/transactions/seq") { s.transactions(it.client, it.long("oft"), false) }
        on("GET", "1.2/loyalty-program/transactions/seq-detailed") { s.transactions(it.client, it.long("oft"), true) }
        on("GET", "1.2/loyalty-program/transactions/by-day") { s.byDay(it.client) }
        on("GET", "2.1/bonuses") { s.bonuses(it.client, it.long("tariffId")) }
        // hitchhiking
        on("GET", "1.0/prinono/status") { s.hitchhikingStatus() }
        on("GET", "1.0/prinono/addresses") { s.settlements(it.query("pattern"), it.long("offset") ?: 0, it.long("limit")?.toInt() ?: 10) }
        on("GET", "1.0/prinono/tickets/available") { s.driverTickets(it) }
        on("GET", "1.0/prinono/tickets/available/*") { s.driverTicket(it.id(), it.long("driverId")) }
        on("GET", "1.0/prinono/tickets") { s.clientTickets(it.client) }
        on("POST", "1.0/prinono/tickets") { s.saveTicket(it.client, null, it.body(com.gartebex.models.network.ParamsPrinonoTicketNetworkModel::class.java)) }
        on("PUT", "1.0/prinono/tickets/*") { s.saveTicket(it.client, it.id(), it.body(com.gartebex.models.network.ParamsPrinonoTicketNetworkModel::class.java)) }
        on("DELETE", "1.0/prinono/tickets/*") { s.deleteTicket(it.client, it.id()) }
        on("GET", "1.0/prinono/tickets/history") { s.ticketHistory(it.client, it.long("offset"), it.long("limit")?.toInt() ?: 10) }
        on("DELETE", "1.0/prinono/tickets/history/*") { s.deleteTicketHistory(it.client, it.id()) }
        // chat web socket and map tiles
        on("GET", "/chat/orders/*") { s.openChat(it.id(), it.query("token")) }
        on("GET", "/tiles/osm/*/*/*.png") { Tiles.tile(it.params[0], it.params[1], it.params[2]) }
        on("GET", "/tiles") { Tiles.tile(it.query("z"), it.query("x"), it.query("y")) }
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        // getChatPath's path starts with a space, which may reach here encoded.
        val path = request.requestUrl!!.encodedPath.removePrefix("/%20")
        val match = routes.firstNotNullOfOrNull { r ->
            r.path.matchEntire(path)?.takeIf { r.method == request.method }?.let { r to it.groupValues.drop(1) }
        } ?: return error(404, -10404, "No endpoint ${request.method} $path.")
        return try {
            val result = synchronized(s) { match.first.handle(Call(request, match.second, s)) }
            when (result) {
                is MockResponse -> result
                null, is Unit -> MockResponse()
                else -> MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(result))
            }
        } catch (e: ApiError) {
            error(e.http, e.code, e.message)
        } catch (e: RuntimeException) {
            error(400, -10000, "Bad request: $e")
        }
    }

    private fun error(http: Int, code: Int, message: String) = MockResponse().setResponseCode(http)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(com.gartebex.models.network.ErrorNetworkModel(code, message)))
}

/** Plain placeholder map tiles: a solid 256-pixel PNG, in two shades so that tiles can be told apart. */
object Tiles {
    private val shades = listOf(png(0xE8E4DA), png(0xDDD8CC))

    fun tile(z: String?, x: String?, y: String?): MockResponse {
        val (zoom, col, row) = listOf(z, x, y).map { it?.toIntOrNull() ?: return notFound() }
        if (zoom !in 0..22 || col < 0 || row < 0 || col >= 1 shl zoom || row >= 1 shl zoom) return notFound()
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(shades[(col + row) % 2]))
    }

    private fun notFound() = MockResponse().setResponseCode(404)

    private fun png(rgb: Int, size: Int = 256): ByteArray {
        val row = ByteArray(1 + size * 3)
        for (i in 0 until size) {
            row[1 + i * 3] = (rgb shr 16).toByte(); row[2 + i * 3] = (rgb shr 8).toByte(); row[3 + i * 3] = rgb.toByte()
        }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { z -> repeat(size) { z.write(row) } } }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val crc = CRC32().apply { update(type.toByteArray()); update(data) }
            out.write(int(data.size)); out.write(type.toByteArray()); out.write(data); out.write(int(crc.value.toInt()))
        }
        chunk("IHDR", int(size) + int(size) + byteArrayOf(8, 2, 0, 0, 0))
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun int(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
}
