/*
 * Shows a card-addition web page in a WebView, with a ProgressBar and a toolbar with a back arrow,
 * under the control of AdditionCardPresenter. onCreate hands the CardAdditionRef from the
 * arguments to the presenter. onCreateView binds the views, and onViewCreated sets up the toolbar
 * and the WebView. The presenter then asks for the page through loadRedirectUrl, which goes
 * through its view state.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import com.gartebex.client.by7204.databinding.ViewToolbarBinding
import cardaddition.ProgressWebViewClient
import com.google.firebase.messaging.v_2
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.CardAdditionRef
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class AdditionCardFragment : BaseFragment(), AdditionCardView {
    @Inject
    @InjectPresenter
    lateinit var presenter: AdditionCardPresenter

    /**
     * Set only at the end of a successful onCreateView and cleared in onDestroyView; every !! read
     * of it must happen between those two calls or it throws.
     */
    private var binding: v_2? = null


    override fun getLayoutId(): Int = R.layout.fragment_addition_card

    /**
     * Reached through the presenter's view state, which keeps this command and replays it when a
     * view attaches again, so a recreated view loads the same URL.
     */
    override fun loadRedirectUrl(redirectUrl: String) {
        (binding!!.e_3 as WebView).loadUrl(redirectUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments lack this key, cardAdditionRef stays null and the presenter loads
        // nothing; the value must be in place before the presenter's first view attach, the only
        // time it is read.
        arguments?.getParcelable<CardAdditionRef>(CARD_ADDITION_REF_KEY)?.let {
            presenter.cardAdditionRef = it
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_addition_card, container, false)
        // Binds the layout's views; the id of the first missing one is reported
        var missingId = R.id.additionalCardProgressBar
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.additionalCardProgressBar)
        if (progressBar != null) {
            missingId = R.id.additionalCardWebView
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.additionalCardWebView)
            if (webView != null) {
                missingId = R.id.view_toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.view_toolbar)
                if (toolbarView != null) {
                    val toolbarBinding = ViewToolbarBinding.bind(toolbarView)
                    // The layout's root must be a ConstraintLayout, or this cast throws.
                    val root = view as ConstraintLayout
                    binding = v_2(root, progressBar, webView, toolbarBinding, 7)
                    return root
                }
            }
        }
        // Example: if the ProgressBar is found but the WebView is not, missingId is
        // additionalCardWebView and the exception names that id's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment lives on, so dropping the reference lets
        // the old views be freed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the toolbar's icon and isNavigationEnabled end in presenter.router.c().
        setupToolbar(
            (binding!!.b_3 as ViewToolbarBinding).toolbar as Toolbar, R.drawable.ic_arrow_back
        ) { presenter.router.c() }

        createWebView()

    }

    override fun isNavigationEnabled(): Boolean {
        presenter.router.c()
        return true
    }

    private fun createWebView() {

        val progressBar = binding!!.d as ProgressBar

        (binding!!.e_3 as WebView).settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true //для отображения страницы в полный размер
            defaultTextEncodingName = "utf-8"
            builtInZoomControls = true
            userAgentString =
                "Mozilla/5.0 (X11; Ubuntu; Linux x86_64; rv:28.0) Gecko/20100101 Firefox/28.0"
            // LOAD_NO_CACHE stops the WebView from serving pages from its cache, and
            // clearCache(true) below also deletes the cached files on disk.
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadWithOverviewMode = true
            useWideViewPort = true

        }
        (binding!!.e_3 as WebView).webViewClient = ProgressWebViewClient(progressBar)

        (binding!!.e_3 as WebView).let {
            it.setInitialScale(1)
            it.clearCache(true)
        }
    }

    companion object {
        /**
         * Argument key under which callers must put the CardAdditionRef that onCreate reads.
         */
        const val CARD_ADDITION_REF_KEY = "cardAdditionRef"

    }
}
