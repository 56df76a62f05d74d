package appset;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.gartebex.client.by7204.R;

/**
 * View binding holder shared by several layouts: the service overlays
 * (view_service_not_supported: the locate-me button and the warning text), the chat row that
 * failed to send (item_message_in: its resend icon and its text) and, made by bind(), an
 * included toolbar container (a view holding the view with id toolbar). The last argument tells
 * the layouts that share this holder apart.
 */
public final class FragmentMyOrdersBinding implements ViewBinding {
    public final View root;

    public final View locateMeImageView;

    public final View messageWarningTextView;

    public final int id;

    public final View resendIcon;

    public final View messageText;

    public FragmentMyOrdersBinding(View root, View locateMeImageView, View messageWarningTextView, int id) {
        this.root = root;
        this.locateMeImageView = locateMeImageView;
        this.messageWarningTextView = messageWarningTextView;
        this.id = id;
        // The chat row's resend icon and text reuse the overlay's two view slots, so each pair
        // holds the same view.
        this.resendIcon = locateMeImageView;
        this.messageText = messageWarningTextView;
    }

    public static FragmentMyOrdersBinding bind(View view) {
        // Only the toolbar is looked up, and findViewById gives null if it is absent. The warning
        // view is null and id is 0.
        return new FragmentMyOrdersBinding(view, view.findViewById(R.id.toolbar), null, 0);
    }

    /** The toolbar of a binding made by bind(). */
    public View getToolbar() {
        return locateMeImageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
