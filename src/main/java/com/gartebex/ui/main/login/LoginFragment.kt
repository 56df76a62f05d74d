/*
 * Builds the phone-login screen. It inflates the layout and checks it into a binding, wires the
 * country picker, erase and next controls, and re-masks the phone field whenever a country is
 * applied. The presenter is injected and read through requirePresenter. The presenter drives the
 * screen through LoginView calls such as setCountry and showCountryPicker, which end in
 * applyCountry and a picker dialog. The binding exists only between onCreateView and
 * onDestroyView, and the methods that dereference it with !! must run inside that window.
 */
package com.gartebex.ui.main.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.ui.animation.focusAndShowKeyboard
import app.ui.animation.hideKeyboard
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.ui.animation.showToastRes
import bindings.OrderProlongationBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.gartebex.client.by7204.BuildConfig
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Country
import app.dispatch.ActionLambda
import app.login.CountryPickerAdapter
import app.login.LoginFragmentHandler
import mainui.CountryFlags
import moxy.presenter.InjectPresenter
import phonemask.PhoneMaskWatcher
import javax.inject.Inject

class LoginFragment : BaseFragment(), LoginView {

    @Inject
    @InjectPresenter
    lateinit var presenter: LoginPresenter

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated and applyCountry use !!
     * on it, so calling them outside that window throws NullPointerException.
     */
    var binding: OrderProlongationBinding? = null
    /**
     * Same layout that onCreateView inflates, so getLayoutId and the actual content agree.
     */
    private val layoutRes = R.layout.fragment_login

    fun requirePresenter() = presenter

    override fun getLayoutId(): Int = layoutRes

    /**
     * Watcher currently attached to the phone field, kept so applyCountry can detach it before
     * installing the next country's mask.
     */
    private var phoneMaskWatcher: PhoneMaskWatcher? = null

    override fun verifyWithRecaptcha(siteKey: String) {
        // The success listener is given the presenter's single-thread executor, so it runs off the
        // main thread. The failure and cancel listeners take no executor and run on the main
        // thread.
        SafetyNet.getClient(requireContext().applicationContext).verifyWithRecaptcha(siteKey)
            .addOnSuccessListener(requirePresenter().executor, { response ->
                // Communication with the reCAPTCHA service succeeded: its token is checked by the
                // server for the pending registration.
                LoginFragmentHandler(this, 3).invoke(response)
            })
            .addOnFailureListener {
                // An ApiException carries a status code worth logging; other exceptions only have
                // a message.
                if (it is ApiException) {
                    // The reCAPTCHA service reported an error status
                    Log.d(javaClass.simpleName, "Error: ${it.statusCode}")
                } else {
                    Log.d(javaClass.simpleName, "Error: ${it.message}")
                }
            }
            .addOnCanceledListener {
                Log.d(javaClass.simpleName, "Canceled")
            }
    }

    /**
     * Always returns true after hiding the keyboard and calling router.c(). hideKeyboard goes
     * through viewState, so Moxy forwards it to the attached view.
     */
    override fun isNavigationEnabled(): Boolean {
        with (requirePresenter()) {
            viewState.hideKeyboard()
            router.c()
            return true
        }
    }

