/*
 * Converts data between the app's network models, UI models, preference and Room models, and
 * Android or Maps location types, using one extension function for each direction. Most functions
 * copy fields one to one and call the mappers of nested values, so converting an order also
 * converts its route, assignee, cost and payment method. Some steps change the data: payment kinds
 * become TypePaymentMethod subtypes, enum strings change case, blank address details become null,
 * and times and date strings are reformatted or split. The functions keep no shared state. Address
 * conversions call alias methods on the address they receive, and several lookups throw on values
 * they cannot match.
 */
package com.gartebex.models

import android.location.Address
import android.location.Location
import android.net.Uri

import app.constants2.CapabilityType

import com.google.android.gms.maps.model.LatLng
import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.network.AccountStateNetworkModel
import com.gartebex.models.network.AddressComponentNetworkModel
import com.gartebex.models.network.AddressNetworkModel
import com.gartebex.models.network.AddressTypesNetworkModel
import com.gartebex.models.network.AssigneeCallNetworkModel
import com.gartebex.models.network.AssigneeNetworkModel
import com.gartebex.models.network.BonusesNetworkModel
import com.gartebex.models.network.CarPrinonoNetworkModel
import com.gartebex.models.network.CarNetworkModel
import com.gartebex.models.network.CardAdditionRefNetworkModel
import com.gartebex.models.network.ChatPathNetworkModel
import com.gartebex.models.network.ClientAddressNetworkModel
import com.gartebex.models.network.ClientTicketHistoryItemNetworkModel
import com.gartebex.models.network.ClientTicketNetworkModel
import com.gartebex.models.network.CostItemNetworkModel
import com.gartebex.models.network.CostModifierNetworkModel
import com.gartebex.models.network.CostNetworkModel
import com.gartebex.models.network.CountryNetworkModel
import com.gartebex.models.network.CurrencyNetworkModel
import com.gartebex.models.network.DispatcherCallNetworkModel
import com.gartebex.models.network.DriverPrinonoInfoNetworkModel
import com.gartebex.models.network.DriverNetworkModel
import com.gartebex.models.network.DriverShortTicketNetworkModel
import com.gartebex.models.network.DriverTicketNetworkModel
import com.gartebex.models.network.EstimationNetworkModel
import com.gartebex.models.network.EstimationsNetworkModel
import com.gartebex.models.network.FeedBackBodyNetworkModel
import com.gartebex.models.network.FeedbackNetworkModel
import com.gartebex.models.network.FirstScreenInfoNetworkModel
import com.gartebex.models.network.GpsPositionNetworkModel
import com.gartebex.models.network.PrinonoAddressNetworkModel
import com.gartebex.models.network.LinesInfoNetworkModel
import com.gartebex.models.network.LoyaltyProgramNetworkModel
import com.gartebex.models.network.OptionNetworkModel
import com.gartebex.models.network.OptionOrderNetworkModel
import com.gartebex.models.network.OrderInfoFinishedNetworkModel
import com.gartebex.models.network.OrderInfoNetworkModel
import com.gartebex.models.network.ParamsEditSubmissionDetailsNetworkModel
import com.gartebex.models.network.ParamsPrinonoTicketNetworkModel
import com.gartebex.models.network.PathNetworkModel
import com.gartebex.models.network.PaymentMethodNetworkModel
import com.gartebex.models.network.PickupPointInfoNetworkModel
import com.gartebex.models.network.PointDiscountNetworkModel
import com.gartebex.models.network.RateSuggestionsNetworkModel
import com.gartebex.models.network.RegNumMaskNetworkModel
import com.gartebex.models.network.ResultAmountNetworkModel
import com.gartebex.models.network.ResultCheckItemNetworkModel
import com.gartebex.models.network.ResultDayStatNetworkModel
import com.gartebex.models.network.ResultPrinonoNetworkModel
import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.network.SettingsNetworkModel
import com.gartebex.models.network.ShortOrderInfoNetworkModel
import com.gartebex.models.network.TariffNetworkModel
import com.gartebex.models.network.TimeNetworkModel
import com.gartebex.models.network.TransactionNetworkModel
import com.gartebex.models.preferences.ClientInfoPreferencesModel
import com.gartebex.models.preferences.PaymentMethodPreferencesModel
import com.gartebex.models.ui.AddressComponent
import com.gartebex.models.ui.AddressLevel
import com.gartebex.models.ui.AddressType
import com.gartebex.models.ui.Assignee
import com.gartebex.models.ui.AssigneeCall
import com.gartebex.models.ui.BonusesCapabilities
import com.gartebex.models.ui.Car
import com.gartebex.models.ui.CarPrinono
import com.gartebex.models.ui.CardAdditionRef
import com.gartebex.models.ui.ChatPathData
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.ClientTicket
import com.gartebex.models.ui.ClientTicketHistoryItem
import com.gartebex.models.ui.Cost
import com.gartebex.models.ui.CostItem
import com.gartebex.models.ui.CostModifier
import com.gartebex.models.ui.CostModifierType
import com.gartebex.models.ui.Country
import com.gartebex.models.ui.Currency
import com.gartebex.models.ui.DispatcherCall
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.DriverPrinonoInfo
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import com.gartebex.models.ui.EstimationOrder
import com.gartebex.models.ui.EstimationsOrder
import com.gartebex.models.ui.FeedBackBody
import com.gartebex.models.ui.Feedback
import com.gartebex.models.ui.FirstScreenInfo
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.models.ui.LinesInfo
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.MyAddress
import com.gartebex.models.ui.Option
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.OrderInfoFinished
import com.gartebex.models.ui.OrderTime
import com.gartebex.models.ui.ParamsPrinonoTicket
import com.gartebex.models.ui.Path
import com.gartebex.models.ui.PickupPointBubble
import com.gartebex.models.ui.PickupPointInfo
import com.gartebex.models.ui.PointDiscount
import com.gartebex.models.ui.RateSuggestion
import com.gartebex.models.ui.RegNumMask
import com.gartebex.models.ui.ResultAmount
import com.gartebex.models.ui.ResultCheckItem
import com.gartebex.models.ui.ResultDayStat
import com.gartebex.models.ui.ResultPrinono
import com.gartebex.models.ui.Service
import com.gartebex.models.ui.Settings
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.models.ui.Suggestion
import com.gartebex.models.ui.Tariff
import com.gartebex.models.ui.Transaction

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.joda.time.Duration

