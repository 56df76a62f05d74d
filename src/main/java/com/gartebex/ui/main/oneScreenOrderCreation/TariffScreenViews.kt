package com.gartebex.ui.main.oneScreenOrderCreation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TariffScreenBinding
import bindings.IncludedBinding
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler

// The views of TariffScreenBinding under the names OneScreenOrderCreationFragment gives them, in the
// binding's constructor order (createMapLayout passes them in that order).
val TariffScreenBinding.frameContainer: FrameLayout get() = frameLayout1
/**
 * Each name only reads the binding's field and holds no view of its own, so it follows whatever
 * the binding has.
 */
val TariffScreenBinding.imageIcon: ImageView get() = imageView1
val TariffScreenBinding.noteText: TextView get() = textView1
val TariffScreenBinding.subtitleText: TextView get() = textView2
val TariffScreenBinding.priceText: TextView get() = textView3
val TariffScreenBinding.actionRow: LinearLayout get() = linearLayout
val TariffScreenBinding.orderBottomText: TextView get() = textView4
val TariffScreenBinding.ratingText: TextView get() = textView5
val TariffScreenBinding.distanceText: TextView get() = textView6
val TariffScreenBinding.destinationCityText: TextView get() = textView7
val TariffScreenBinding.headerLayout: ConstraintLayout get() = constraintLayout1
val TariffScreenBinding.cardLayout: ConstraintLayout get() = constraintLayout2
val TariffScreenBinding.footerLayout: ConstraintLayout get() = constraintLayout3
val TariffScreenBinding.titleText: TextView get() = textView8
val TariffScreenBinding.overlayFrame: FrameLayout get() = frameLayout2
val TariffScreenBinding.badgeIcon: ImageView get() = imageView2
val TariffScreenBinding.trailImage: ImageView get() = imageView3
val TariffScreenBinding.labelText: TextView get() = textView9
val TariffScreenBinding.valueText: TextView get() = textView10
val TariffScreenBinding.chevronImage: ImageView get() = imageView4
val TariffScreenBinding.bottomLayout: ConstraintLayout get() = constraintLayout5
val TariffScreenBinding.hintText: TextView get() = textView11
val TariffScreenBinding.summaryLayout: ConstraintLayout get() = constraintLayout6
val TariffScreenBinding.seatsText: TextView get() = textView12
/**
 * The tariff list keeps its own TariffRecycler type, not a plain RecyclerView.
 */
val TariffScreenBinding.tariffList: TariffRecycler get() = tariffsRecyclerView
val TariffScreenBinding.dividerView: View get() = view
val TariffScreenBinding.iconStart: ImageView get() = imageView5
val TariffScreenBinding.timerCloseImage: ImageView get() = imageView6
val TariffScreenBinding.toolbarLayout: ConstraintLayout get() = constraintLayout7
val TariffScreenBinding.titleLabel: TextView get() = textView13
val TariffScreenBinding.subtitleLabel: TextView get() = textView14
val TariffScreenBinding.bodyLayout: ConstraintLayout get() = constraintLayout8
val TariffScreenBinding.badgeImage: ImageView get() = imageView7
val TariffScreenBinding.middleArrowImage: ImageView get() = imageView8
val TariffScreenBinding.closeImage: ImageView get() = imageView9
/**
 * childView reads this binding's second item as the pin view and throws if that item isn't a View.
 */
val TariffScreenBinding.includedBinding: IncludedBinding get() = includedLayoutTitleBinding

/** The pin view of the included layout. */
val IncludedBinding.childView: View get() = second as View