    /**
     * Entry point for the presenter; the work is in applyCountry, which needs the binding to
     * exist.
     */
    override fun setCountry(country: Country) {
        applyCountry(country)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The optional isBackToScreenKey argument is copied onto the presenter, so the presenter
        // must already be assigned when super.onCreate returns.
        arguments?.getString("isBackToScreenKey")?.let {
            requirePresenter().backToScreen = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up in turn, and missingId is updated before each lookup,
        // so if a view is absent the exception below names the first missing id. The toolbar
        // container, dropdown arrow, info text, title and view3 are only checked for presence and
        // are not passed to the binding.
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        // Holds the id of the first required view that turns out to be missing
        var missingId = R.id.fragmentLoginToolbar
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragmentLoginToolbar) != null) {
            missingId = R.id.loginCountryFlagImageView
            val countryFlagImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.loginCountryFlagImageView)
            if (countryFlagImageView != null) {
                missingId = R.id.loginCountryPhoneCodeEditText
                val phoneCodeTextView = ViewBindings.findChildViewById<TextView>(view, R.id.loginCountryPhoneCodeEditText)
                if (phoneCodeTextView != null) {
                    missingId = R.id.loginDropDownView
                    val dropDownView = ViewBindings.findChildViewById<View>(view, R.id.loginDropDownView)
                    if (dropDownView != null) {
                        missingId = R.id.loginDropdownImageView
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.loginDropdownImageView) != null) {
                            missingId = R.id.loginEraseNumberImageView
                            val eraseNumberImageView = ViewBindings.findChildViewById<ImageView>(view,
                                R.id.loginEraseNumberImageView)
                            if (eraseNumberImageView != null) {
                                missingId = R.id.loginInfoTextView
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.loginInfoTextView) != null) {
                                    missingId = R.id.loginNextImageView
                                    val nextImageView = ViewBindings.findChildViewById<ImageView>(view,
                                        R.id.loginNextImageView)
                                    if (nextImageView != null) {
                                        missingId = R.id.loginPhoneNumberEditText
                                        val phoneNumberEditText = ViewBindings.findChildViewById<EditText>(view,
                                            R.id.loginPhoneNumberEditText)
                                        if (phoneNumberEditText != null) {
                                            missingId = R.id.loginTitleTextView
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.loginTitleTextView)
                                                != null) {
                                                missingId = R.id.view3
                                                if (ViewBindings.findChildViewById<View>(view, R.id.view3) != null) {
                                                    // The root must be a ConstraintLayout; any other
                                                    // root type makes this cast throw
                                                    // ClassCastException.
                                                    val layout = view as ConstraintLayout
                                                    binding = OrderProlongationBinding(layout, countryFlagImageView,
                                                        phoneCodeTextView, dropDownView, eraseNumberImageView,
                                                        nextImageView, phoneNumberEditText, 4)
                                                    return layout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up R.id.toolbar directly, and !! throws if no such view exists. The navigation
        // click calls router.c() like isNavigationEnabled does, but without hiding the keyboard.
        with(view.findViewById<Toolbar>(R.id.toolbar)!!) {
            setupToolbar(this, R.drawable.ic_arrow_back) {
                requirePresenter().router.c()
            }
        }

        with(binding!!) {
            // Focuses the phone field and opens the keyboard as soon as the view exists.
            phoneNumberEditText.focusAndShowKeyboard()
            dropDownView.setOnClick {
                with(requirePresenter()) {
                    // Goes through viewState rather than calling showCountryPicker directly, so
                    // Moxy stores the command and replays it on reattach. Until the countries
                    // load, the list is empty and the picker does nothing.
                    viewState.showCountryPicker(countries)
                }
            }
            eraseNumberImageView.setOnClick {
                // Clears only the local number; the phone code text stays.
                phoneNumberEditText.text.clear()
            }
            nextImageView.setOnClick(LoginFragmentHandler(this@LoginFragment, 2))
        }

    }

    /**
     * An empty list returns without a dialog, which is the case until the presenter's countries
     * have loaded; a null activity also skips the dialog.
     */
    override fun showCountryPicker(countryList: ArrayList<Country>) {
        if (countryList.isEmpty()) {
            return
        }
        activity?.let {
            // Inflated without a parent because the AlertDialog becomes its container.
            val customView = LayoutInflater.from(it).inflate(
                R.layout.dialog_pick_country,
                null,
                false)

            // Same first-missing-id scheme as onCreateView: both the recycler and the title must
            // exist, or a NullPointerException names the first absent one.
            var missingId = R.id.dialogPickCountryRecyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(customView,
                R.id.dialogPickCountryRecyclerView)
            if (recyclerView != null) {
                missingId = R.id.dialogTitleTextView
                if (ViewBindings.findChildViewById<TextView>(customView, R.id.dialogTitleTextView) != null) {
                    with(recyclerView) {
                        val builder = AlertDialog.Builder(it)
                        builder.setView(customView as ConstraintLayout)
                        val dialog = builder.create()
                        // Drops any child views the recycler already holds before the layout
                        // manager and adapter are attached.
                        removeAllViews()
                        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        // The adapter's ActionLambda is given both this fragment and the dialog
                        // built above.
                        adapter = CountryPickerAdapter(countryList, ActionLambda(2, this@LoginFragment, dialog))
                        dialog.show()
                    }
                    return
                }
            }
            val resourceName = customView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    fun applyCountry(country: Country) {
        // Example: phoneCode 375 is shown as "+375", and an isoCode of "BY" is looked up in
        // CountryFlags as "by". If no flag is found, the image is hidden instead of shown.
        val phoneCode = "+${country.phoneCode}"
        // An empty isoCode gets a fixed placeholder hint; any other country uses its own
        // phoneMask.
        val hint = if (country.isoCode == "") "XXXXXXXXXXXXXX" else country.phoneMask
        with(binding!!) {
            // The old number is wiped first, so digits typed for the previous country never sit
            // under the new code.
            phoneNumberEditText.text.clear()
            phoneCodeTextView.text = phoneCode
            CountryFlags.flags[country.isoCode.lowercase()]?.let {
                countryFlagImageView.setImageResource(it)
                countryFlagImageView.show()
            } ?: let {
                countryFlagImageView.setInvisibleOrGone(true)
            }
            phoneNumberEditText.hint = hint
            // Passes the ISO code, not the typed number, to setRegistrationPhone.
            requirePresenter().userRegistrationUseCase.setRegistrationPhone(country.isoCode)
            // Detaching the previous watcher keeps exactly one mask on the field; without it, each
            // country change would stack another formatter.
            phoneMaskWatcher?.let { phoneNumberEditText.removeTextChangedListener(it) }
            phoneMaskWatcher = country.mapperMaskPhone().let { mask ->
                PhoneMaskWatcher(mask, phoneNumberEditText)
            }
            phoneNumberEditText.addTextChangedListener(phoneMaskWatcher)
            // The same watcher also replaces the field's focus-change listener.
            phoneNumberEditText.onFocusChangeListener = phoneMaskWatcher
        }
    }

    override fun showInvalidNumberMessage() {
        showToastRes(R.string.login_registration_invalid_number_message)
    }

    override fun hideKeyboard() {
        // Does nothing when the fragment has no view, since view is null then.
        view?.hideKeyboard()
    }
}