/**
 * These throw with no message; callers are expected to catch and map the failure, as
 * ParamsPrinonoTicket.toNetworkModel does.
 */
private fun nullCheck(l: Long?): Long = l ?: throw IllegalArgumentException()
/**
 * These overloads keep the no-message rule of the Long version, so each call picks the overload by
 * the field's static type.
 */
private fun nullCheck(s: String?): String = s ?: throw IllegalArgumentException()
private fun nullCheck(decimal: BigDecimal?): BigDecimal = decimal ?: throw IllegalArgumentException()

// Falls back to 0 when the balance is not a valid number
fun AccountStateNetworkModel.toPersonalAccount(): TypePaymentMethod.PersonalAccount =
    TypePaymentMethod.PersonalAccount(
        balance = balance.toFloatOrNull() ?: 0F,
        currencyCode = currency)

/**
 * The currency sign is read from the raw settings and handed to every tariff. When settings or
 * their currency are missing, every tariff gets a null sign, and a null tariff list stays null.
 */
fun ServiceNetworkModel.toUiModel() = Service(
    kind = kind,
    serviceId = serviceId,
    settings = settings?.toUiModel(),
    location = location?.toUiModel(),
    tariffs = tariffs?.map { it.toUiModel(settings?.currency?.sign) },
    message = message,
    lptype = lptype
)

fun DispatcherCallNetworkModel.toUiModel(): DispatcherCall =
    DispatcherCall(allow, number)

fun CurrencyNetworkModel.toUiModel(): Currency =
    Currency(code, sign)

fun Currency.toNetworkModel(): CurrencyNetworkModel =
    CurrencyNetworkModel(code, sign)

/**
 * isSelected starts equal to mandatory. Mandatory options therefore begin selected, and optional
 * ones begin unselected until the user changes them.
 */
fun OptionNetworkModel.toUiModel(): Option =
    Option(
        id = id,
        name = name,
        type = type,
        value = value,
        mandatory = mandatory,
        isSelected = mandatory
    )

/**
 * The parameter s is stored as the tariff's currencySign. It comes from the service settings in
 * ServiceNetworkModel.toUiModel, not from the tariff's own data.
 */
fun TariffNetworkModel.toUiModel(s: String?): Tariff =
    Tariff(
        id = id,
        name = name,
        icon = icon,
        description = description,
        options = options.map { it.toUiModel() },
        minCost = minCost,
        costChangeAllowed = costChangeAllowed,
        costChangeStep = costChangeStep,
        hint = hint,
        showEstimation = showEstimation,
        currencySign = s
    )

/**
 * The round trip is lossy: currencySign is not passed back. Options also go through
 * Option.toNetworkModel, which drops their isSelected state.
 */
fun Tariff.toNetworkModel(): TariffNetworkModel =
    TariffNetworkModel(
        id = id,
        name = name,
        icon = icon,
        description = description,
        options = options.map { it.toNetworkModel() },
        minCost = minCost,
        costChangeAllowed = costChangeAllowed,
        costChangeStep = costChangeStep,
        hint = hint,
        showEstimation = showEstimation
    )

fun GpsPositionNetworkModel.toUiModel(): GpsPosition =
    GpsPosition(lat, lon)

/**
 * The backend interface string is resolved by MainInterface.fromBackendString. The dispatcher call
 * and currency objects are converted by their own mappers in this file.
 */
fun SettingsNetworkModel.toUiModel(): Settings =
    Settings(
        cardPaymentAllowed = cardPaymentAllowed,
        dispatcherCall = dispatcherCall.toUiModel(),
        mainInterface = MainInterface.fromBackendString(mainInterface),
        geocoding = geocoding,
        currency = currency.toUiModel(),
        maps = maps,
        averageSpeed = averageSpeed,
        destinationRequired = destinationRequired
    )

/**
 * Route and option lists are copied into new ArrayLists, so the UI model owns mutable lists apart
 * from the network object. The payment method kind is turned into a TypePaymentMethod subtype. A
 * null arrival time stays null, and any non-zero value, for example 5, passes unchanged.
 */
