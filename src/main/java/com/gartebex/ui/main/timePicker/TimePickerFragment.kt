/*
 * Shows a screen where the user picks a day, hour and ten-minute slot for an order, and passes the
 * choice to the presenter. onCreateView checks the required child views in a fixed order and wraps
 * them in the binding. onViewCreated wires the toolbar, the ready view and the picker listeners.
 * The presenter then calls showOrderTime to fill the pickers. Any picker change rebuilds the order
 * time text, and ready sends day offset, hour and minutes to presenter.onReady. Every method that
 * uses binding!! must run after onCreateView and before onDestroyView.
 */
package com.gartebex.ui.main.timePicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.ui.animation.formatMinutesAsTime
import app.ui.animation.hideKeyboard
import app.ui.animation.isWithinFiveMinutes
import app.ui.animation.setOnClick
import app.ui.animation.showToastRes
import appset.FragmentMyOrdersBinding
import com.google.firebase.crashlytics.internal.common.a_2
import com.gartebex.client.by7204.R
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import org.joda.time.Days
import org.joda.time.LocalDateTime
import java.util.Calendar

class TimePickerFragment : BaseFragment(), TimePickerView {

    override fun getLayoutId(): Int = R.layout.fragment_time_picker

    /**
     * Field-injected and registered with Moxy; the ready click calls its onReady, and it calls
     * back through TimePickerView.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TimePickerPresenter

    /**
     * Non-null only from the end of a successful onCreateView until onDestroyView; binding!!
     * throws outside that window.
     */
    private var binding: a_2? = null

    /**
     * Each lookup runs only if the previous one succeeded, so only the first missing view is
     * reported, by the ID held in missingId at that point.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val converView = inflater.inflate(getLayoutId(), container, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.timePickerDayNumberPicker
        val dayNumberPicker = ViewBindings.findChildViewById<NumberPicker>(converView, R.id.timePickerDayNumberPicker)
        if (dayNumberPicker != null) {
            missingId = R.id.timePickerHourNumberPicker
            val hourNumberPicker = ViewBindings.findChildViewById<NumberPicker>(converView, R.id.timePickerHourNumberPicker)
            if (hourNumberPicker != null) {
                missingId = R.id.timePickerInfoTextView
                val infoTextView = ViewBindings.findChildViewById<TextView>(converView, R.id.timePickerInfoTextView)
                if (infoTextView != null) {
                    missingId = R.id.timePickerMinuteNumberPicker
                    val minuteNumberPicker = ViewBindings.findChildViewById<NumberPicker>(converView, R.id.timePickerMinuteNumberPicker)
                    if (minuteNumberPicker != null) {
                        missingId = R.id.timePickerOrderTimeTextView
                        val orderTimeTextView = ViewBindings.findChildViewById<TextView>(converView, R.id.timePickerOrderTimeTextView)
                        if (orderTimeTextView != null) {
                            missingId = R.id.timePickerReadyTextView
                            val readyTextView = ViewBindings.findChildViewById<TextView>(converView, R.id.timePickerReadyTextView)
                            if (readyTextView != null) {
                                missingId = R.id.timePickerTitleTextView
                                // The title view is only checked for presence; it is not passed
                                // into the binding.
                                if (ViewBindings.findChildViewById<TextView>(converView, R.id.timePickerTitleTextView) != null) {
                                    missingId = R.id.view_toolbar
                                    val toolbarView = ViewBindings.findChildViewById<View>(converView, R.id.view_toolbar)
                                    if (toolbarView != null) {
                                        // The toolbar child is bound on its own and passed into
                                        // the outer binding as a nested binding.
                                        val toolbarBinding = FragmentMyOrdersBinding.bind(toolbarView)
                                        binding = a_2(
                                            converView as ConstraintLayout,
                                            dayNumberPicker,
                                            hourNumberPicker,
                                            infoTextView,
                                            minuteNumberPicker,
                                            orderTimeTextView,
                                            readyTextView,
                                            toolbarBinding,
                                            4
                                        )
                                        return converView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds a readable resource name for the first missing view before failing.
        val resourceName = converView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment keeps none after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            setupToolbar(
                (i as FragmentMyOrdersBinding).toolbar as Toolbar,
                R.drawable.ic_arrow_back
            ) { activity?.onBackPressed() }
            (h as TextView).setOnClick { presenter.onReady((c as NumberPicker).value, (d as NumberPicker).value, (f as NumberPicker).value * 10) }
            (c as NumberPicker).setOnValueChangedListener { _, _, _ -> updateOrderTimeText() }
            (d as NumberPicker).setOnValueChangedListener { _, _, _ -> updateOrderTimeText() }
            (f as NumberPicker).setOnValueChangedListener { _, _, _ -> updateOrderTimeText() }

            // The delay shown is the literal 10, kept apart from the presenter's
            // ORDER_DELAY_MINUTES, so changing one does not change the other.
            val orderDelay = getString(R.string.time_picker_info, 10.toString())
            (e as TextView).text = orderDelay
        }
    }

    /**
     * Called by the presenter when the picked time is earlier than ORDER_DELAY_MINUTES from now.
     */
    override fun showIncorrectOrderDelayError() {
       showToastRes(R.string.time_picker_incorrect_order_delay)
    }

