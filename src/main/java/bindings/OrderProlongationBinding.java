package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding holder of the login screen (fragment_login): its root and the views the screen
 * works with. The last argument tells the layouts that share this holder apart.
 */
public final class OrderProlongationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView countryFlagImageView;
    public final TextView phoneCodeTextView;
    public final View dropDownView;
    public final ImageView eraseNumberImageView;
    public final ImageView nextImageView;
    public final EditText phoneNumberEditText;
    /**
     * Stored only; nothing in this class reads id.
     */
    public final int id;

    /**
     * Views are stored as passed, with no lookup or null check, so a missing view surfaces only
     * when a caller uses it.
     */
    public OrderProlongationBinding(ConstraintLayout root, ImageView countryFlagImageView,
            TextView phoneCodeTextView, View dropDownView, ImageView eraseNumberImageView,
            ImageView nextImageView, EditText phoneNumberEditText, int id) {
        this.root = root;
        this.countryFlagImageView = countryFlagImageView;
        this.phoneCodeTextView = phoneCodeTextView;
        this.dropDownView = dropDownView;
        this.eraseNumberImageView = eraseNumberImageView;
        this.nextImageView = nextImageView;
        this.phoneNumberEditText = phoneNumberEditText;
        this.id = id;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