fun OrderInfoNetworkModel.toUiModel(): OrderInfo =
    OrderInfo(
        state = state,
        route = ArrayList(route.map { it.toUiModel() }),
        assignee = assignee?.toUiModel(),
        options = ArrayList(options.map { it.toUiModel() }),
        time = time,
        needsProlongation = needsProlongation,
        comment = comment,
        distance = distance,
        cost = cost.toUiModel(),
        usedBonuses = usedBonuses,
        executionTime = executionTime,
        paymentMethod = paymentMethod?.toTypePaymentMethod(),
        costChangeAllowed = costChangeAllowed,
        costChangeStep = costChangeStep,
        isComing = isComing,
        // A zero arrival time is shown as one minute
        driverArriveMinutes = driverArriveMinutes?.let { if (it == 0) 1 else it })

/**
 * Options are sent as OptionOrderNetworkModel, which keeps the user's isSelected choice, rather
 * than as OptionNetworkModel. driverArriveMinutes is not sent back.
 */
fun OrderInfo.toNetworkModel(): OrderInfoNetworkModel =
    OrderInfoNetworkModel(
        state = state,
        route = ArrayList(route.map { it.toNetworkModel() }),
        assignee = assignee?.toNetworkModel(),
        options = ArrayList(options.map { it.toOptionOrderNetworkModel() }),
        time = time,
        needsProlongation = needsProlongation,
        comment = comment,
        distance = distance,
        cost = cost.toNetworkModel(),
        usedBonuses = usedBonuses,
        executionTime = executionTime,
        paymentMethod = paymentMethod?.toNetworkModel(),
        costChangeAllowed = costChangeAllowed,
        costChangeStep = costChangeStep,
        isComing = isComing)

/**
 * isSelected is not part of this model, so a selection made in the UI is lost on this path.
 */
fun Option.toNetworkModel(): OptionNetworkModel =
    OptionNetworkModel(
        id = id,
        name = name,
        type = type,
        value = value,
        mandatory = mandatory
    )

/**
 * The arguments are positional, so their order must match the OptionOrderNetworkModel constructor.
 * Here isSelected is the fifth argument.
 */
fun Option.toOptionOrderNetworkModel(): OptionOrderNetworkModel =
    OptionOrderNetworkModel(id, name, type, value, isSelected)

// The card type is taken from the first digit of the card name
fun PaymentMethodNetworkModel.toTypePaymentMethod(): TypePaymentMethod.PayInfo =
    when (kind) {
        "cash" ->
            TypePaymentMethod.Cash()
        "personalAccount" ->
            TypePaymentMethod.PersonalAccount(
                currencyCode = 1)
        "credit_card" ->
            when (name?.firstOrNull()) {
                '2' -> TypePaymentMethod.Mir(enoughMoney = enoughMoney, id = id, name = name)
                '4' -> TypePaymentMethod.Visa(enoughMoney = enoughMoney, id = id, name = name)
                '5' -> TypePaymentMethod.MasterCard(enoughMoney = enoughMoney, id = id, name = name)
                '6' -> TypePaymentMethod.Maestro(enoughMoney = enoughMoney, id = id, name = name)
                else -> TypePaymentMethod.MasterCard(enoughMoney = enoughMoney, id = id, name = name)
            }
        "contractor" ->
            TypePaymentMethod.Contractor(enoughMoney = enoughMoney, id = id, name = name)
        else -> TypePaymentMethod.Cash()
    }

/**
 * Saves the chosen payment method for later. PaymentMethodPreferencesModel.toTypePaymentMethod
 * reads it back with the same kind strings.
 */
fun TypePaymentMethod.PayInfo.toPreferencesModel(): PaymentMethodPreferencesModel =
    PaymentMethodPreferencesModel(
        kind = kind,
        id = id,
        name = name,
        enoughMoney = enoughMoney
    )

/**
 * This repeats the network-side rules. For example, kind "credit_card" with a name starting '4'
 * gives Visa; a name that is null or starts with '3' falls to MasterCard; an unknown kind gives
 * Cash. A "personalAccount" kind is rebuilt with currencyCode 1, and no balance is passed.
 */
fun PaymentMethodPreferencesModel.toTypePaymentMethod(): TypePaymentMethod.PayInfo =
    when (kind) {
        "cash" ->
            TypePaymentMethod.Cash()
        "personalAccount" ->
            TypePaymentMethod.PersonalAccount(
                currencyCode = 1)
        "credit_card" ->
            when (name?.firstOrNull()) {
                '2' -> TypePaymentMethod.Mir(enoughMoney = enoughMoney, id = id, name = name)
                '4' -> TypePaymentMethod.Visa(enoughMoney = enoughMoney, id = id, name = name)
                '5' -> TypePaymentMethod.MasterCard(enoughMoney = enoughMoney, id = id, name = name)
                '6' -> TypePaymentMethod.Maestro(enoughMoney = enoughMoney, id = id, name = name)
                else -> TypePaymentMethod.MasterCard(enoughMoney = enoughMoney, id = id, name = name)
            }
        "contractor" ->
            TypePaymentMethod.Contractor(enoughMoney = enoughMoney, id = id, name = name)
        else -> TypePaymentMethod.Cash()
    }

/**
 * A null kind is sent as an empty string, because the network model needs a value. id, name and
 * enoughMoney pass through unchanged.
 */
fun PaymentMethodPreferencesModel.toNetworkModel(): PaymentMethodNetworkModel =
    PaymentMethodNetworkModel(
        kind = kind ?: "",
        id = id,
        name = name,
        enoughMoney = enoughMoney
    )

fun TypePaymentMethod.PayInfo.toNetworkModel(): PaymentMethodNetworkModel =
    PaymentMethodNetworkModel(
        kind = kind,
        id = id,
        name = name,
        enoughMoney = enoughMoney
    )

