/*
 * Shows one email edit field with an erase icon, a save label and a back-arrow toolbar, and
 * carries out EditProfileEmailPresenter's view commands. onCreateView inflates the layout, checks
 * each required child and stores the found views in binding. onViewCreated then wires the toolbar
 * and the clicks and focuses the field, and showEmail fills it in. binding is set only from
 * onCreateView to onDestroyView, and every method that reads it with !! must run within that span.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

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
import io.reactivex.rxjava3.disposables.Disposable as ItemClickHandler
import app.paymentmethods.ClickHandler
import app.ui.animation.focusAndShowKeyboard
import app.ui.animation.hideKeyboard
import app.ui.animation.setOnClick
import profileemail.EditProfileEmailClick
import com.gartebex.client.by7204.databinding.ViewToolbarBinding
import com.gartebex.client.by7204.R
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class EditProfileEmailFragment : BaseFragment(), EditProfileEmailView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment drops its references to a
     * destroyed view tree.
     */
    var binding: EditProfileBinding? = null
    /**
     * Disposed, if non-null, when the view is destroyed.
     */
    var disposables: ItemClickHandler? = null

    /**
     * Annotated for both dependency injection and Moxy presenter binding; the binder class lists
     * it under the name presenter.
     */
    @Inject @InjectPresenter lateinit var presenter: EditProfileEmailPresenter

    override fun getLayoutId(): Int = R.layout.fragment_profile_edit_email

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container; the returned root is what the fragment ends up
        // showing.
        val view = inflater.inflate(R.layout.fragment_profile_edit_email, container, false)
        // missingId holds the id looked up last, reported when that view is absent
        var missingId = R.id.editProfileEmailClientEmailEditText
        // Example: if the edit text and the erase icon exist but the info text is absent,
        // missingId ends as editProfileEmailInfoTextView and the exception names that resource.
        val editText = ViewBindings.findChildViewById<EditText>(view, R.id.editProfileEmailClientEmailEditText)
        if (editText != null) {
            missingId = R.id.editProfileEmailEraseImageView
            val eraseImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.editProfileEmailEraseImageView)
            if (eraseImageView != null) {
                missingId = R.id.editProfileEmailInfoTextView
                // The info text, the title and editProfileEmailView are only checked for presence;
                // binding does not keep them.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.editProfileEmailInfoTextView) != null) {
                    missingId = R.id.editProfileEmailSaveTextView
                    val saveTextView = ViewBindings.findChildViewById<TextView>(view, R.id.editProfileEmailSaveTextView)
                    if (saveTextView != null) {
                        missingId = R.id.editProfileEmailTitleTextView
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.editProfileEmailTitleTextView) != null) {
                            missingId = R.id.editProfileEmailView
                            if (ViewBindings.findChildViewById<View>(view, R.id.editProfileEmailView) != null) {
                                missingId = R.id.view_toolbar
                                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.view_toolbar)
                                if (toolbarView != null) {
                                    val toolbarBinding = ViewToolbarBinding.bind(toolbarView)
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    val layout = view as ConstraintLayout
                                    binding = EditProfileBinding(layout, editText, eraseImageView, saveTextView, toolbarBinding, 1)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A missing view makes creation fail here, before binding is assigned.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.dispose()
        binding = null
    }

    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    override fun showEmail(email: String) {
        binding!!.apply {
            editText.setText(email)
            editText.setSelection(editText.text.length)
        }
    }

    /**
     * Runs after onCreateView has returned, so binding is set here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            toolbarView = binding!!.toolbarBinding.toolbar as Toolbar,
            imageResId = R.drawable.ic_arrow_back,
            listener = ClickHandler(this, 4)
        )

        binding!!.eraseImageView.setOnClick(EditProfileEmailClick(this, 0))
        binding!!.saveTextView.setOnClick(EditProfileEmailClick(this, 1))
        // Focuses the email field and raises the keyboard as soon as the screen opens.
        binding!!.editText.focusAndShowKeyboard()

    }
}
