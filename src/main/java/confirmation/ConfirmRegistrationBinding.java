package confirmation;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding holder of the confirmation code screen (fragment_confirm_registration), with the
 * field names under which ConfirmRegistrationFragment reads its views: executor the call button,
 * minZoom the SMS button, maxZoom the wait countdown, converter the code's PinView, tileSize the
 * phone number.
 */
public final class ConfirmRegistrationBinding implements ViewBinding {
    /**
     * Fields keep the names the fragment reads them by, so renaming one breaks that fragment.
     */
    public final ConstraintLayout root;
    public final View executor;
    public final View minZoom;
    public final View maxZoom;
    public final View converter;
    public final View tileSize;

    /**
     * Parameters map to fields by position. Swapping two arguments rebinds the views without any
     * compile error.
     */
    public ConfirmRegistrationBinding(ConstraintLayout root, View callTextView, View smsTextView,
            View waitCountTextView, View pinView, View phoneTextView) {
        this.root = root;
        this.executor = callTextView;
        this.minZoom = smsTextView;
        this.maxZoom = waitCountTextView;
        this.converter = pinView;
        this.tileSize = phoneTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
