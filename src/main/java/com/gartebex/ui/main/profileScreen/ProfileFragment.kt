/*
 * Profile screen: shows name, phone and avatar, and opens confirmation dialogs when the presenter
 * asks. The binding is created in onCreateView and cleared in onDestroyView, so every binding!!
 * access is valid only in between. Taps on views and dialog confirmations go to
 * ProfileClickHandler objects built with this fragment and a number. A cropped image can return
 * through cropLauncher or through onActivityResult with request code 203, and either way the
 * presenter gets its URI.
 */
package com.gartebex.ui.main.profileScreen

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import app.base.BaseFragment
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.FragmentProfileBinding
import cropper.CropResult
import app.delegates.TaggedDelegate
import app.profile.ProfileClickHandler
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import com.gartebex.ui.navigation.EditProfileEmailScreen
import javax.inject.Inject
import mainui.DefaultDialogBuilder
import moxy.presenter.InjectPresenter

class ProfileFragment : BaseFragment(), ProfileView {
    /**
     * Null before onCreateView and after onDestroyView.
     */
    var binding: FragmentProfileBinding? = null
    /**
     * The presenter binder lists this field under the name "presenter".
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    override fun getLayoutId(): Int = R.layout.fragment_profile


    /**
     * Holds both the delete-profile and the exit dialogs, so opening one dismisses the other.
     */
    private var exitDialog: TaggedDelegate? = null
    private var ordersDialog: TaggedDelegate? = null
    private var phoneDialog: TaggedDelegate? = null


    /**
     * registerForActivityResult has to be called before the fragment reaches STARTED, and a
     * property initializer meets that.
     */
    val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A RESULT_OK without the extra does nothing.
                result.data?.getParcelableExtra<CropResult>(EXTRA_RESULT)?.let { cropResult ->
                    presenter.setAvatar(cropResult.uri)
                }
            }

            // Result code 204 shows a toast; any other result code, such as a cancel, is ignored.
            CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE ->
                Toast.makeText(
                    context,
                    R.string.profile_return_result_uri_error_message,
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * Presenter calls this when the avatar file is missing: the photo is hidden and the add-photo
     * layout is shown.
     */
    override fun showNameError() = with(binding!!) {
        profilePhotoCircleImageView.setInvisibleOrGone(true)
        profileAddPhotoLinearLayout.show()
    }

    /**
     * Called when the name is null or empty. It puts back the add-name prompt in normal weight,
     * undoing the bold that showName sets.
     */
    override fun showEmailError() {
        binding!!.profileNameTextView.run {
            setText(R.string.profile_add_name)
            setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun showPhone(phoneNumber: String) {
        binding!!.profilePhoneTextView.text = phoneNumber
    }

    override fun showName(name: String) {
        binding!!.profileNameTextView.run {
            text = name
            setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * The photo view and the add-photo layout are always toggled together, with showNameError as
     * the reverse.
     */
    override fun showAvatar(uri: Uri) {
        binding!!.profilePhotoCircleImageView.run {
            setImageURI(uri)
            show()
        }
        binding!!.profileAddPhotoLinearLayout.setInvisibleOrGone(true)
    }

    /**
     * Delete-profile confirmation, with handler number 7 on yes. Nothing is shown while the
     * fragment has no context.
     */
    override fun showAvatarPicker() {
        context?.let { context ->
            exitDialog?.dismissDialog()
            exitDialog = DefaultDialogBuilder(context).apply {
                title = getString(R.string.dialog_delete_profile_title)
                message = getString(R.string.dialog_delete_profile_info)
                noText = getString(R.string.dialog_cancel)
                yesText = getString(R.string.dialog_delete_profile_exit)
                onYes = ProfileClickHandler(this@ProfileFragment, 7)
            }.build()
            exitDialog?.showDialog()
        }
    }

    /**
     * Exit-profile confirmation, with handler number 5 on yes.
     */
    override fun showLoading() {
        context?.let { context ->
            exitDialog?.dismissDialog()
            exitDialog = DefaultDialogBuilder(context).apply {
                title = getString(R.string.dialog_exit_profile_title)
                message = getString(R.string.dialog_exit_profile_info)
                noText = getString(R.string.dialog_cancel)
                yesText = getString(R.string.dialog_exit_profile_exit)
                onYes = ProfileClickHandler(this@ProfileFragment, 5)
            }.build()
            exitDialog?.showDialog()
        }
    }

    /**
     * Change-bound-phone dialog, with handler number 6 on yes, kept in phoneDialog.
     */
    override fun hideLoading() {
        context?.let { context ->
            phoneDialog?.dismissDialog()

            phoneDialog = DefaultDialogBuilder(context).apply {
                title = getString(R.string.dialog_change_binded_phone_title)
                message = getString(R.string.dialog_change_binded_phone_info)
                noText = getString(R.string.dialog_cancel)
                yesText = getString(R.string.dialog_next)
                onYes = ProfileClickHandler(this@ProfileFragment, 6)
            }.build()
            phoneDialog?.showDialog()
        }
    }

    /**
     * Active-orders notice with only an OK button and no yes handler.
     */
    override fun showProfileSaved() {
        context?.let { context ->
            ordersDialog?.dismissDialog()
            ordersDialog = DefaultDialogBuilder(context).apply {
                title = getString(R.string.dialog_have_orders_title)
                message = getString(R.string.dialog_have_orders_info)
                yesText = getString(R.string.ok)
            }.build()
            ordersDialog?.showDialog()
        }
    }


    /**
     * Handles only request code 203, with the same outcomes as cropLauncher. Other request codes
     * only reach super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result: CropResult? = data?.getParcelableExtra(EXTRA_RESULT)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        presenter.setAvatar(result!!.uri)
                    }

                    CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        Toast.makeText(
                            context,
                            R.string.profile_return_result_uri_error_message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Inflates the same layout that getLayoutId names and keeps its binding until onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        val binding = FragmentProfileBinding.bind(view)
        this.binding = binding
        return view
    }

    /**
     * All three dialogs are dismissed before the binding is cleared, so none outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        exitDialog?.dismissDialog()
        ordersDialog?.dismissDialog()
        phoneDialog?.dismissDialog()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's back arrow leaves the profile through openOrderCreation.
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp) { presenter.openOrderCreation() }

        with(binding!!) {
            // Numbers 0 to 4 go to the name, phone, exit, delete and add-photo views, in that
            // order.
            profileNameTextView.setOnClick(ProfileClickHandler(this@ProfileFragment, 0))
            profilePhoneTextView.setOnClick(ProfileClickHandler(this@ProfileFragment, 1))
            profileExitTextView.setOnClick(ProfileClickHandler(this@ProfileFragment, 2))
            profileDeleteTextView.setOnClick(ProfileClickHandler(this@ProfileFragment, 3))
            profileAddPhotoView.setOnClick(ProfileClickHandler(this@ProfileFragment, 4))
        }
        // The email view is looked up by id outside the binding, and it navigates through the
        // presenter's router directly.
        view.findViewById<View>(R.id.profileEmailTextView).setOnClick { presenter.router.navigateTo(EditProfileEmailScreen()) }
    }

    private companion object {
        /**
         * Request code 203 and error result code 204 are the values the crop results are checked
         * against.
         */
        const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
        const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204
        const val EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"
    }
}
