/*
 * Hosts the map screen on top of BaseMapFragment. Moxy and injection fill the presenter field, and
 * getMapPresenter hands that presenter back to the base class. createMapLayout supplies the
 * container view for the map.
 */
package com.gartebex.ui.common.map.mapImplementation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gartebex.client.by7204.R
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.common.map.MapPresenter
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class MapImplementationFragment : BaseMapFragment<MapImplementationView, MapImplementationPresenter>(),
    MapImplementationView {

    @Inject
    @InjectPresenter
    override lateinit var presenter: MapImplementationPresenter

    override fun getLayoutId(): Int = R.layout.fragment_map_implementation

    override fun createMapLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        // The layout is inflated without being attached to container. The cast throws
        // ClassCastException if the layout root is not a FrameLayout.
        val mapContainer = inflater.inflate(R.layout.fragment_map_implementation, container, false) as FrameLayout

        return mapContainer
    }

    override fun getMapPresenter(): MapPresenter<*> = presenter
}
