package appset;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.gartebex.client.by7204.R;

/**
 * View binding holder of the service overlays (view_service_not_supported): the root, the
 * locate-me button and the warning text. The last argument tells the layouts that share this
 * holder apart.
 */
public final class FragmentMyOrdersBinding implements ViewBinding {
    public final ViewGroup root;
    public final ImageView locateMeImageView;
    public final TextView messageWarningTextView;
    public final int id;
    /** A chat row that failed to send (item_message_in) holds its resend icon and text in the same places. */
    public final ImageView resendIcon;
    public final TextView messageText;
    /** The toolbar of an included toolbar container bound by bind(); null otherwise. */
    public final View toolbar;

    public FragmentMyOrdersBinding(ViewGroup root, ImageView locateMeImageView,
            TextView messageWarningTextView, int id) {
        this.root = root;
        this.locateMeImageView = locateMeImageView;
        this.messageWarningTextView = messageWarningTextView;
        this.id = id;
        this.resendIcon = locateMeImageView;
        this.messageText = messageWarningTextView;
        this.toolbar = null;
    }

    private FragmentMyOrdersBinding(ViewGroup root, View toolbar) {
        this.root = root;
        this.locateMeImageView = null;
        this.messageWarningTextView = null;
        this.id = 0;
        this.resendIcon = null;
        this.messageText = null;
        this.toolbar = toolbar;
    }

    /** Binds an included toolbar container: a view group holding the view with id toolbar. */
    public static FragmentMyOrdersBinding bind(View view) {
        return new FragmentMyOrdersBinding((ViewGroup) view, view.findViewById(R.id.toolbar));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
