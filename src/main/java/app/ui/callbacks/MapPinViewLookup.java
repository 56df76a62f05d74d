package app.ui.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gartebex.client.by7204.R;
import com.gartebex.ui.customView.MapPinView;

import kotlin.jvm.functions.Function0;

// Resolves one of the map pin's child views, chosen by index.
public final class MapPinViewLookup implements Function0 {
    public final int index;
    public final MapPinView pinView;

    /**
     * The index picks the view; any index outside 0 to 6 falls through to the info layout.
     */
    public MapPinViewLookup(MapPinView mapPinView, int i) {
        this.index = i;
        this.pinView = mapPinView;
    }

    @Override
    public final Object invoke() {
        MapPinView mapPinView = this.pinView;
        switch (this.index) {
            case 0:
                // Each lookup runs only when invoked, so the view must already be inflated at that
                // point.
                return (LottieAnimationView) mapPinView.findViewById(R.id.pinSearchLottieAnimationView);
            case 1:
                return (TextView) mapPinView.findViewById(R.id.pinWaitingTimeTextView);
            case 2:
                return (TextView) mapPinView.findViewById(R.id.pinWaitingTimeMinTextView);
            case 3:
                return (ImageView) mapPinView.findViewById(R.id.pinSadImageView);
            case 4:
                return (ImageView) mapPinView.findViewById(R.id.backgroundPinImageView);
            case 5:
                return (ImageView) mapPinView.findViewById(R.id.smallPinImageView);
            case 6:
                return (ImageView) mapPinView.findViewById(R.id.pinContractorImageView);
            // Index 7 and any other value outside 0 to 6 land here.
            default:
                return (ConstraintLayout) mapPinView.findViewById(R.id.pinInfoConstraintLayout);
        }
    }
}
