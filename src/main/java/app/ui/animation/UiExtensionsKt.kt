/*
 * Stand-alone Android helpers that turn amounts, date-times, epoch times and minute counts into
 * display strings. They also convert positions between location and map point types, render a view
 * or drawable into a bitmap, and change visibility, keyboard state, tints and toasts. The
 * functions share no state, though a few build on each other: hideIfVisible uses isVisible and
 * setInvisibleOrGone, and the pickup bubble uses makeVisible. parseApiError turns a retrofit HTTP
 * failure into a HiveApiException. crossfadeView fades a view out and passes the caller's action
 * and a fade-in animator to an end listener.
 */
@file:JvmName("UiExtensionsKt")

package app.ui.animation

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.location.Location
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import app.base.BaseFragment
import kotlin.Pair as Pair2
import app.constants2.MonthNames
import app.dispatch.AnimationEndListener
import app.dispatch.DispatchingClickListener

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.gartebex.client.by7204.R
import com.gartebex.data.network.HiveApiException
import com.gartebex.models.network.ErrorNetworkModel
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.PickupPointBubble

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.osmdroid.util.GeoPoint

import retrofit2.HttpException

fun Location.toLatLng(): LatLng {
    return LatLng(this.latitude, this.longitude)
}

fun GpsPosition.gpsPositionToLatLng(): LatLng {
    return LatLng(this.lat, this.lon)
}

fun BigDecimal.formatAmountWithoutZeros(): String {
    // Rounding mode DOWN truncates toward zero, so 12.349 becomes 12.34 and never 12.35.
    val rounded = this.setScale(2, RoundingMode.DOWN)
    val formatted = String.format(Locale.getDefault(), "%.2f", rounded)
    // Only a whole amount loses its fraction: 5.00 prints as "5" whether the locale uses a comma
    // or a dot, while 5.50 stays "5.50".
    return formatted.removeSuffix(",00").removeSuffix(".00")
}

fun formatDateAndTime(context: Context, dateTimeStr: String): Pair2<String, String> {
    // Joda's DateTime constructor parses the string as an ISO date-time, and any other form throws
    // here.
    val convertedDate = DateTime(dateTimeStr)
    val keyFormatter = DateTimeFormat.forPattern("dd MMMM")

    var formattedDate = convertedDate.toString(keyFormatter)
    val now = System.currentTimeMillis()

    // The today and tomorrow labels apply only to moments not yet passed, so an earlier time today
    // still shows as day and month. The match compares the "dd MMMM" text, so it checks day and
    // month only.
    formattedDate = if (convertedDate.millis >= now) {
        when (convertedDate.toString(keyFormatter)) {
            DateTime(now).toString(keyFormatter) -> context.getString(R.string.time_picker_today)
            DateTime(now).plusDays(1).toString(keyFormatter) -> context.getString(
                R.string.time_picker_tomorrow
            )
            else -> convertedDate.toString(keyFormatter)
        }
    } else {
        convertedDate.toString(keyFormatter)
    }

    val formattedTime = convertedDate.toString(DateTimeFormat.forPattern("HH:mm"))

    return Pair2(formattedDate, formattedTime)
}

/**
 * Returns the shown Toast, or null when the fragment has no activity.
 */
fun BaseFragment.showToast(message: String) = activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).also { toast -> toast.show() } }

