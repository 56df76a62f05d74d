/*
 * Shows the app version and links to the user agreement and privacy policy on an about screen. The
 * fragment inflates its own layout, checks that four required child views exist and keeps them in
 * a binding that lives from onCreateView until onDestroyView. The injected presenter pushes a
 * version string through showAppVersion and two optional URLs through showLinks. Each URL becomes
 * an HTML anchor, and a null URL hides its view. onViewCreated sets up the toolbar and makes the
 * anchors tappable, so it relies on onCreateView having built the binding.
 */
package com.gartebex.ui.main.aboutApp

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.map.commands.NavigationClickListener
import app.ui.animation.setInvisibleOrGone
import com.google.firebase.messaging.v_2
import com.gartebex.client.by7204.R
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class AboutAppFragment : BaseFragment(), AboutAppView {
    @Inject @InjectPresenter
    lateinit var presenter: AboutAppPresenter

    override fun getLayoutId(): Int = R.layout.fragment_about_app

    /**
     * Joins the localized version label, one space and the value: a label "Version" with "2.1"
     * gives "Version 2.1". The safe calls make this a no-op while the binding is null.
     */
    override fun showAppVersion(appVersion: String) {
        val versionText = getString(R.string.version) + " " + appVersion
        (binding?.b_3 as TextView?)?.text = versionText
    }

    /**
     * Each URL is wrapped in an anchor whose visible text is a localized label. A null URL hides
     * that view instead of leaving old text in it, and the two links are handled independently.
     */
    override fun showLinks(userAgreementUrl: String?, privacyPolicyUrl: String?) {
        if (userAgreementUrl != null) {
            (binding?.e_3 as TextView?)?.text =
                Html.fromHtml(
                    "<a href=${userAgreementUrl} >${getString(R.string.user_agreement)}" +
                            "</a>"
                )
        }
        else {
            (binding?.e_3 as TextView?)?.setInvisibleOrGone(true)
        }
        if (privacyPolicyUrl != null) {
            (binding?.d as TextView?)?.text =
                Html.fromHtml(
                    "<a href=${privacyPolicyUrl} >${getString(R.string.privacy_policy)}" +
                            "</a>"
                )
        }
        else {
            (binding?.d as TextView?)?.setInvisibleOrGone(true)
        }
    }

    /**
     * Null before onCreateView and after onDestroyView. Methods that use safe calls then do
     * nothing, and the ones using !! throw.
     */
    private var binding : v_2? = null

    /**
     * Looks up the required ids in a fixed order. id always holds the id being checked, so the
     * first missing view is the one named in the exception. The title view is only checked for
     * presence and is not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_about_app, container, false)
        // id of the view being looked up, reported by name if it is missing
        var id = R.id.aboutAppPrivacyPolicyTextView
        val privacyPolicyTextView = ViewBindings.findChildViewById<TextView>(view, R.id.aboutAppPrivacyPolicyTextView)
        if (privacyPolicyTextView != null) {
            id = R.id.aboutAppTitleTextView
            if (ViewBindings.findChildViewById<TextView>(view, R.id.aboutAppTitleTextView) != null) {
                id = R.id.aboutAppUserAgreementTextView
                val userAgreementTextView =
                    ViewBindings.findChildViewById<TextView>(view, R.id.aboutAppUserAgreementTextView)
                if (userAgreementTextView != null) {
                    id = R.id.aboutAppVersionTextView
                    val versionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.aboutAppVersionTextView)
                    if (versionTextView != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        val layout = view as ConstraintLayout
                        binding = v_2(layout, privacyPolicyTextView, userAgreementTextView, versionTextView, 6)
                        return layout
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name, so the error message names the missing
        // view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, so the fragment does not hold them
        // while it has no view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two views that showLinks fills with anchors get LinkMovementMethod, without which
        // taps on the links would do nothing.
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar),
            R.drawable.ic_arrow_back,
            NavigationClickListener(this, 4)
        )
        (binding!!.e_3 as TextView).movementMethod = LinkMovementMethod.getInstance()
        (binding!!.d as TextView).movementMethod = LinkMovementMethod.getInstance()
    }
}
