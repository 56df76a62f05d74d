/*
 * Base overlay shown over a map when service is unavailable. onCreateView inflates the overlay,
 * checks its child views and keeps them in binding. onViewCreated wires the locate-me button, and
 * subclasses set the warning text before calling super. Locations sent through
 * ServiceNotSupportedView are passed on to the parent fragment's map listener. binding exists only
 * between onCreateView and onDestroyView, so code using binding!! must run in that window.
 */
package com.gartebex.ui.common.serviceNotSupported

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.paymentmethods.ClickHandler
import app.ui.animation.show
import appset.FragmentMyOrdersBinding
import com.gartebex.client.by7204.R
import com.gartebex.ui.common.map.mapUtils.MapEventListenerProvider
import javax.inject.Inject
import moxy.presenter.InjectPresenter

abstract class BaseServiceNotSupportedOverlayFragment : BaseFragment(), ServiceNotSupportedView, OverlayView {

    /**
     * Forwards the location to the parent fragment's MapEventListener. If the parent is not a
     * MapEventListenerProvider, or it returns no listener, the location is dropped.
     */
    final override fun onLocationRecieved(location: Location) {
        val parent = parentFragment
        val recipient = if (parent is MapEventListenerProvider) parent as MapEventListenerProvider else null
        recipient?.getMapEventListener()?.onLocationRecieved(location)
    }

    @InjectPresenter
    @Inject
    lateinit var presenter: ServiceNotSupportedPresenter

    final override fun getLayoutId(): Int = R.layout.view_service_not_supported

    /**
     * This is set only in onCreateView and cleared in onDestroyView, so it is null outside the
     * view's lifetime.
     */
    var binding: FragmentMyOrdersBinding? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.view_service_not_supported, container, false)
        // id of the view reported as missing if a lookup fails
        var missingId = R.id.fragmentServiceNotSupportedPinFrameLayout
        // Each check moves missingId on to the next view, so the thrown message names the first
        // view that is absent. The pin frame is checked for presence but is not kept in the
        // binding.
        if (ViewBindings.findChildViewById<FrameLayout>(root, R.id.fragmentServiceNotSupportedPinFrameLayout) != null) {
            missingId = R.id.locateMeImageView
            val locateMeImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.locateMeImageView)
            if (locateMeImageView != null) {
                missingId = R.id.messageWarningFrameLayout
                if (ViewBindings.findChildViewById<FrameLayout>(root, R.id.messageWarningFrameLayout) != null) {
                    missingId = R.id.messageWarningTextView
                    val messageWarningTextView = ViewBindings.findChildViewById<TextView>(root, R.id.messageWarningTextView)
                    if (messageWarningTextView != null) {
                        val layout = root as FrameLayout
                        binding = FragmentMyOrdersBinding(layout, locateMeImageView, messageWarningTextView, 7)
                        return layout
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * This runs after the subclass has set its text, since subclasses call super last. A
     * ClickHandler built with this fragment goes on the locate-me button, which is then made
     * visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        locateMeImageView.setOnClickListener(ClickHandler(this@BaseServiceNotSupportedOverlayFragment, 5))
        locateMeImageView.show()
        super.onViewCreated(view, savedInstanceState)
    }
}