fun PaymentMethodNetworkModel.toPreferencesModel(): PaymentMethodPreferencesModel =
    PaymentMethodPreferencesModel(
        kind = kind,
        id = id,
        name = name,
        enoughMoney = enoughMoney
    )

/**
 * Unlike OptionNetworkModel.toUiModel, which takes isSelected from mandatory, this keeps the
 * selection state the server returned for an order.
 */
fun OptionOrderNetworkModel.toUiModel(): Option =
    Option(
        id = id,
        name = name,
        type = type,
        value = value,
        mandatory = mandatory,
        isSelected = isSelected)

/**
 * The route here is a plain mapped list, not copied into an ArrayList as the full OrderInfo
 * mappers do.
 */
fun ShortOrderInfo.toNetworkModel(): ShortOrderInfoNetworkModel =
    ShortOrderInfoNetworkModel(
        id = id,
        state = state,
        route = route.map { it.toNetworkModel() },
        assignee = assignee?.toNetworkModel(),
        time = time,
        needsProlongation = needsProlongation)

fun ShortOrderInfoNetworkModel.toUiModel(): ShortOrderInfo =
    ShortOrderInfo(
        id = id,
        state = state,
        route = route.map { it.toUiModel() },
        assignee = assignee?.toUiModel(),
        time = time,
        needsProlongation = needsProlongation)
/**
 * A missing capability, or a missing capability type, falls back to CapabilityType.VOLUNTARY. min,
 * max and options then become null.
 */
fun BonusesNetworkModel.toUIModel(): BonusesCapabilities =
    BonusesCapabilities(
        balance = balance,
        type =
        capability?.type?.let {
            // first throws NoSuchElementException when no constant's capabilityType equals the
            // received string, so an unknown type fails the whole conversion and gets no fallback.
            CapabilityType.values().first { capabilityType -> capabilityType.capabilityType == it}
        } ?: CapabilityType.VOLUNTARY,
        min = capability?.min,
        max = capability?.max,
        options = capability?.options)

/**
 * Each suggestion string becomes its own Suggestion object, and the result list is a new mutable
 * ArrayList.
 */
fun RateSuggestionsNetworkModel.toUiModel(): RateSuggestion =
    RateSuggestion(
        rate = rate,
        question = question,
        suggestions = ArrayList(suggestions.map {
            Suggestion(it, false, 1)
        }))

fun FeedBackBody.toNetworkModel(): FeedBackBodyNetworkModel =
    FeedBackBodyNetworkModel(
        stars = stars)

/**
 * The arguments are positional and must match the FeedbackNetworkModel constructor order: rate,
 * suggestions, comment.
 */
fun Feedback.toNetworkModel(): FeedbackNetworkModel =
    FeedbackNetworkModel(rate, suggestions, comment)

/**
 * A null gender is stored as -1, and the photo Uri is stored as its string form.
 * ClientInfoPreferencesModel.toUiModel reverses both steps.
 */
fun ClientInfo.toPreferencesModel(): ClientInfoPreferencesModel =
    ClientInfoPreferencesModel(
        name = name,
        gender = gender ?: -1,
        birthDate = birthDate,
        photoPathUri = photoPath?.toString(),
        email = email)

/**
 * -1 maps back to null. A gender of null is written as -1 and read back as null, while 0 stays 0.
 * A stored gender that really is -1 also comes back as null.
 */
fun ClientInfoPreferencesModel.toUiModel(): ClientInfo =
    ClientInfo(
        name = name,
        gender = if (gender == -1) null else gender,
        birthDate = birthDate,
        photoPath = photoPathUri?.let { Uri.parse(it) },
        email = email)

/**
 * value holds milliseconds as a string. An "absolute" time is formatted as a local date-time with
 * no zone; any other type is treated as a duration.
 */
fun OrderTime.toNetworkModel(): TimeNetworkModel {
    val value = if (type == "absolute") {
        // runCatching covers the parsing and formatting. A non-numeric value in an absolute time
        // is sent as an empty string, not thrown.
        runCatching {
            // Calendar.getInstance uses the device's default time zone, so the same millisecond
            // value gives different wall-clock strings on devices in different zones.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = this@toNetworkModel.value.toLong()
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(calendar.time)
        }.getOrDefault("")
    } else {
        // Joda's Duration.toString gives an ISO-8601 seconds form; for example, 900000 ms becomes
        // "PT900S". This branch is not inside runCatching, so a non-numeric value throws
        // NumberFormatException out of the function.
        Duration.millis(this@toNetworkModel.value.toLong()).toString()
    }
    return TimeNetworkModel(
        type = this@toNetworkModel.type,
        value = value
    )
}


/**
 * Here paymentMethod is converted without a null check. The route and check lists become new
 * ArrayLists, and each check line maps to a ResultCheckItem.
 */
fun OrderInfoFinishedNetworkModel.toUiModel(): OrderInfoFinished =
    OrderInfoFinished(
        completionDate = completionDate,
        route = ArrayList(route.map { it.toUiModel() }),
        comment = comment,
        check = ArrayList(check.map { it.toUiModel() }),
        total = total,
        usedBonuses = usedBonuses,
        toPay = toPay,
        paymentMethod = paymentMethod.toTypePaymentMethod(),
        receiptQRCodeURL = receiptQRCodeURL)

/**
 * The car is always converted. A missing location or call stays null.
 */
