package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import appset.FragmentMyOrdersBinding;

/**
 * Binding for the edit-profile screen. The nested toolbar is held as its own binding.
 */
public final class EditProfileBinding implements ViewBinding {

    public final int idRootView;
    public final ConstraintLayout root;

    public final ImageView avatarImage;

    public final EditText nameField;

    public final TextView titleText;

    public final FragmentMyOrdersBinding appSet;

    public EditProfileBinding(ConstraintLayout rootView,
                              EditText nameEditText,
                              ImageView avatarImageView,
                              TextView titleTextView,
                              FragmentMyOrdersBinding toolbarBinding,
                              int idRootView) {
        this.idRootView = idRootView;
        this.root = rootView;
        this.nameField = nameEditText;
        this.avatarImage = avatarImageView;
        this.titleText = titleTextView;
        this.appSet = toolbarBinding;
    }

    /**
     * Takes the avatar before the name, the reverse of the other constructor, and always sets
     * idRootView to 0. Both parameters have different types, so a mix-up fails to compile.
     */
    public EditProfileBinding(ConstraintLayout rootView,
                              ImageView avatarImageView,
                              EditText nameEditText,
                              TextView titleTextView,
                              FragmentMyOrdersBinding toolbarBinding) {
        this.idRootView = 0;
        this.root = rootView;
        this.avatarImage = avatarImageView;
        this.nameField = nameEditText;
        this.titleText = titleTextView;
        this.appSet = toolbarBinding;
    }


    @Override
    public final View getRoot() {
        // Every branch returns root, so idRootView never changes the result.
        switch (this.idRootView) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }
}
