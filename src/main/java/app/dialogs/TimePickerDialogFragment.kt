package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import app.order2.BottomSheetShowListener
import app.paymentmethods.ClickHandler
import com.gartebex.client.by7204.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with an hour and a minute picker; the button hands both values to onTimeSelected
 * (ClickHandler kind 9).
 */
class TimePickerDialogFragment : BottomSheetDialogFragment() {
    /** The sheet's views: d the hour picker, e_3 the minute picker. */
    class Binding(val root: View, @JvmField val d: NumberPicker, @JvmField val e_3: NumberPicker)

    var binding: Binding? = null
    var onTimeSelected: ((Int, Int) -> Any?)? = null
    val sheetCallback = HideOnHiddenCallback(this)
    /**
     * hour and minutes are read only in onCreateView; set them before the sheet's view is made.
     */
    var hour = 0
    var minutes = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 5 is this sheet's case in BottomSheetShowListener.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 5))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_prinono_time_picker, container, false)
        val hours = view.findViewById<NumberPicker>(R.id.fragmentPrinonoTimePickerHours)
        val mins = view.findViewById<NumberPicker>(R.id.fragmentPrinonoTimePickerMinutes)
        // Each range is set before its value, so the value is taken against 0..23 or 0..59 rather
        // than the picker's initial range.
        hours.minValue = 0
        hours.maxValue = 23
        hours.value = hour
        mins.minValue = 0
        mins.maxValue = 59
        mins.value = minutes
        binding = Binding(view, hours, mins)
        // Kind 9 is this sheet's case in ClickHandler.
        view.findViewById<View>(R.id.fragmentPrinonoTimePickerButton).setOnClickListener(ClickHandler(this, 9))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is null outside the view's life.
        binding = null
    }
}