fun AssigneeNetworkModel.toUiModel(): Assignee =
    Assignee(
        car = car.toUiModel(),
        location = location?.toUiModel(),
        call = call?.toUiModel())

fun Assignee.toNetworkModel(): AssigneeNetworkModel =
    AssigneeNetworkModel(
        car = car.toNetworkModel(),
        location = location?.toNetworkModel(),
        call = call?.toNetworkModel())

fun CarNetworkModel.toUiModel(): Car =
    Car(
        alias = alias,
        brand = brand,
        model = model,
        color = color,
        regNum = regNum)

fun Car.toNetworkModel(): CarNetworkModel =
    CarNetworkModel(
        alias = alias,
        brand = brand,
        model = model,
        color = color,
        regNum = regNum)

fun ResultCheckItemNetworkModel.toUiModel(): ResultCheckItem =
    ResultCheckItem(
        title = title,
        cost = cost)

/**
 * This copies the same title and cost into the receipt-line type, so a CostItem can be used
 * wherever a ResultCheckItem is expected.
 */
fun CostItem.toResultCheckItem(): ResultCheckItem =
    ResultCheckItem(
        title = title,
        cost = cost)

fun CostItem.toNetworkModel(): CostItemNetworkModel =
    CostItemNetworkModel(
        title = title,
        cost = cost)

fun CostItemNetworkModel.toUiModel(): CostItem =
    CostItem(
        title = title,
        cost = cost)

/**
 * The wire string is upper-cased with Locale.ROOT, so case rules that vary by locale cannot change
 * the result. The result must then exactly match a constant name, or valueOf throws
 * IllegalArgumentException.
 */
fun CostModifierNetworkModel.toUiModel(): CostModifier =
    CostModifier(
        type = type.uppercase(Locale.ROOT).let { CostModifierType.valueOf(it) },
        value = value)

/**
 * This lowercases toString(). It gives back the wire form only while the constant's toString
 * returns its name, as an enum's default toString does.
 */
fun CostModifier.toNetworkModel(): CostModifierNetworkModel =
    CostModifierNetworkModel(
        type = type.toString().lowercase(Locale.ROOT),
        value = value)

fun AssigneeCallNetworkModel.toUiModel(): AssigneeCall =
    AssigneeCall(
        allow = allow,
        numbers = numbers)

fun AssigneeCall.toNetworkModel(): AssigneeCallNetworkModel =
    AssigneeCallNetworkModel(
        allow = allow,
        numbers = numbers)

fun DispatcherCall.toNetworkModel(): DispatcherCallNetworkModel =
    DispatcherCallNetworkModel(
        allow = allow,
        number = number)

/**
 * A null details list stays null. A present list is mapped item by item into a new ArrayList, and
 * a null modifier stays null.
 */
fun CostNetworkModel.toUiModel(): Cost =
    Cost(
        type = type,
        amount = amount,
        calculation = calculation,
        modifier = modifier?.toUiModel(),
        fixed = fixed,
        details = details?.let { ArrayList(it.map { it.toUiModel() }) })

/**
 * This mirrors CostNetworkModel.toUiModel, so a cost can be sent back with its modifier and
 * breakdown.
 */
fun Cost.toNetworkModel(): CostNetworkModel =
    CostNetworkModel(
        type = type,
        amount = amount,
        calculation = calculation,
        modifier = modifier?.toNetworkModel(),
        fixed = fixed,
        details = details?.let { ArrayList(it.map { it.toNetworkModel() }) })

fun ResultAmountNetworkModel.toUiModel(): ResultAmount =
    ResultAmount(
        amount = amount)

fun AddressTypesNetworkModel.toUiModel(): AddressType =
    AddressType(
        pointType = pointType,
        aliasType = aliasType)

fun AddressType.toNetworkModel(): AddressTypesNetworkModel =
    AddressTypesNetworkModel(
        pointType = pointType,
        aliasType = aliasType)

/**
 * The level comes from the network model and is resolved by AddressLevel.valueOf(level).
 * AddressComponent.toNetworkModel writes it as an ordinal.
 */
fun AddressComponentNetworkModel.toUiModel(): AddressComponent =
    AddressComponent(
        addressLevel = AddressLevel.valueOf(level),
        name = name)

/**
 * The level is written as the enum's ordinal, so reordering the AddressLevel constants changes the
 * numbers sent.
 */
fun AddressComponent.toNetworkModel(): AddressComponentNetworkModel =
    AddressComponentNetworkModel(
        name = name,
        level = addressLevel.ordinal)

/**
 * Duplicate components are removed by equality, keeping the first of each, and the result is a
 * mutable list. Null components, types or position stay null.
 */
fun AddressNetworkModel.toUiModel(): com.gartebex.models.ui.Address =
    com.gartebex.models.ui.Address(
        formattedName = name,
        components = components?.map { it.toUiModel() }?.distinct()?.toMutableList(),
        types = types?.toUiModel(),
        position = position?.toUiModel())

/**
 * This pairs with MyAddressRoomModel.toAddressWithMyAddressName, which calls addMyAddressAlias on
 * loaded addresses.
 */
fun com.gartebex.models.ui.Address.toNetworkModel(): AddressNetworkModel =
    run {
        // The call is made on the address passed in, not on a copy, and before its fields are
        // read. The network model is therefore built from the address as it is after that call.
        removeMyAddressAliasIfExists()
        AddressNetworkModel(
            name = formattedName,
            types = types?.toNetworkModel(),
            components = components?.map { it.toNetworkModel() },
            position = position?.toNetworkModel())
    }