    override fun showOrderTime(orderTime: LocalDateTime) {
        with(binding!!) {
            (c as NumberPicker).minValue = 0
            (c as NumberPicker).maxValue = 29
            // Resolved names are indexed by Calendar.MONTH, which is 0 for January, so monthNames
            // must stay in calendar order.
            val monthsNames = monthNames.map { getString(it) }
            val displayedValuesTime : MutableList<String> = mutableListOf()
            displayedValuesTime.add(getString(R.string.time_picker_today))
            displayedValuesTime.add(getString(R.string.time_picker_tomorrow))
            // Offsets 2 to 30 are labelled with day of month and month name, e.g. "5  " plus the
            // month name, after the fixed labels for today and tomorrow.
            for (i in 2L until 31L) {
                val cal = Calendar.getInstance()
                cal.timeInMillis = System.currentTimeMillis()
                cal.add(Calendar.DATE, i.toInt())
                displayedValuesTime.add(cal.get(Calendar.DATE).toString() +"  "+ monthsNames[cal.get(Calendar.MONTH)])
                }
            (c as NumberPicker).displayedValues = displayedValuesTime.toTypedArray()
            val today =  LocalDateTime.now()
            // Whole calendar days between the two dates, so the count carries on across the new
            // year, e.g. Dec 31 to Jan 2 is 2.
            val orderDay = Days.daysBetween(today.toLocalDate(), orderTime.toLocalDate()).days
            (c as NumberPicker).value = orderDay

            // Hour labels are "0" to "23" with no padding, one per picker value.
            val hours = (0L..23L step 1L).map { it.toString() }.toTypedArray()
            var hour = orderTime.hourOfDay

            // From minute 40 the minute slot computed below reaches 6 or more, beyond the picker's
            // maximum of 5, so the hour is bumped and the slot wraps into the next hour.
            if (orderTime.minuteOfHour >= 40 && orderTime.isWithinFiveMinutes(LocalDateTime.now())){
                // Example: orderTime 13:45 within five minutes of now gives hour 14 and minute
                // slot (45+20)/10 = 6, shown as slot 0.
                hour += 1
            }

            (d as NumberPicker).minValue = 0
            (d as NumberPicker).maxValue = 23
            (d as NumberPicker).displayedValues = hours
            (d as NumberPicker).value = hour

            // Labels "0", "10", ... "50"; the first is replaced with "00" below.
            val minutes = (0L..50L step 10L).map { it.toString() }.toTypedArray()
            // Near now the slot is pushed at least ten minutes ahead, e.g. 13:27 gives (27+20)/10
            // = 4, showing "40". Otherwise it is rounded down, e.g. 27 gives slot 2.
            val minute = if (orderTime.isWithinFiveMinutes(LocalDateTime.now())) (orderTime.minuteOfHour + 20L) / 10L else orderTime.minuteOfHour / 10L
            (f as NumberPicker).minValue = 0
            (f as NumberPicker).maxValue = 5
            minutes[0] = "00"
            (f as NumberPicker).displayedValues = minutes
            (f as NumberPicker).value = (minute % 6L).toInt()

            // Setting a NumberPicker value in code does not fire its change listener, so the text
            // is refreshed here.
            updateOrderTimeText()
        }
    }

    override fun hideKeyboard() {
        // Does nothing when the fragment has no view.
        view?.hideKeyboard()
    }

    /**
     * Uses only the hour and minute pickers; the chosen day does not appear in the text.
     */
    fun updateOrderTimeText() {
        with(binding!!) {
            // Shown as a range from ten minutes before to ten minutes after the selected time
            val minute1 = (d as NumberPicker).value * 60 + (f as NumberPicker).value * 10 - 10
            // Example: hour 14, slot 3 gives 870 minutes, so the range runs from 860 to 880.
            val minute2 = (d as NumberPicker).value * 60 + (f as NumberPicker).value * 10 + 10
            val startTime = formatMinutesAsTime(minute1.toLong())
            val endTime = formatMinutesAsTime(minute2.toLong())
            val orderTime = "$startTime - $endTime"
            (g as TextView).text = getString(R.string.time_picker_order_time, orderTime)
        }
    }

    companion object {
        /**
         * Order must follow Calendar.MONTH indices, since showOrderTime looks names up by them.
         */
        private val monthNames = arrayListOf(R.string.month_of_january,R.string.month_of_february,R.string.month_of_march,
            R.string.month_of_april,R.string.month_of_may,R.string.month_of_june,R.string.month_of_jule,R.string.month_of_august,
            R.string.month_of_september,R.string.month_of_october,R.string.month_of_november,R.string.month_of_december)
    }
}
