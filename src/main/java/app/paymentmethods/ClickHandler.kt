/*
 * Serves as one shared click listener whose integer kind, fixed at construction, picks both the
 * type that target is cast to and the action run on click. Most kinds take a presenter, view or
 * callback from the cast fragment and forward to it, often hiding the keyboard first. Kind 1 does
 * the most: it adds the typed chat message to the local list, then sends it as a JSON-RPC request
 * over the view model's socket or, when not connected, calls connect instead. Callers must pair
 * each kind with a matching target, because a mismatch throws ClassCastException only when the
 * view is clicked.
 */
package app.paymentmethods

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import chat.ChatMethod
import app.dialogs.CommentDialogFragment
import app.hitchhiking.HideAnimListener
import app.dialogs.PriceDialogFragment
import app.dialogs.TimePickerDialogFragment
import app.json.JsonObject
import app.json.JsonStyle
import app.jsonrpc.ParamsType
import app.util.LogUtil
import events.MapCustomizing
import app.model.MessageUiModel
import app.payment.ReplenishmentDeferredAction
import app.random.RandomIds
import app.rating.RatingDialogFragment
import app.ui.animation.hideKeyboard
import app.util.ValueHolder
import com.google.android.material.textfield.TextInputEditText
import com.gartebex.chat.ui.chat.MessagingFragment
import com.gartebex.client.by7204.R
import com.gartebex.ui.common.serviceNotSupported.BaseServiceNotSupportedOverlayFragment
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsView
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment
import com.gartebex.ui.main.profileScreen.ProfileFragment
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailFragment
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameFragment
import com.gartebex.ui.main.promoCode.PromoCodeFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import location.IncludedBinding

