/*
 * Overlay for a location outside the service zone. It fills the warning with the no_service_zone
 * string, then lets the base class set up the locate-me button.
 */
package com.gartebex.ui.common.serviceNotSupported

import android.os.Bundle
import android.view.View
import com.gartebex.client.by7204.R

class NoServiceZoneOverlayFragment : BaseServiceNotSupportedOverlayFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        messageWarningTextView.text = getString(R.string.no_service_zone)
        super.onViewCreated(view, savedInstanceState)
    }
}
