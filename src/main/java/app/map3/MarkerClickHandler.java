package app.map3;

import marker.MapMarker;

import com.gartebex.ui.common.map.MapPresenter;
import com.gartebex.ui.common.map.OsmMapFragment;

import org.osmdroid.views.overlay.Marker$OnMarkerClickListener;

public final class MarkerClickHandler implements Marker$OnMarkerClickListener
{
    public final int type;
    public final OsmMapFragment fragment;

    public MarkerClickHandler(OsmMapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void a(final MapMarker mapMarker) {
        switch (this.type) {
            case 0: {
                final MapPresenter presenter = this.fragment.getPresenter();
                final String id = mapMarker.id;
                String markerId;
                // A marker without an id is reported as an empty string, so the presenter never
                // receives null.
                if (id == null) {
                    markerId = "";
                }
                else {
                    markerId = id;
                }
                presenter.onMarkerClicked(markerId);
                return;
            }
            default: {
                this.fragment.getPresenter();
                final String markerId = mapMarker.id;
                return;
            }
        }
    }
}
