package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.order2.BottomSheetShowListener
import app.ui.animation.hideKeyboard
import com.gartebex.client.by7204.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet for a hitchhiking ticket's tags (free text); the button hands the text to
 * onTagsSelected.
 */
class TagsDialogFragment : BottomSheetDialogFragment() {
    var onTagsSelected: ((String) -> Any?)? = null
    val sheetCallback = HideOnHiddenCallback(this)
    /**
     * The starting text of the field, put in when the view is created.
     */
    var text: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 4 is this sheet's case in BottomSheetShowListener.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 4))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prinono_tags_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editText = view.findViewById<EditText>(R.id.fragmentPrinonoTagsPickerEditText)
        editText.setText(text)
        view.findViewById<View>(R.id.fragmentPrinonoTagsPickerButton).setOnClickListener {
            it.hideKeyboard()
            // The field is read at click time, so the text handed on includes edits made in the
            // sheet; an empty field hands on an empty string.
            onTagsSelected?.invoke(editText.text.toString())
        }
    }
}
