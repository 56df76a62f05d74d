/*
 * Holds a ConstraintLayout root, an EditText, an ImageView, a TextView and a nested
 * ViewToolbarBinding, and returns the root as the binding's view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartebex.client.by7204.databinding.ViewToolbarBinding;

public final class EditProfileBinding implements ViewBinding {

    public final int idRootView;
    public final ConstraintLayout root;

    public final ImageView eraseImageView;

    public final EditText editText;

    public final TextView saveTextView;

    public final ViewToolbarBinding toolbarBinding;

    /**
     * Takes idRootView explicitly. The EditText comes before the ImageView here, the reverse of
     * the other constructor, and avatarImageView fills eraseImageView while titleTextView fills
     * saveTextView.
     */
    public EditProfileBinding(ConstraintLayout rootView,
                              EditText nameEditText,
                              ImageView avatarImageView,
                              TextView titleTextView,
                              ViewToolbarBinding toolbarBinding,
                              int idRootView) {
        this.idRootView = idRootView;
        this.root = rootView;
        this.editText = nameEditText;
        this.eraseImageView = avatarImageView;
        this.saveTextView = titleTextView;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Sets idRootView to 0 and takes the ImageView before the EditText, so arguments for the two
     * constructors are not interchangeable.
     */
    public EditProfileBinding(ConstraintLayout rootView,
                              ImageView avatarImageView,
                              EditText nameEditText,
                              TextView titleTextView,
                              ViewToolbarBinding toolbarBinding) {
        this.idRootView = 0;
        this.root = rootView;
        this.eraseImageView = avatarImageView;
        this.editText = nameEditText;
        this.saveTextView = titleTextView;
        this.toolbarBinding = toolbarBinding;
    }


    /**
     * Every branch returns root, so idRootView has no effect on the result.
     */
    @Override
    public final View getRoot() {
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
