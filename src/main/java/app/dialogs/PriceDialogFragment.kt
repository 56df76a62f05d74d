package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.order2.BottomSheetShowListener
import app.paymentmethods.ClickHandler
import com.gartebex.client.by7204.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal

/**
 * Bottom sheet with a number field for a ticket's price; the button hands the price to
 * onPriceSelected (ClickHandler kind 8).
 */
class PriceDialogFragment : BottomSheetDialogFragment() {
    var onPriceSelected: ((BigDecimal) -> Any?)? = null
    val sheetCallback = HideOnHiddenCallback(this)
    /**
     * null shows an empty field.
     */
    var price: BigDecimal? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 3 is this sheet's case in BottomSheetShowListener.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 3))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prinono_price_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toPlainString keeps exponent notation out of the field: a price of 1E+3 shows as "1000",
        // not "1E+3".
        view.findViewById<EditText>(R.id.fragmentPrinonoPricePickerEditText).setText(price?.toPlainString() ?: "")
        // Kind 8 is this sheet's case in ClickHandler.
        view.findViewById<View>(R.id.fragmentPrinonoPricePickerButton).setOnClickListener(ClickHandler(this, 8))
    }
}