/** Click listener that runs the action selected by [kind] on [target]. */
class ClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Kinds 0 to 13 each have a branch; every other value, negative ones included, falls to the
     * RatingDialogFragment branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val f = target as PaymentSelectionFragment
                f.presenter.proceed()
            }
            1 -> {
                val fragment = target as MessagingFragment
                val viewModel = fragment.viewModel
                val string = (fragment.binding.b_3 as TextInputEditText).text.toString()
                // Empty input skips both the local message and the send, yet the field is still
                // cleared at the end.
                if (string.isNotEmpty()) {
                    // One id labels both the local MessageUiModel and the JSON-RPC request id,
                    // which ties the two together.
                    val idNumber = RandomIds.generator.next()
                    // When orders holds no list, no local message is added, but the request below
                    // is still sent if connected.
                    viewModel.orders.value?.let { list ->
                        val date = Date(System.currentTimeMillis())
                        val formatted = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(date)
                        val time = LogUtil.formatCreatedAt(formatted)
                        // The message is built with the fixed sender "Passenger" and status
                        // "Processing", and the list is changed in place before messageState is
                        // set.
                        val item = MessageUiModel(idNumber, null, string, "Passenger", "Processing", time)
                        list.add(item)
                        viewModel.messageState.setValue(ValueHolder(item))
                    }
                    // The connection flag is read at click time; when it is false, this click
                    // sends nothing and calls connect() instead.
                    if ((viewModel.connectionFlag.isConnected as AtomicBoolean).get()) {
                        val methodName = ChatMethod.SEND_MESSAGE.methodName
                        val params = mapOf("text" to string)
                        val id: Int = idNumber
                        if (methodName == null) {
                            throw IllegalArgumentException("The method name must not be null")
                        }
                        // Build the JSON-RPC 2.0 request and send it over the socket
                        viewModel.webSocket?.let { socket ->
                            val request = JsonObject()
                            request.put("method", methodName)
                            // The subject is the constant ParamsType.OBJECT, so only the OBJECT
                            // branch runs and params becomes the map {"text": message}.
                            when (ParamsType.OBJECT) {
                                ParamsType.ARRAY -> {
                                    request.put("params", null)
                                }
                                ParamsType.OBJECT -> {
                                    request.put("params", params)
                                }
                                else -> {}
                            }
                            request.put("id", id)
                            request.put("jsonrpc", "2.0")
                            // This runs only when webSocket is non-null; with no socket the
                            // message stays local and no error is raised. Example: id 42 and text
                            // "hi" give method from SEND_MESSAGE, params {"text":"hi"}, id 42 and
                            // jsonrpc "2.0".
                            val json = JsonObject.toJsonString(request, JsonStyle.STANDARD)
                            socket.send(json)
                        }
                    } else {
                        viewModel.connect()
                    }
                }
                (fragment.binding.b_3 as TextInputEditText).text?.clear()
            }
            2 -> {
                // The details view is cleared to its empty state, then shown a MapCustomizing with
                // active true and all other fields defaulted, and only then is c called on the
                // router.
                val f = target as HistoryDetailsFragment
                val presenter = f.presenter
                (presenter.viewState as HistoryDetailsView).showEmptyState()
                (presenter.viewState as HistoryDetailsView?)?.showPaymentMethod(
                    MapCustomizing(true)
                )
                presenter.router.c()
            }
            3 -> {
                val f = target as ProfileFragment
                f.presenter.router.c()
            }
            4 -> {
                val f = target as EditProfileEmailFragment
                val presenter = f.presenter
                val router = presenter.router
                // The keyboard is hidden through the view state before the router call; kinds 10
                // and 11 keep the same order.
                presenter.viewState.hideKeyboard()
                router.c()
            }
            5 -> {
                val f = target as BaseServiceNotSupportedOverlayFragment
                val presenter = f.presenter
                // The location is read at click time through getLastKnownLocation, with no wait
                // for a new fix.
                val coordinate = presenter.locationService.lastLocation
                presenter.viewState.onLocationRecieved(coordinate)
            }
            6 -> {
                val f = target as CommentDialogFragment
                // An empty comment is still delivered; when onCommentSelected is null, the click
                // only hides the keyboard.
                val comment = f.requireView().findViewById<EditText>(R.id.fragmentPrinonoCommentPickerEditText)
                    .text.toString()
                v.hideKeyboard()
                f.onCommentSelected?.invoke(comment)
            }
            7 -> {
                val f = target as HideAnimListener
                f.action?.invoke()
            }
            8 -> {
                val f = target as PriceDialogFragment
                val price = f.requireView().findViewById<EditText>(R.id.fragmentPrinonoPricePickerEditText)
                    .text.toString()
                // Empty text makes the click do nothing; otherwise toBigDecimal turns "150" into
                // 150 but throws NumberFormatException for text such as "12,5".
                if (price.isNotEmpty()) {
                    v.hideKeyboard()
                    f.onPriceSelected?.invoke(price.toBigDecimal())
                }
            }
            9 -> {
                val f = target as TimePickerDialogFragment
                // Both picker values are read at click time and passed in order, d first and e_3
                // second; a null binding makes !! throw.
                f.onTimeSelected?.invoke(
                    (f.binding!!.d as NumberPicker).value,
                    (f.binding!!.e_3 as NumberPicker).value
                )
            }
            10 -> {
                val f = target as EditProfileNameFragment
                val presenter = f.presenter
                val router = presenter.router
                presenter.viewState.hideKeyboard()
                router.c()
            }
            11 -> {
                val f = target as PromoCodeFragment
                val presenter = f.presenter
                presenter.viewState.hideKeyboard()
                presenter.router.c()
            }
            12 -> {
                val f = target as HitchhikingFilterFragment
                f.presenter.router.c()
            }
            13 -> {
                (target as ReplenishmentDeferredAction).invoke()
            }
            else -> {
                // The comment is passed to callback before the keyboard is hidden, and dismiss
                // runs even when callback is null.
                val f = target as RatingDialogFragment
                f.callback?.invoke((f.binding!!.commentInput as EditText).text.toString())
                f.view?.let { it.hideKeyboard() }
                f.dismiss()
            }
        }
    }
}

/** The map state of an active order; every other field takes its default. */
private fun MapCustomizing(active: Boolean) =
    MapCustomizing(active, null, null, null, null, null, null, null, null, false, null, 0)

/**
 * Each read calls getLastKnownLocation again; the value is not kept.
 */
private val IncludedBinding.lastLocation
    get() = getLastKnownLocation()
