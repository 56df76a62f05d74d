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

/**
 * Bottom sheet with one text field for a hitchhiking ticket's comment; the button hands the text
 * to onCommentSelected (ClickHandler kind 6).
 */
class CommentDialogFragment : BottomSheetDialogFragment() {
    var onCommentSelected: ((String) -> Any?)? = null
    val sheetCallback = HideOnHiddenCallback(this)
    /**
     * The starting text of the field, put in when the view is created; a change after that does
     * not reach the field.
     */
    var text: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 2 is this sheet's case in BottomSheetShowListener.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 2))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prinono_comment_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.fragmentPrinonoCommentPickerEditText).setText(text)
        // Kind 6 is this sheet's case in ClickHandler.
        view.findViewById<View>(R.id.fragmentPrinonoCommentPickerButton).setOnClickListener(ClickHandler(this, 6))
    }
}
