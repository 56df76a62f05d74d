/*
 * Shows one name edit field with an erase icon, a save label and a back-arrow toolbar, and carries
 * out EditProfileNamePresenter's view commands. onCreateView checks the layout's required children
 * and stores the used ones in binding. onViewCreated wires the toolbar and the clicks and focuses
 * the field, and showName fills it in. Every !! read of binding needs to happen between
 * onCreateView and onDestroyView.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.binding.EditProfileBinding
import app.paymentmethods.ClickHandler
import app.ui.animation.focusAndShowKeyboard
import app.ui.animation.hideKeyboard
import app.ui.animation.setOnClick
import profilename.EditProfileNameClick
import com.gartebex.client.by7204.databinding.ViewToolbarBinding
import com.gartebex.client.by7204.R
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class EditProfileNameFragment : BaseFragment(), EditProfileNameView {

    override fun getLayoutId(): Int = R.layout.fragment_profile_edit_name
    /**
     * Set in onCreateView and cleared in onDestroyView, so no reference to a destroyed view tree
     * remains.
     */
    var binding: EditProfileBinding? = null

    /**
     * Annotated for both dependency injection and Moxy binding; the binder class lists it under
     * the name presenter.
     */
    @Inject @InjectPresenter lateinit var presenter: EditProfileNamePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_profile_edit_name, container, false)
        // missingId holds the id looked up last, reported when that view is absent
        var missingId = R.id.editProfileNameClientNameEditText
        // Example: if only the title is absent, missingId ends as editProfileNameTitleTextView and
        // the exception names that resource.
        val editText = ViewBindings.findChildViewById<EditText>(view, R.id.editProfileNameClientNameEditText)
        if (editText != null) {
            missingId = R.id.editProfileNameEraseImageView
            val eraseImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.editProfileNameEraseImageView)
            if (eraseImageView != null) {
                missingId = R.id.editProfileNameInfoTextView
                // The info text, the title and editProfileNameView are only required to exist;
                // binding does not keep them.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.editProfileNameInfoTextView) != null) {
                    missingId = R.id.editProfileNameSaveTextView
                    val saveTextView = ViewBindings.findChildViewById<TextView>(view, R.id.editProfileNameSaveTextView)
                    if (saveTextView != null) {
                        missingId = R.id.editProfileNameTitleTextView
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.editProfileNameTitleTextView) != null) {
                            missingId = R.id.editProfileNameView
                            if (ViewBindings.findChildViewById<View>(view, R.id.editProfileNameView) != null) {
                                missingId = R.id.view_toolbar
                                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.view_toolbar)
                                if (toolbarView != null) {
                                    val toolbarBinding = ViewToolbarBinding.bind(toolbarView)
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    val layout = view as ConstraintLayout
                                    binding = EditProfileBinding(layout, editText, eraseImageView, saveTextView, toolbarBinding, 2)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Creation fails here, before binding is assigned.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    /**
     * Under SkipStrategy this runs only while a view is attached, and it is not replayed
     * afterwards.
     */
    override fun showName(name: String) {
        binding!!.apply {
            editText.setText(name)
            // Puts the cursor after the last character, e.g. at 3 for "Ann".
            editText.setSelection(editText.text.length)
        }
    }

    /**
     * Runs after onCreateView has returned, so binding is non-null here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            toolbarView = binding!!.toolbarBinding.toolbar as Toolbar,
            imageResId = R.drawable.ic_arrow_back,
            listener = ClickHandler(this, 10)
        )

        binding!!.eraseImageView.setOnClick(EditProfileNameClick(this, 0))
        binding!!.saveTextView.setOnClick(EditProfileNameClick(this, 1))
        // Focuses the name field and shows the keyboard when the screen opens.
        binding!!.editText.focusAndShowKeyboard()

    }

}
