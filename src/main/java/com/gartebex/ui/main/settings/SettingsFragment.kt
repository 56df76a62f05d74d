/*
 * Shows the settings screen, which has three switches (location, SMS and voice) and a language
 * row, while SettingsPresenter holds all of their values. onCreateView finds every required child
 * view, throws a NullPointerException naming any missing one, and stores the views in binding. The
 * setters and click handlers read binding with !!, so they only work between onCreateView and
 * onDestroyView, which clears it. Tapping a label flips the presenter's flag and sends the new
 * value back through viewState, and that call is what moves the switch. Picking a language ends in
 * applyLanguage, which restarts MainActivity.
 */
package com.gartebex.ui.main.settings

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.dispatch.ActionLambda
import app.map.commands.NavigationClickListener
import com.google.android.datatransport.runtime.h_2
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Language
import com.gartebex.ui.common.SwitchButton
import com.gartebex.ui.main.MainActivity
import com.gartebex.client.by7204.databinding.ViewToolbarBinding
import app.ui.animation.setOnClick
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import settings.LanguageAdapter

class SettingsFragment : BaseFragment(), SettingsView {

    override fun getLayoutId(): Int = R.layout.fragment_settings

    /**
     * Marked both for injection and for Moxy's presenter binding, and the binder class registers
     * it under the field name "presenter".
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    // View holder: a root, b/d/f switch buttons, c/e/g/h/i text views, j toolbar binding
    var binding: h_2? = null

    /**
     * Targets f, the switch found by settingsDisableVoiceSwitchButton; the presenter reaches this
     * through viewState, so a reattached view gets the last value replayed.
     */
    override fun setDisableVoiceChecked(checked: Boolean) {
        (binding!!.f as SwitchButton).isChecked = checked
    }

    /**
     * Does nothing while the fragment has no activity. The title view is looked up only so that a
     * layout without it fails at once.
     */
    override fun showLanguageDialog(languageList: ArrayList<Language>) {
        activity?.let { activity ->
            val shareDialog = layoutInflater.inflate(R.layout.dialog_set_language, null, false)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(shareDialog, R.id.dialogSetLanguageRecyclerView)
                    ?: throw NullPointerException("Missing required view with ID: " +
                            shareDialog.resources.getResourceName(R.id.dialogSetLanguageRecyclerView))
            ViewBindings.findChildViewById<TextView>(shareDialog, R.id.dialogTitleTextView)
                    ?: throw NullPointerException("Missing required view with ID: " +
                            shareDialog.resources.getResourceName(R.id.dialogTitleTextView))
            // The cast throws ClassCastException if the dialog layout's root is not a
            // ConstraintLayout.
            AlertDialog.Builder(activity)
                    .setView(shareDialog as ConstraintLayout)
                    .create()
                    .apply {
                        // Picking a language saves the settings and applies it (ActionLambda 4),
                        // then closes this dialog, which is the AlertDialog from create().
                        recyclerView.adapter = LanguageAdapter(languageList) { language ->
                            ActionLambda(4, this@SettingsFragment, this).invoke(language)
                        }
                    }
                    .show()
        }
    }

