/*
 * Holds final references to the views of a tariff screen layout rooted in a ConstraintLayout. The
 * views include frame, image, text and constraint containers, a Toolbar, a plain View, a
 * PeldaZoView, a TariffRecycler and a nested IncludedBinding for the title layout. The constructor
 * assigns each argument to the field of the same name, in declaration order, and getRoot returns
 * the root. No lookups happen here, so building an instance requires every view already resolved.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartebex.ui.customView.peldaZo.PeldaZoView;
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler;

import bindings.IncludedBinding;

public final class TariffScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout1;

  public final ImageView imageView1;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final LinearLayout linearLayout;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final TextView textView8;

  public final FrameLayout frameLayout2;

  public final ImageView imageView2;

  public final ConstraintLayout constraintLayout4;

  public final ImageView imageView3;

  public final TextView textView9;

  public final TextView textView10;

  public final ImageView imageView4;

  public final ConstraintLayout constraintLayout5;

  public final TextView textView11;

  public final ConstraintLayout constraintLayout6;

  public final TextView textView12;

  /**
   * Uses the same PeldaZoView and TariffRecycler types as TariffDetailsBinding; here the recycler
   * field is named tariffsRecyclerView rather than tariffIcons.
   */
  public final PeldaZoView peldaZo;

  public final TariffRecycler tariffsRecyclerView;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods.
   */
  public final View view;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ConstraintLayout constraintLayout7;

  public final TextView textView13;

  public final TextView textView14;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, as the import shows.
   */
  public final Toolbar toolbar;

  public final ConstraintLayout constraintLayout8;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final ImageView imageView9;

  /**
   * A binding object for an included layout, not a view. It has the same bindings.IncludedBinding
   * type as includedTitleLayout in TariffDetailsBinding.
   */
  public final IncludedBinding includedLayoutTitleBinding;

  /**
   * Takes the root and 39 more arguments by position. Many neighbours share a type, for example
   * textView9 and textView10, so a mixed-up call still compiles and just binds the wrong views.
   */
  public TariffScreenBinding(ConstraintLayout rootView, FrameLayout frameLayout1,
      ImageView imageView1, TextView textView1, TextView textView2, TextView textView3,
      LinearLayout linearLayout, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, TextView textView8, FrameLayout frameLayout2,
      ImageView imageView2, ConstraintLayout constraintLayout4, ImageView imageView3,
      TextView textView9, TextView textView10, ImageView imageView4,
      ConstraintLayout constraintLayout5, TextView textView11, ConstraintLayout constraintLayout6,
      TextView textView12, PeldaZoView peldaZo,
      TariffRecycler tariffsRecyclerView, View view, ImageView imageView5, ImageView imageView6,
      ConstraintLayout constraintLayout7, TextView textView13, TextView textView14,
      Toolbar toolbar, ConstraintLayout constraintLayout8, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, IncludedBinding includedLayoutTitleBinding) {
    // Arguments are stored unchecked, so a null passed in stays null in its field.
    this.rootView = rootView;
    this.frameLayout1 = frameLayout1;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.linearLayout = linearLayout;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.textView8 = textView8;
    this.frameLayout2 = frameLayout2;
    this.imageView2 = imageView2;
    this.constraintLayout4 = constraintLayout4;
    this.imageView3 = imageView3;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.imageView4 = imageView4;
    this.constraintLayout5 = constraintLayout5;
    this.textView11 = textView11;
    this.constraintLayout6 = constraintLayout6;
    this.textView12 = textView12;
    this.peldaZo = peldaZo;
    this.tariffsRecyclerView = tariffsRecyclerView;
    this.view = view;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.constraintLayout7 = constraintLayout7;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.constraintLayout8 = constraintLayout8;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.includedLayoutTitleBinding = includedLayoutTitleBinding;
  }

  /**
   * Returns rootView itself, not toolbar or any container field.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