fun GpsPosition.toNetworkModel(): GpsPositionNetworkModel =
    GpsPositionNetworkModel(
        lat = lat,
        lon = lon)

/**
 * A null path gives a null route.
 */
fun EstimationsNetworkModel.toUiModel(): EstimationsOrder =
    EstimationsOrder(
        estimationOrder = estimations.map { it.toUiModel() },
        // Coordinates come as [lon, lat] pairs
        route = path?.coordinates?.map {
            // Each pair is read by index, so a pair with fewer than two elements throws. For
            // example, [37.6, 55.7] becomes lat 55.7 and lon 37.6.
            GpsPosition(
                lat = it[1].toDouble(),
                lon = it[0].toDouble())
        },
        distance = distance)

/**
 * The estimation's tariff field becomes tariffId. The cost goes through
 * CostNetworkModel.toUiModel, and the token and its TTL are copied unchanged.
 */
fun EstimationNetworkModel.toUiModel(): EstimationOrder =
    EstimationOrder(
        tariffId = tariff,
        cost = cost.toUiModel(),
        submissionTime = submissionTime,
        estimationToken = estimationToken,
        tokenTTLSeconds = tokenTTLSeconds)

fun ClientTicketNetworkModel.toUiModel(): ClientTicket =
    ClientTicket(
        id = id,
        originId = originId,
        origin = origin,
        destinationId = destinationId,
        destination = destination,
        desiredDateTime = desiredDateTime,
        cost = cost,
        comment = comment,
        tags = tags)

// Returns null when any required field is missing
fun ParamsPrinonoTicket.toNetworkModel(): ParamsPrinonoTicketNetworkModel? {
    // nullCheck throws IllegalArgumentException on the first missing required field. The catch
    // takes any Exception, so any other failure while building the model also gives null. comment
    // and tags may be null and pass through.
    return try {
        ParamsPrinonoTicketNetworkModel(
            originId = nullCheck(originId),
            origin = nullCheck(origin),
            destinationId = nullCheck(destinationId),
            destination = nullCheck(destination),
            desiredDateTime = nullCheck(desiredDateTime),
            cost = nullCheck(cost),
            comment = comment,
            tags = tags
        )
    } catch (e: Exception) {
        null
    }
}

fun ResultPrinonoNetworkModel.toUiModel(): ResultPrinono =
    ResultPrinono(
        orderId = orderId
    )

fun DriverTicketNetworkModel.toUiModel(): DriverTicket =
    DriverTicket(
        id = id,
        driver = driver.toUiModel(),
        origin = origin,
        destination = destination,
        desiredDateTime = desiredDateTime,
        cost = cost,
        comment = comment,
        carInfo = carInfo.toUiModel(),
        tags = tags)

fun DriverNetworkModel.toUiModel(): Driver =
    Driver(
        id = id,
        location = location.toUiModel())

/**
 * A ClientTicket has no ticket id, so ticketId is null here. Both ticket types feed this one
 * adapter model.
 */
fun ClientTicket.toAdapterClientTicket(): PrinonoAdapterClientTicketModel =
    PrinonoAdapterClientTicketModel(
        id = id,
        ticketId = null,
        originId = originId,
        origin = origin,
        destinationId = destinationId,
        destination = destination,
        desiredDateTime = desiredDateTime,
        cost = cost,
        comment = comment,
        tags = tags
    )

/**
 * Unlike ClientTicket.toAdapterClientTicket, this keeps the history item's ticketId.
 */
fun ClientTicketHistoryItem.toAdapterClientTicket(): PrinonoAdapterClientTicketModel =
    PrinonoAdapterClientTicketModel(
        id = id,
        ticketId = ticketId,
        originId = originId,
        origin = origin,
        destinationId = destinationId,
        destination = destination,
        desiredDateTime = desiredDateTime,
        cost = cost,
        comment = comment,
        tags = tags)

fun ClientTicketHistoryItemNetworkModel.toUiModel(): ClientTicketHistoryItem =
    ClientTicketHistoryItem(
        id = id,
        ticketId = ticketId,
        originId = originId,
        origin = origin,
        destinationId = destinationId,
        destination = destination,
        desiredDateTime = desiredDateTime,
        cost = cost,
        comment = comment,
        tags = tags)

fun DriverShortTicketNetworkModel.toUiModel(): DriverShortTicket =
    DriverShortTicket(
        id = id,
        driverId = driverId,
        origin = origin,
        destination = destination,
        desiredDateTime = desiredDateTime,
        cost = cost,
        comment = comment,
        carInfo = carInfo.toUiModel(),
        tags = tags)

fun CarPrinonoNetworkModel.toUiModel(): CarPrinono =
    CarPrinono(
        brand = brand,
        model = model)

fun FirstScreenInfoNetworkModel.toUiModel() =
    FirstScreenInfo(
        firstScreenShown = firstScreenShown)

fun ChatPathNetworkModel.toUiModel(): ChatPathData =
    ChatPathData(chatPath)

fun CardAdditionRefNetworkModel.toUiModel(): CardAdditionRef =
    CardAdditionRef(redirectUrl, vendor)

/**
 * A blank value is sent as null. For example, flat "  " or "" becomes null, while "12" is sent
 * unchanged.
 */
