/*
 * Shows the agreement screen. onCreate copies the return key from the arguments into the
 * presenter. onCreateView inflates the layout and builds a MessageItemBinding from two required
 * text views, and onViewCreated wires the toolbar and the accept label. When the presenter first
 * attaches, it calls showAgreementLinks, which builds HTML with up to two links and renders it
 * into the subtitle. The binding exists only between onCreateView and onDestroyView, and every use
 * of it goes through !!, so those calls must arrive while the view exists.
 */
package com.gartebex.ui.main.agreement

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.base.BaseFragment
import app.binding.MessageItemBinding
import app.ui.animation.setOnClick

import com.gartebex.client.by7204.R
import com.gartebex.ui.navigation.LoginScreen

import javax.inject.Inject

import moxy.presenter.InjectPresenter

/**
 * Screen showing the terms text. Its Back arrow leaves the screen; its accept label goes on to the
 * login, which brings the client back to the screen named by the key once signed in.
 */
class AgreementFragment : BaseFragment(), AgreementView {

    override fun getLayoutId(): Int = R.layout.fragment_agreement

    @InjectPresenter
    @Inject
    lateinit var presenter: AgreementPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView; the title and subtitle used below are
     * fields of this binding.
     */
    private var agreementBinding: MessageItemBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments or no such key, backToScreenKey stays null and is passed to
            // LoginScreen as it is.
            presenter.backToScreenKey = it.getString("isBackToScreenKey")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_agreement, container, false)
        // missingId follows each lookup in turn, so the exception below names the first absent
        // view: the accept view first, then the user view.
        var missingId = R.id.agreementAcceptTextView
        val acceptTextView = ViewBindings.findChildViewById<TextView>(view, R.id.agreementAcceptTextView)
        if (acceptTextView != null) {
            missingId = R.id.agreementUserTextView
            val userTextView = ViewBindings.findChildViewById<TextView>(view, R.id.agreementUserTextView)
            if (userTextView != null) {
                // Assumes the root of fragment_agreement is a ConstraintLayout; any other root
                // type throws ClassCastException here.
                val layout = view as ConstraintLayout
                agreementBinding = MessageItemBinding(layout, acceptTextView, userTextView, 0)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be collected while the fragment instance
        // itself lives on.
        agreementBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            toolbar = view.findViewById(R.id.toolbar),
            titleId = R.drawable.ic_arrow_back,
            clickListener = View.OnClickListener { presenter.router.exit() }
        )
        agreementBinding!!.apply {
            // LinkMovementMethod makes the URL spans from Html.fromHtml respond to taps; without
            // it the links show but do nothing when tapped.
            subtitle.movementMethod = LinkMovementMethod.getInstance()
            // backToScreenKey is read when the label is clicked, not when the listener is set, so
            // it reflects the value copied in onCreate.
            title.setOnClick { presenter.router.navigateTo(LoginScreen(presenter.backToScreenKey)) }
        }
    }

    override fun showAgreementLinks(userAgreementUrl: String?, privacyPolicyUrl: String?) {
        // When both URLs are given, both labels become links; with only privacyPolicyUrl, only the
        // privacy label is linked; with neither, four plain strings are joined. The presenter
        // passes two non-null URLs, so the first branch is the one taken: accept_terms, linked
        // user_agreement, private_policy_text, linked privacy_policy.
        val stringBuilder: String = if (userAgreementUrl != null && privacyPolicyUrl != null) {
            (getString(R.string.accept_terms) +
                    "<a href=" + userAgreementUrl + " >" +
                    getString(R.string.user_agreement) +
                    "</a>" +
                    getString(R.string.private_policy_text) +
                    "<a href=" + privacyPolicyUrl + " >" +
                    getString(R.string.privacy_policy) +
                    "</a>")
        } else if (userAgreementUrl != null) {
            (getString(R.string.accept_terms) +
                    getString(R.string.user_agreement) +
                    getString(R.string.private_policy_text) +
                    "<a href=" + privacyPolicyUrl + " >" +
                    getString(R.string.privacy_policy) +
                    "</a>")
        } else if (privacyPolicyUrl != null) {
            (getString(R.string.accept_terms) +
                    getString(R.string.user_agreement) +
                    getString(R.string.private_policy_text) +
                    "<a href=" + privacyPolicyUrl + " >" +
                    getString(R.string.privacy_policy) +
                    "</a>")
        } else {
            (getString(R.string.accept_terms) +
                    getString(R.string.user_agreement) +
                    getString(R.string.private_policy_text) +
                    getString(R.string.privacy_policy))
        }
        // The single-argument fromHtml overload parses the <a> tags into URL spans; the !! throws
        // if this runs after onDestroyView.
        agreementBinding!!.subtitle.text = Html.fromHtml(stringBuilder)
    }
}
