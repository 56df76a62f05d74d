/*
 * Holds final references to the views of a tariff details layout on a ConstraintLayout root,
 * including a PeldaZoView, a TariffRecycler held as tariffIcons, and a nested IncludedBinding for
 * an included title layout. The constructor only stores its arguments, which come in the same
 * order as the fields are declared, and getRoot returns the root. Nothing here finds or inflates
 * views, so the caller must pass every view already resolved.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartebex.ui.customView.peldaZo.PeldaZoView;
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler;

import bindings.IncludedBinding;

public final class TariffDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView1;

  public final TextView textView1;

  public final LinearLayout linearLayout1;

  public final TextView textView2;

  public final TextView textView3;

  public final LinearLayout linearLayout2;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final LinearLayout linearLayout3;

  public final ConstraintLayout constraintLayout1;

  public final TextView textView8;

  public final ConstraintLayout constraintLayout2;

  public final ImageView imageView2;

  public final TextView textView9;

  public final ImageView imageView3;

  public final ConstraintLayout constraintLayout3;

  public final TextView textView10;

  public final LinearLayout linearLayout4;

  public final TextView textView11;

  /**
   * This field and tariffIcons are the only views here whose types come from neither the Android
   * framework nor AndroidX.
   */
  public final PeldaZoView peldaZo;

  public final TariffRecycler tariffIcons;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ConstraintLayout constraintLayout4;

  public final TextView textView12;

  public final LinearLayout linearLayout5;

  public final TextView textView13;

  public final ConstraintLayout constraintLayout5;

  /**
   * This IncludedBinding is imported from the bindings package. It is a different type from the
   * common.IncludedBinding used by AnimatedOverlayBinding, so one cannot be passed where the other
   * is expected.
   */
  public final IncludedBinding includedTitleLayout;

  /**
   * Takes the root plus 31 more arguments by position. Most share types such as TextView or
   * LinearLayout, so swapping two neighbours still compiles; the order must follow the field
   * declarations, for example textView4 through textView7 come directly after linearLayout2.
   */
  public TariffDetailsBinding(ConstraintLayout rootView, ImageView imageView1,
      TextView textView1, LinearLayout linearLayout1, TextView textView2, TextView textView3,
      LinearLayout linearLayout2, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, LinearLayout linearLayout3, ConstraintLayout constraintLayout1,
      TextView textView8, ConstraintLayout constraintLayout2, ImageView imageView2,
      TextView textView9, ImageView imageView3, ConstraintLayout constraintLayout3,
      TextView textView10, LinearLayout linearLayout4, TextView textView11,
      PeldaZoView peldaZo, TariffRecycler tariffIcons, ImageView imageView4,
      ImageView imageView5, ConstraintLayout constraintLayout4, TextView textView12,
      LinearLayout linearLayout5, TextView textView13, ConstraintLayout constraintLayout5,
      IncludedBinding includedTitleLayout) {
    // Each argument is kept as the reference given, with no null check.
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.linearLayout1 = linearLayout1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.linearLayout2 = linearLayout2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.linearLayout3 = linearLayout3;
    this.constraintLayout1 = constraintLayout1;
    this.textView8 = textView8;
    this.constraintLayout2 = constraintLayout2;
    this.imageView2 = imageView2;
    this.textView9 = textView9;
    this.imageView3 = imageView3;
    this.constraintLayout3 = constraintLayout3;
    this.textView10 = textView10;
    this.linearLayout4 = linearLayout4;
    this.textView11 = textView11;
    this.peldaZo = peldaZo;
    this.tariffIcons = tariffIcons;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.constraintLayout4 = constraintLayout4;
    this.textView12 = textView12;
    this.linearLayout5 = linearLayout5;
    this.textView13 = textView13;
    this.constraintLayout5 = constraintLayout5;
    this.includedTitleLayout = includedTitleLayout;
  }

  /**
   * Always returns rootView, not any of the five numbered ConstraintLayout fields.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