fun ClientAddress.Details.toNetworkModel(): ParamsEditSubmissionDetailsNetworkModel =
    ParamsEditSubmissionDetailsNetworkModel(
        entrance = entrance.takeUnless { it.isNullOrBlank() },
        flat = flat.takeUnless { it.isNullOrBlank() },
        comment = comment.takeUnless { it.isNullOrBlank() })

/**
 * The flat, entrance and comment are copied as received, without the blank-to-null step used on
 * the way out.
 */
fun ClientAddressNetworkModel.toUiModel(): ClientAddress =
    ClientAddress(
        address = address.toUiModel(),
        pickupPointId = pickupPointId,
        details = ClientAddress.Details(
            flat = flat,
            entrance = entrance,
            comment = comment)
    )

/**
 * This uses the same blank-to-null rule as ClientAddress.Details.toNetworkModel. The address also
 * goes through Address.toNetworkModel, which calls the alias-removal method.
 */
fun ClientAddress.toNetworkModel(): ClientAddressNetworkModel =
    ClientAddressNetworkModel(
        address = address.toNetworkModel(),
        entrance = details.entrance.takeUnless { it.isNullOrBlank() },
        flat = details.flat.takeUnless { it.isNullOrBlank() },
        comment = details.comment.takeUnless { it.isNullOrBlank() },
        pickupPointId = pickupPointId)

fun PathNetworkModel.toUiModel(): Path =
    Path(
        coordinates = coordinates,
        type = type)

/**
 * A null phoneMask is replaced by the fixed default mask shown, so the UI always gets a mask.
 */
fun CountryNetworkModel.toUiModel(): Country =
    Country(
        name = name,
        isoCode = isoCode,
        phoneCode = phoneCode,
        phoneMask = phoneMask ?: "XXXXXXXXXXXXXX")

fun PrinonoAddressNetworkModel.toUiModel(): PrinonoAddress =
    PrinonoAddress(
        id = id,
        name = name,
        parentName = parentName)

fun LinesInfoNetworkModel.toUiModel(): LinesInfo =
    LinesInfo(
        distance = distance,
        path = path?.toUiModel())

fun RegNumMaskNetworkModel.toUiModel(): RegNumMask =
    RegNumMask(
        name = name,
        countryId = countryId,
        regexp = regexp,
        format = format)

fun RegNumMask.toNetworkModel(): RegNumMaskNetworkModel =
    RegNumMaskNetworkModel(
        name = name,
        countryId = countryId,
        regexp = regexp,
        format = format)

fun DriverPrinonoInfoNetworkModel.toUiModel(): DriverPrinonoInfo =
    DriverPrinonoInfo(
        id = id,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        phone = phone)

/**
 * roomId becomes the Room primary key. The address goes through Address.toNetworkModel, which
 * calls removeMyAddressAliasIfExists on the ClientAddress's own address. Details are stored as
 * they are, and blank values are not turned into null.
 */
fun MyAddress.toRoomModel(): MyAddressRoomModel =
    MyAddressRoomModel(
        id = roomId,
        name = name,
        address = clientAddress.address.toNetworkModel(),
        numberFlat = clientAddress.details.flat,
        numberFrontDoor = clientAddress.details.entrance,
        comment = clientAddress.details.comment,
        pickupPointId = clientAddress.pickupPointId)

/**
 * This rebuilds the ClientAddress and its details from the stored columns. numberFrontDoor becomes
 * the entrance and numberFlat becomes the flat.
 */
fun MyAddressRoomModel.toUiModel(): MyAddress =
    MyAddress(
        roomId = id,
        name = name,
        clientAddress = ClientAddress(
            address = address.toUiModel(),
            pickupPointId = pickupPointId,
            details = ClientAddress.Details(
                flat = numberFlat,
                entrance = numberFrontDoor,
                comment = comment))

    )

/**
 * This builds a new UI address from the stored network address, then calls addMyAddressAlias with
 * the saved entry's name on it.
 */
fun MyAddressRoomModel.toAddressWithMyAddressName(): com.gartebex.models.ui.Address =
    address.toUiModel().also {
        it.addMyAddressAlias(name)
    }

/**
 * name is an empty string and no id is passed. As in MyAddress.toRoomModel, the address goes
 * through toNetworkModel.
 */
fun ClientAddress.toMyAddressRoomModel() : MyAddressRoomModel {
    return MyAddressRoomModel(
        name = "",
        address = this.address.toNetworkModel(),
        numberFlat = this.details.flat,
        numberFrontDoor = this.details.entrance,
        comment = this.details.comment,
        pickupPointId = this.pickupPointId)
}

/**
 * The network field typ becomes the UI field type, and oft is copied as is.
 */
fun TransactionNetworkModel.toUIModel(): Transaction =
    Transaction(
        date = date,
        amount = amount,
        balance = balance,
        type = typ,
        oft = oft)

/**
 * Only the discount amount goes into the bubble, so the discount color is not used here. A null
 * discount gives a null amount.
 */
fun PickupPointInfo.toPickupPointBubble(currencySign: String) =
    PickupPointBubble(
        clientAddress = address,
        currencySign = currencySign,
        discount = discount?.amount,
        description = description,
    )

/**
 * The ClientAddress is converted through ClientAddressNetworkModel.toUiModel, and a null discount
 * stays null.
 */
fun PickupPointInfoNetworkModel.toUiModel() =
    PickupPointInfo(
        address = clientAddressNetworkModel.toUiModel(),
        discount = discount?.toUiModel(),
        description = description)