fun Fragment.showToastRes(@StringRes message: Int) {
    activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

fun createPickupBubbleBitmap(context: Context, pickupPointBubble: PickupPointBubble): Bitmap {
    // The bubble is inflated without a parent, so its size comes only from its own content when it
    // is measured below.
    val pickerBubble = LayoutInflater.from(context).inflate(R.layout.view_pickup_point_bubble, null)
    // A null or empty description leaves the description view at whatever visibility the layout
    // gives it.
    if (!pickupPointBubble.description.isNullOrEmpty()) {
        pickerBubble.findViewById<TextView>(R.id.viewPickupPointBubbleDescriptionTextView).apply {
            text = pickupPointBubble.description
            makeVisible()
        }
    }
    pickupPointBubble.discount?.let { i ->
        val discountDouble = 1.0.times(i)
        // Multiplying by 1.0 first turns the discount into a Double for "%.2f", so 15 prints as
        // "15.00", or "15,00" depending on the locale.
        val formattedDiscount = String.format(Locale.getDefault(), "%.2f", discountDouble)
        pickerBubble.findViewById<TextView>(R.id.viewPickupPointBubbleDiscountTextView).text =
            context.getString(R.string.discount_description, formattedDiscount, pickupPointBubble.currencySign)
    }
    // UNSPECIFIED lets the bubble take its natural content size, and the bitmap below is sized
    // from that measurement.
    pickerBubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

    return pickerBubble.let {
        Bitmap.createBitmap(it.measuredWidth, it.measuredHeight, Bitmap.Config.ARGB_8888)
    }.also { bitmap ->
        val canvas = Canvas(bitmap)
        // Layout must run before draw so the children get their positions inside the measured
        // bounds.
        pickerBubble.layout(0, 0, pickerBubble.measuredWidth, pickerBubble.measuredHeight)
        pickerBubble.draw(canvas)
    }
}

/**
 * applyDimension multiplies by the display density and toInt truncates, so 10 dp at density 2.625
 * gives 26.25, returned as 26.
 */
fun dpToPx(resources: Resources, dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

/**
 * Returns null when the throwable is not a retrofit HttpException, when there is no error body, or
 * when parsing fails, because any exception is swallowed by the catch.
 */
fun parseApiError(e: Throwable): HiveApiException? {
    if (e is HttpException) {
        try {
            // string() reads the OkHttp error body to its end, and such a body can be consumed
            // only once.
            val errorBody = e.response()?.errorBody()?.string()
            val gson = Gson()
            val adapter = gson.getAdapter(ErrorNetworkModel::class.java)
            if (errorBody != null) {
                // If the adapter yields null, the field access throws and the catch turns that
                // into a null result.
                val errorStub = adapter.fromJson(errorBody)
                return HiveApiException(errorStub.code, errorStub.message)
            }
        } catch (ignored: Exception) {
        }
    }

    return null
}

fun BigDecimal.getCentsString(): String {
    // remainder keeps the sign, so -3.40 gives -0.40 and then -40 before the sign is dropped.
    // toInt discards digits past the second decimal, so 1.239 gives 23.
    var cents = this.remainder(BigDecimal.ONE).movePointRight(2).toInt()
    if (cents < 0) cents *= -1
    // Pads single digits: 12.05 gives "05". The result is always two digits because cents falls in
    // 0 to 99.
    return if (abs(cents) < 10) "0$cents" else "$cents"
}

fun Resources.vectorToBitmap(@DrawableRes drawableRes: Int): Bitmap {
    // create returns null when the resource cannot be loaded as a vector drawable, and that leads
    // to the raster fallback at the end.
    val drawable = VectorDrawableCompat.create(this, drawableRes, null)
    if (drawable != null) {
        drawable.let { d ->
            val bitmap = Bitmap.createBitmap(
                d.intrinsicWidth,
                d.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            d.setBounds(0, 0, canvas.width, canvas.height)
            d.draw(canvas)
        }
    }

    // Draws the vector at its intrinsic pixel size into a new ARGB bitmap and returns that bitmap
    // from the function.
    drawable?.let {
        Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            .also { bitmap ->
                val canvas = Canvas()
                canvas.setBitmap(bitmap)
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                it.draw(canvas)
            }
    }?.also {
        return it
    }

    // This line is reached only when create returned null; car_icon is then decoded as an ordinary
    // bitmap resource.
    return BitmapFactory.decodeResource(this, R.drawable.car_icon)
}

fun View.setInvisibleOrGone(switch: Boolean) {
    // true removes the view from layout (GONE), while false hides it but keeps its space
    // (INVISIBLE).
    visibility = if (switch) View.GONE else View.INVISIBLE

}

fun View.hideIfVisible() {
    // Only a VISIBLE view changes, and always to GONE; an INVISIBLE view stays INVISIBLE.
    if (isVisible()) setInvisibleOrGone(true)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so it only closes the keyboard while the view is attached to
    // a window.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun LocalDateTime.isWithinFiveMinutes(other: LocalDateTime): Boolean {
    // Compares year, month, day and hour, and the minute difference in either direction, so times
    // on either side of an hour boundary do not count.
    return this.year == other.year && this.monthOfYear == other.monthOfYear && this.dayOfMonth == other.dayOfMonth && this.hourOfDay == other.hourOfDay && abs(this.minuteOfHour - other.minuteOfHour) <= 5
}

fun Throwable.isNetworkError(): Boolean {
    // Checks only this throwable's own type, not its cause, so HttpException and timeouts do not
    // count.
    return this is ConnectException || this is UnknownHostException
}

fun View.isVisible() = visibility == View.VISIBLE

fun formatDateTimeWithMonth(context: Context?, dateTime: String): String {
    try {
        // Parses ISO local date-time text. Any failure, including a month lookup error, falls
        // through to the empty-string return.
        val localDateTime = LocalDateTime.parse(dateTime)
        val timeFormat = SimpleDateFormat("HH:mm")
        val time = timeFormat.format(localDateTime.toDate())
        val day = localDateTime.dayOfMonth
        val month =
            if (context != null) context.getString(MonthNames.monthResourceIds[localDateTime.monthOfYear - 1] as Int) ?: "" else ""
        return "$day $month, $time"
    } catch (ignored: Throwable) {
    }
    return ""
}

fun pxToDp(resources: Resources, px: Int): Float {
    // Divides by the system display density, so 100 px at density 2.0 gives 50.0 dp.
    return px / Resources.getSystem().displayMetrics.density
}

fun millisToTime(millis: String): String {
    // Takes epoch milliseconds as text and formats them in the device's default time zone. A
    // non-numeric string returns the exception's text instead of a time.
    return try {
        val timeFormat = SimpleDateFormat("HH:mm")
        val date = Date(millis.toLong())
        timeFormat.format(date)
    } catch (e: Exception) {
        e.toString()
    }
}

fun millisToDate(millis: String): String {
    return try {
        // Parsing and failure work as in millisToTime, but the output is day.month.year, such as
        // 05.03.2024.
        val timeFormat = SimpleDateFormat("dd.MM.yyyy")
        val date = Date(millis.toLong())
        timeFormat.format(date)
    } catch (e: Exception) {
        e.toString()
    }
}

fun GpsPosition.toOsmGeoPoint(): GeoPoint {
    return GeoPoint(this.lat, this.lon)
}

fun View.setOnClick(listener: (View) -> Unit) {
    // Each click goes through DispatchingClickListener, which receives this view, the value 7 and
    // the caller's lambda.
    setOnClickListener(DispatchingClickListener(this, 7, listener))
}

fun formatMinutesAsTime(minutes: Long): String {
    // Hours wrap modulo 24, so 1500 minutes is 25 hours, shown as "01:00".
    val hoursToShow: Long = (minutes / 60) % 24
    val minutesToShow = minutes % 60

    // Negative values count back from midnight: -30 becomes 1410 minutes, shown as "23:30".
    val hours = if (minutes < 0) {
        val newMinutes = (24 * 60) + minutes
        (newMinutes / 60) % 24
    } else hoursToShow
    val timeMinutes = if (minutes < 0) {
        val newMinutes = (24 * 60) + minutes
        newMinutes % 60
    } else minutesToShow

    // Both parts are zero-padded to two digits, so 5 hours and 7 minutes give "05:07".
    val sh = if (hours >= 10) "$hours" else "0$hours"
    val sm = if (timeMinutes >= 10) "$timeMinutes" else "0$timeMinutes"
    return "$sh:$sm"
}

fun setTextColorRes(context: Context?, textView: TextView, @ColorRes colorRes: Int) {
    // With a null context the text color stays unchanged.
    context?.let {
        textView.setTextColor(ContextCompat.getColor(it, colorRes))
    }
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.showSnackbar(message: String, duration: Int): Snackbar {
    val snackbar = Snackbar.make(this, message, duration)
    // The snackbar text view is looked up by its Material id; maxLines 5
    // lets long messages show more than the default line count.
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    textView.setTextColor(Color.WHITE)
    textView.maxLines = 5
    snackbar.show()
    return snackbar
}

fun ImageView.tintImage(@ColorRes color: Int) {
    val colorState = ContextCompat.getColorStateList(context, color)
    // If the color resource resolves to no state list, the image is left untouched.
    colorState?.let {
        imageTintList = it
        val drawable = drawable?.let {
            // mutate gives the wrapped drawable its own state, so the tint does not spread to
            // other users of the same drawable resource.
            DrawableCompat.wrap(it).mutate()
        }
        drawable?.let {
            DrawableCompat.setTintList(it, colorState)
            // SRC_IN paints the tint only over the drawable's opaque pixels and keeps its
            // transparency.
            DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
        }

        drawable?.let { setImageDrawable(it) }
    }
}

fun View.show() {
    if (this.isVisible()) return
    visibility = View.VISIBLE
}



fun EditText.focusAndShowKeyboard() {
    requestFocus()
    // post defers the keyboard request to a later pass of the view's message queue, after the
    // focus request has been handled.
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, 0)
    }
}

fun Drawable.drawableToBitmap(dx: Int?, dy: Int?): Bitmap {
    // A custom size is used only when both dx and dy are given. If either is null, the intrinsic
    // size is used for both the bitmap and the bounds.
    val bitmap = if (dx != null && dy != null) {
        Bitmap.createBitmap(dx, dy, Bitmap.Config.ARGB_8888)
    } else {
        Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
    }
    Canvas().let {
        it.setBitmap(bitmap)
        if (dx != null && dy != null) {
            this.setBounds(0, 0, dx, dy)
        } else {
            this.setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
        }
        this.draw(it)
    }
    return bitmap
}

fun crossfadeView(viewStatus: View, action: () -> Unit) {
    // Fades alpha from 1 to 0 over 150 ms, and mode 1 of FadeAnimatorUpdateListener copies each
    // value into the view's alpha.
    val oldViewFadeOut = ValueAnimator.ofFloat(1f, 0f).setDuration(150L)
    oldViewFadeOut.addUpdateListener(
        FadeAnimatorUpdateListener(
            viewStatus,
            1
        )
    )

    val newViewFadeIn = ValueAnimator.ofFloat(0f, 1f).setDuration(150L)
    // The fade-in is built but not started here; it goes together with the action to
    // AnimationEndListener below.
    newViewFadeIn.addUpdateListener(FadeAnimatorUpdateListener(viewStatus, 2))
    oldViewFadeOut.start()
    oldViewFadeOut.addListener(AnimationEndListener(1, action, newViewFadeIn))
    listOf(oldViewFadeOut, newViewFadeIn)
}
