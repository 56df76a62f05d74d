package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.paymentmethods.ClickHandler
import com.gartebex.client.by7204.R

/**
 * The rating screen's comment dialog: a text field and an OK button, which hands the text to
 * callback and closes the dialog (ClickHandler). shown keeps the dialog from being shown twice.
 */
class RatingDialogFragment : DialogFragment() {

    class Binding(private val rootView: View, val commentInput: EditText, val okButton: Button) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    var callback: ((String) -> Unit)? = null
    var binding: Binding? = null
    var shown = false

    /**
     * The views are built in code rather than inflated, with the comment field above the OK button
     * in a vertical column.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val input = EditText(context)
        val button = Button(context).apply { setText(R.string.ok) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(button)
        }
        binding = Binding(root, input, button)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any kind past ClickHandler's numbered ones is this dialog's OK.
        binding?.okButton?.setOnClickListener(ClickHandler(this, 14))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These views belong to the destroyed view, so binding stays null until the next
        // onCreateView.
        binding = null
        // Clearing shown lets the dialog be shown again once it has been closed.
        shown = false
    }
}
