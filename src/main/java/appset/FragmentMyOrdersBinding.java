package appset;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding holder shared by several layouts: the service overlays
 * (view_service_not_supported: the locate-me button and the warning text) and the chat row that
 * failed to send (item_message_in: its resend icon and its text). The last argument tells the
 * layouts that share this holder apart.
 */
public final class FragmentMyOrdersBinding implements ViewBinding {
    public final ViewGroup root;
    public final ImageView locateMeImageView;
    public final TextView messageWarningTextView;
    public final int id;
    public final View resendIcon;
    public final View messageText;

    public FragmentMyOrdersBinding(ViewGroup root, ImageView locateMeImageView,
            TextView messageWarningTextView, int id) {
        this.root = root;
        this.locateMeImageView = locateMeImageView;
        this.messageWarningTextView = messageWarningTextView;
        this.id = id;
        this.resendIcon = locateMeImageView;
        this.messageText = messageWarningTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