    /**
     * Builds a fresh Configuration that carries only the locale, so "de" gives Locale("de"). It
     * updates the application and fragment resources first, then replaces the current activity
     * with a new MainActivity.
     */
    override fun applyLanguage(selectedLanguage: String) {
        val appLocale = Locale(selectedLanguage)
        val configuration = Configuration()
        configuration.setLocale(appLocale)
        activity?.let { activity ->
            activity.applicationContext?.resources?.updateConfiguration(configuration, resources.displayMetrics)
            resources.updateConfiguration(configuration, resources.displayMetrics)
            activity.finish()
            val intent = Intent(activity, MainActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Writes to i, the view found by settingsSetLanguageTextView; h is the separate label that
     * opens the dialog.
     */
    override fun setLanguageText(language: String) {
        (binding!!.i as TextView).text = language
    }

    override fun setDisableSmsChecked(checked: Boolean) {
        (binding!!.d as SwitchButton).isChecked = checked
    }

    override fun setActivateMyLocationChecked(checked: Boolean) {
        (binding!!.b as SwitchButton).isChecked = checked
    }

    /**
     * Inflates without attaching and returns the root as a ConstraintLayout, which is also stored
     * as binding.a.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId, container, false)
        // Returns Nothing, so each elvis below yields a non-null view type.
        fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val activateMyLocationSwitchButton = ViewBindings.findChildViewById<SwitchButton>(view,
                R.id.settingActivateMyLocationSwitchButton)
                ?: missingView(R.id.settingActivateMyLocationSwitchButton)
        val activateMyLocationTextView = ViewBindings.findChildViewById<TextView>(view,
                R.id.settingsActivateMyLocationTextView)
                ?: missingView(R.id.settingsActivateMyLocationTextView)
        val disableSmsSwitchButton = ViewBindings.findChildViewById<SwitchButton>(view,
                R.id.settingsDisableSmsSwitchButton)
                ?: missingView(R.id.settingsDisableSmsSwitchButton)
        val disableSmsTextView = ViewBindings.findChildViewById<TextView>(view,
                R.id.settingsDisableSmsTextView)
                ?: missingView(R.id.settingsDisableSmsTextView)
        val disableVoiceSwitchButton = ViewBindings.findChildViewById<SwitchButton>(view,
                R.id.settingsDisableVoiceSwitchButton)
                ?: missingView(R.id.settingsDisableVoiceSwitchButton)
        val disableVoiceTextView = ViewBindings.findChildViewById<TextView>(view,
                R.id.settingsDisableVoiceTextView)
                ?: missingView(R.id.settingsDisableVoiceTextView)
        val languageTextView = ViewBindings.findChildViewById<TextView>(view,
                R.id.settingsLanguageTextView)
                ?: missingView(R.id.settingsLanguageTextView)
        val setLanguageTextView = ViewBindings.findChildViewById<TextView>(view,
                R.id.settingsSetLanguageTextView)
                ?: missingView(R.id.settingsSetLanguageTextView)
        // The title and settingsToolbar views are checked for presence only and are not stored.
        ViewBindings.findChildViewById<TextView>(view, R.id.settingsTitleTextView)
                ?: missingView(R.id.settingsTitleTextView)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.settingsToolbar)
                ?: missingView(R.id.settingsToolbar)
        // The included toolbar is wrapped in ViewToolbarBinding and kept as j, and onViewCreated
        // takes the Toolbar from it.
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.view_toolbar)
                ?: missingView(R.id.view_toolbar)
        val toolbarBinding = ViewToolbarBinding.bind(toolbarView)

        val layout = view as ConstraintLayout
        val settingsBinding = h_2()
        settingsBinding.a = layout
        settingsBinding.b = activateMyLocationSwitchButton
        settingsBinding.c = activateMyLocationTextView
        settingsBinding.d = disableSmsSwitchButton
        settingsBinding.e = disableSmsTextView
        settingsBinding.f = disableVoiceSwitchButton
        settingsBinding.g = disableVoiceTextView
        settingsBinding.h = languageTextView
        settingsBinding.i = setLanguageTextView
        settingsBinding.j = toolbarBinding
        binding = settingsBinding
        return layout
    }

    /**
     * After this, any setter that runs throws through binding!!, so view state replay must wait
     * for the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Needs binding from onCreateView. Each label is brought to front so it draws and takes taps
     * above the views that overlap it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar back arrow saves the settings and leaves the screen through the router.
        setupToolbar((binding!!.j as ViewToolbarBinding).toolbar as Toolbar,
                R.drawable.ic_arrow_back, NavigationClickListener(this, 2))
        (binding!!.e as TextView).bringToFront()
        (binding!!.e as TextView).setOnClick {
            // The flag lives on the presenter, and the switch is only changed through viewState,
            // for example false becomes true and then setDisableSmsChecked(true).
            presenter.doNotSendSms = !presenter.doNotSendSms
            presenter.viewState.setDisableSmsChecked(presenter.doNotSendSms)
        }
        (binding!!.g as TextView).bringToFront()
        (binding!!.g as TextView).setOnClick {
            // The same toggle applies to doNotCall and the voice switch.
            presenter.doNotCall = !presenter.doNotCall
            presenter.viewState.setDisableVoiceChecked(presenter.doNotCall)
        }
        (binding!!.c as TextView).bringToFront()
        (binding!!.c as TextView).setOnClick {
            // The same toggle applies to activateMyLocation and the location switch.
            presenter.activateMyLocation = !presenter.activateMyLocation
            presenter.viewState.setActivateMyLocationChecked(presenter.activateMyLocation)
        }
        (binding!!.h as TextView).bringToFront()
        (binding!!.h as TextView).setOnClick { presenter.viewState.showLanguageDialog(presenter.languages) }
    }
}

/**
 * Lets onCreateView read getLayoutId() as a property, which resolves to
 * R.layout.fragment_settings.
 */
private val SettingsFragment.layoutId
    get() = getLayoutId()