fun PointDiscountNetworkModel.toUiModel() =
    PointDiscount(
        amount = amount,
        color = color)

/**
 * Each of the three parts is parsed on its own. A failure prints its stack trace and sets only
 * that part to 0, so a bad month still leaves the year and day intact. The raw date string is kept
 * as well.
 */
fun ResultDayStatNetworkModel.toUIModel(): ResultDayStat {
    // For "1234-56-78", removing index 4 to the end leaves "1234", so the year is 1234. A string
    // shorter than four characters makes removeRange throw IndexOutOfBoundsException, so the year
    // is 0.
    val firstPartOfViewDate = try {
        // The "yyyy" of a "yyyy-MM-dd" date: everything from index 4 on is removed.
        date.removeRange(startIndex = 4, endIndex = date.length).toInt()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0
    } catch (e2: IndexOutOfBoundsException) {
        e2.printStackTrace()
        0
    }
    // For "1234-56-78", cutting at 7 leaves "1234-56", and dropping the first five characters
    // leaves "56", so the month is 56.
    val centerPartOfViewDate = try {
        // The "MM": everything from index 7 on and the first five characters are removed.
        date.removeRange(startIndex = 7, endIndex = date.length).removeRange(0, 5).toInt()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0
    } catch (e2: IndexOutOfBoundsException) {
        e2.printStackTrace()
        0
    }
    // For "1234-56-78", dropping eight characters leaves "78". Any trailing text after the day,
    // such as a time part, makes toInt fail and gives 0.
    val endPartOfViewDate = try {
        // The "dd": the first eight characters are removed; a date of another form gives 0.
        date.removeRange(0, 8).toInt()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0
    } catch (e2: IndexOutOfBoundsException) {
        e2.printStackTrace()
        0
    }
    return ResultDayStat(
        date = date,
        year = firstPartOfViewDate,
        month = centerPartOfViewDate,
        day = endPartOfViewDate,
        plusBalance = plusBalance,
        plusBalanceRef = plusBalanceRef,
        minusBalance = minusBalance,
        plusFriends = plusFriends
    )
}

fun LoyaltyProgramNetworkModel.toUIModel(): LoyaltyProgram =
    LoyaltyProgram(
        balance = balance,
        friends = friends,
        referralCode = referralCode,
        shareMessage = shareMessage,
        lpType = lpType
    )


// An address without a named street yields no components
private fun getComponents(address: Address): List<AddressComponent> {
    // Components are added from the broadest level to the narrowest. Country, adminArea as LEVEL_1
    // and locality as LEVEL_4 are used; other levels are never filled here.
    val components = arrayListOf<AddressComponent>()
    address.countryName?.let { components += AddressComponent(addressLevel = AddressLevel.COUNTRY, name = it) }
    address.adminArea?.let { components += AddressComponent(addressLevel = AddressLevel.LEVEL_1, name = it) }

    address.locality?.let { components += AddressComponent(addressLevel = AddressLevel.LEVEL_4, name = it) }
    val thoroughfare = address.thoroughfare
    // Returning here discards the country, area and locality already collected. The caller then
    // gets an empty list, and getName falls back to the given name.
    if (thoroughfare == null || thoroughfare == "Unnamed Road") return listOf()
    components += AddressComponent(addressLevel = AddressLevel.STREET, name = thoroughfare)
    address.subThoroughfare?.let { components += AddressComponent(addressLevel = AddressLevel.HOUSE_NUMBER, name = it) }
    return components
}

/**
 * This joins the component names with ", " and puts no separator after the last one. For example,
 * components named A, B and C give "A, B, C", and an empty list returns formattedAddress.
 */
private fun getName(
    components: List<AddressComponent>,
    formattedAddress: String
): String {
    val name = StringBuilder()
    for (index in 0 until components.size) {
        name.append(components[index].name)
        name.append(if (index != components.size - 1) ", " else "")
    }
    if (name.isEmpty()) return formattedAddress
    return name.toString()
}

/**
 * This builds a network model first and then converts it with AddressNetworkModel.toUiModel, so
 * duplicate components are removed the same way as for server addresses. defaultName is used only
 * when no components come out. getComponents runs twice on the same Address, and types is always
 * null.
 */
fun Address.toUiModel(defaultName: String) =
    AddressNetworkModel(
        name = getName(getComponents(this), defaultName),
        components = getComponents(this).map { it.toNetworkModel() },
        types = null,
        position = GpsPosition(
            latitude, longitude).toNetworkModel()).toUiModel()


fun LatLng.toGpsPosition() =
    GpsPosition(
        lat = latitude,
        lon = longitude)

fun GpsPosition.toLatLng() =
    LatLng(
        lat, lon)

fun GpsPositionNetworkModel.toLatLng() =
    LatLng(
        lat, lon)

fun Location.toLatLng() =
    LatLng(
        latitude,
        longitude)

/**
 * The provider is the fixed string "defaultMap". Only latitude and longitude are set, so every
 * other Location field keeps its default.
 */
fun LatLng.toLocation() =
    Location("defaultMap").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }

/**
 * This builds the same kind of Location as LatLng.toLocation, taking its coordinates from lat and
 * lon.
 */
fun GpsPosition.toLocation() =
    Location("defaultMap").apply {
        latitude = this@toLocation.lat
        longitude = this@toLocation.lon
    }
