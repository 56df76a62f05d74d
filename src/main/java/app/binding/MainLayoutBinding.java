/*
 * Keeps direct references to the views of one ConstraintLayout-rooted screen (four TextViews, a
 * search input and icon, a RecyclerView, tabs with a ViewPager and a bottom layout) and returns
 * the root as the binding's view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class MainLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView counterText;
    public final EditText searchInput;
    public final ImageView searchIcon;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * A second ConstraintLayout separate from root; getRoot returns only root.
     */
    public final ConstraintLayout bottomLayout;

    /**
     * Assigns each argument to the field in the matching position. The four TextView parameters
     * sit side by side, so swapped arguments still compile and silently bind the wrong views.
     */
    public MainLayoutBinding(ConstraintLayout rootView,
                             TextView titleTextView,
                             TextView subtitleTextView,
                             TextView hintTextView,
                             TextView counterTextView,
                             EditText searchEditText,
                             ImageView searchIconImageView,
                             RecyclerView recyclerViewView,
                             TabLayout tabLayoutView,
                             ViewPager viewPagerView,
                             ConstraintLayout bottomConstraintLayout) {
        this.root = rootView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.hintText = hintTextView;
        this.counterText = counterTextView;
        this.searchInput = searchEditText;
        this.searchIcon = searchIconImageView;
        this.recyclerView = recyclerViewView;
        this.tabLayout = tabLayoutView;
        this.viewPager = viewPagerView;
        this.bottomLayout = bottomConstraintLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
