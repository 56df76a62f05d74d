/*
 * Handles osmdroid marker taps for the map fragment, branching on type. Type 0 passes the tapped
 * marker's id to the presenter, and a null id is sent as an empty string. Both branches return
 * true, which tells osmdroid the click is consumed so its default marker handling does not run.
 */
package app.map3;

import com.gartebex.ui.common.map.MapPresenter;
import com.gartebex.ui.common.map.OsmMapFragment;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class MarkerClickHandler implements Marker.OnMarkerClickListener
{
    public final int type;
    public final OsmMapFragment fragment;

    public MarkerClickHandler(OsmMapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMarkerClick(final Marker mapMarker, final MapView mapView) {
        switch (this.type) {
            case 0: {
                final MapPresenter<?> presenter = this.fragment.getPresenter();
                final String id = mapMarker.getId();
                String markerId;
                if (id == null) {
                    markerId = "";
                }
                else {
                    markerId = id;
                }
                presenter.onMarkerClicked(markerId);
                return true;
            }
            default: {
                this.fragment.getPresenter();
                final String markerId = mapMarker.getId();
                return true;
            }
        }
    }
}
