/*
 * Shows the departure map screen and carries out the display commands DepartureMapPresenter sends
 * through DepartureMapView: messages, the address footer, the map pin, driver car markers, the
 * locate-me button and a strip of three sliding toolbar arrows. createMapLayout builds the view
 * binding by hand, onViewCreated wires clicks to MapFragmentCallback objects carrying a numeric
 * selector, and onDestroyView clears the binding, so commands that read it with !! must arrive in
 * between. Driver markers live in driverMarkers and are mirrored on the map through the base
 * class's car marker calls. The arrows share one AnimatorSet that each restart or hide replaces.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ui.animation.AnimatorCallbackListener
import app.ui.animation.pxToDp
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import com.gartebex.client.by7204.databinding.FragmentMapOverDepartureBinding as DepartureMapViewBinding
import app.ui.callbacks.Address2
import app.ui.callbacks.InitialChoice
import app.orderCreation.listeners.FadeAnimationAction
import app.orderCreation.listeners.ViewTranslationAction

import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.Marker
import com.gartebex.models.ui.MyAddress
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.customView.MapPinView
import com.gartebex.ui.main.MainActivity

import bindings.IncludedBinding

import moxy.presenter.InjectPresenter

import javax.inject.Inject

import ui.departuremap.FavoriteAddressAdapter
import ui.departuremap.MapFragmentCallback

class DepartureMapFragment : BaseMapFragment<DepartureMapView, DepartureMapPresenter>(), DepartureMapView {
    /**
     * The presenters binder refers to this field by the name presenter, so renaming it breaks the
     * binding.
     */
    @InjectPresenter
    @Inject
    override lateinit var presenter: DepartureMapPresenter

    /**
     * Set at the end of createMapLayout and set back to null in onDestroyView. Every method here
     * except showMessage reads it with !!, so those methods throw if they are called outside that
     * window.
     */
    private var binding: DepartureMapViewBinding? = null

    /**
     * Markers keyed by the driver id as a string. A key is dropped when its driver leaves the
     * update and its marker is removed from the map.
     */
    private val driverMarkers: MutableMap<String, Marker> = mutableMapOf<String, Marker>()
    /**
     * One shared set drives all three arrows. It is replaced before each rebuild, so listeners
     * and child animators do not pile up.
     */
    private var pulseAnimatorSet = AnimatorSet()
    /**
     * Found by id in onViewCreated and may stay null if the layout has no toolbar, which is why
     * every use below is guarded.
     */
    private var toolbar: Toolbar? = null
    /**
     * Names the same layout that createMapLayout inflates itself.
     */
    override fun getLayoutId(): Int =
        R.layout.fragment_map_over_departure

    /**
     * Inflates without attaching to viewGroup, then checks each required child. The floor text,
     * mark text, pin container and search image must exist, but they are not passed into the
     * binding.
     */
    override fun createMapLayout(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_map_over_departure, viewGroup, false)
        // Every required child is looked up in turn; the first missing one is reported by its resource name
        var id = R.id.departureMapFragmentAcceptImageView
        val acceptImageView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (acceptImageView != null) {
            id = R.id.departureMapFragmentAddressLinearLayout
            val addressLinearLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (addressLinearLayout != null) {
                id = R.id.departureMapFragmentAddressTextView
                val addressTextView = ViewBindings.findChildViewById<TextView>(view, id)
                if (addressTextView != null) {
                    id = R.id.departureMapFragmentChangeAddressTextView
                    val changeAddressTextView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (changeAddressTextView != null) {
                        id = R.id.departureMapFragmentChooseAddressRelativeLayout
                        val chooseAddressRelativeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                        if (chooseAddressRelativeLayout != null) {
                            id = R.id.departureMapFragmentFavoriteAddressesRecyclerView
                            val favoriteAddressesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (favoriteAddressesRecyclerView != null) {
                                id = R.id.departureMapFragmentFloorTextView
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.departureMapFragmentFooterConstraintLayout
                                    val footerConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                    if (footerConstraintLayout != null) {
                                        id = R.id.departureMapFragmentMarkTextView
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.departureMapFragmentOverMessageInfoTextView
                                            val overMessageInfoTextView = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (overMessageInfoTextView != null) {
                                                id = R.id.departureMapFragmentPinContainerView
                                                if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                                                    id = R.id.departureMapFragmentSearchImageView
                                                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                                        id = R.id.toolbarRequestRegistrationFistArrowImageView
                                                        val firstArrowImageView = ViewBindings.findChildViewById<ImageView>(view, id)
                                                        if (firstArrowImageView != null) {
                                                            id = R.id.toolbarRequestRegistrationFrameLayout
                                                            val requestRegistrationFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                                            if (requestRegistrationFrameLayout != null) {
                                                                id = R.id.toolbarRequestRegistrationSecondArrowImageView
                                                                val secondArrowImageView = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                if (secondArrowImageView != null) {
                                                                    id = R.id.toolbarRequestRegistrationThirdArrowImageView
                                                                    val thirdArrowImageView = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                    if (thirdArrowImageView != null) {
                                                                        id = R.id.viewLocateMe
                                                                        val locateMeView = ViewBindings.findChildViewById<View>(view, id)
                                                                        if (locateMeView != null) {
                                                                            // The child under viewLocateMe must itself be an
                                                                            // ImageView, or this cast throws ClassCastException
                                                                            // instead of the missing-view error. The same image
                                                                            // is passed as both root and child of
                                                                            // IncludedBinding.
                                                                            val locateMeImageView = locateMeView as ImageView
                                                                            val locateMeBinding = IncludedBinding(14, locateMeImageView, locateMeImageView)
                                                                            // The layout's root element must be a
                                                                            // ConstraintLayout for this cast to succeed.
                                                                            val root = view as ConstraintLayout
                                                                            binding = DepartureMapViewBinding(
                                                                                root,
                                                                                acceptImageView,
                                                                                addressLinearLayout,
                                                                                addressTextView,
                                                                                changeAddressTextView,
                                                                                chooseAddressRelativeLayout,
                                                                                favoriteAddressesRecyclerView,
                                                                                footerConstraintLayout,
                                                                                overMessageInfoTextView,
                                                                                firstArrowImageView,
                                                                                requestRegistrationFrameLayout,
                                                                                secondArrowImageView,
                                                                                thirdArrowImageView,
                                                                                locateMeBinding
                                                                            )
                                                                            return root
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null. getResourceName turns the stored id into its
        // package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs after createMapLayout, so the binding is already set. The pin starts in the
     * InitialChoice state.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (this.binding!!.departureMapFragmentChangeAddressTextView as TextView).setOnClick(MapFragmentCallback(this, 0))
        val includedBinding = this.binding!!.viewLocateMe as IncludedBinding
        val imageView = includedBinding.root as ImageView
        // Selector 2 holds only until enableMyLocationButton or disableMyLocationButton replaces
        // this click with selector 5 or 6.
        imageView.setOnClick(MapFragmentCallback(this, 2))
        (this.binding!!.departureMapFragmentAcceptImageView as ImageView).setOnClick(MapFragmentCallback(this, 3))
        (this.binding!!.departureMapFragmentChooseAddressRelativeLayout as RelativeLayout).setOnClick(MapFragmentCallback(this, 4))
        view.findViewById<MapPinView>(R.id.stateablePin).setPinState(InitialChoice)
    }

    /**
     * Adds one arrow to the shared set without starting it. The target is the screen width plus
     * the arrow's current translation plus its width, which carries the arrow past the right edge.
     * Example: width 1080 px, translation 0, arrow 48 px gives 1128. If the arrow has not been
     * laid out yet, its width reads 0.
     */
    private fun startPulseAnimation(imageView: ImageView, startDelay: Long) {
        val translationX = imageView.getTranslationX()
        val targetTranslationX = resources.displayMetrics.widthPixels + translationX + imageView.getWidth()
        // This listener goes on the set, not on the arrow's own animator, and it receives the
        // translation read before this run begins.
        pulseAnimatorSet.addListener(
            AnimatorCallbackListener(
                0,
                ViewTranslationAction(imageView, translationX, 1) as () -> Unit
            )
        )
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, targetTranslationX)
        imageView.show()
        // Each pass lasts 2100 ms and restarts from the start value forever, so the set never ends
        // by itself and only a cancel stops it.
        animator.duration = 2100
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART
        // startDelay reaches only FadeAnimationAction. No start delay is set on the animator, so
        // all three arrows begin moving when the set starts.
        animator.addListener(AnimatorCallbackListener(1, FadeAnimationAction(imageView, 1, startDelay) as () -> Unit))
        // play adds the animator to the set without chaining it, so the three arrows run side by
        // side.
        pulseAnimatorSet.play(animator)
    }

    /**
     * Forwards to presenter.onBackPressed and returns true on every call.
     */
    override fun isNavigationEnabled(): Boolean {
            this.presenter.onBackPressed()
            return true
        }

    /**
     * Unlike the other commands, this one checks for a null binding, so a message that arrives
     * after onDestroyView is dropped.
     */
    override fun showMessage(message: String) {
        val binding = this.binding
        if (binding != null) {
            val view = binding.departureMapFragmentOverMessageInfoTextView as TextView?
            if (view != null) {
                view.setText(message)
                view.show()
            }
        }
    }

    override fun hideMessage() {
        (this.binding!!.departureMapFragmentOverMessageInfoTextView as TextView).setInvisibleOrGone(true)
    }

    override fun showLocationButton() {
        animateLocateMeAlpha(1.0f)
    }

    override fun hideLocationButton() {
        animateLocateMeAlpha(0.0f)
    }

    /**
     * Cancelling first stops any fade still running, so the new one starts from the current alpha.
     * Example: showing after disableMyLocationButton fades from 0.7 to 1 over 100 ms. Click
     * handling is left as it is.
     */
    private fun animateLocateMeAlpha(alpha: Float) {
        // The included root is the locate-me image itself.
        val animate = ((this.binding!!.viewLocateMe as IncludedBinding).root as ImageView).animate()
        animate.cancel()
        animate.alpha(alpha).setDuration(100L).start()
    }

    /**
     * Fades the address layout rather than the footer container that hideLayoutAddress slides.
     * Only alpha changes, so the view keeps its place in the layout.
     */
    override fun hideFooter() {
        val animate = (this.binding!!.departureMapFragmentAddressLinearLayout as ConstraintLayout).animate()
        animate.cancel()
        animate.alpha(0.0f).setDuration(100L).start()
    }

    /**
     * Mirror of hideFooter: cancel any running fade, then go back to full alpha over 100 ms.
     */
    override fun showFooter() {
        val animate = (this.binding!!.departureMapFragmentAddressLinearLayout as ConstraintLayout).animate()
        animate.cancel()
        animate.alpha(1.0f).setDuration(100L).start()
    }

    /**
     * Slides the footer down by its own height, read before the animation starts, over 200 ms. A
     * footer that has not been laid out has height 0 and does not move. showLayoutAddress slides
     * it back to 0.
     */
    override fun hideLayoutAddress() {
        val height = (this.binding!!.departureMapFragmentFooterConstraintLayout as ConstraintLayout).height.toFloat()
        val animate = (this.binding!!.departureMapFragmentFooterConstraintLayout as ConstraintLayout).animate()
        animate.cancel()
        animate.translationY(height).setDuration(200L).start()
    }

    /**
     * Only markers already held in driverMarkers are shown. This neither adds nor removes entries,
     * and hideDrivers does the same in reverse.
     */
    override fun showDrivers() {
        val iterator = this.driverMarkers.values.iterator()
        while (iterator.hasNext()) {
            super.showCarMarker(iterator.next() as Marker)
        }
    }

    override fun hideDrivers() {
        val iterator = this.driverMarkers.values.iterator()
        while (iterator.hasNext()) {
            super.hideCarMarker(iterator.next() as Marker)
        }
    }

    /**
     * Works in two passes. First it drops markers whose driver id is missing from driverList. Then
     * it adds or replaces markers for drivers whose location changed. Example: markers {"7","9"},
     * list [9 at its old location, 12] removes 7, leaves 9 alone and adds 12. A change in rotate
     * alone does not redraw a marker, because only location is compared.
     */
    override fun updateDriverPosition(driverList: List<Driver>) {
        // The keys are copied with toList because the loop removes entries, which would break
        // iteration over the live key set.
        for (key in driverMarkers.keys.toList()) {
            var next: Driver?
            val iterator = driverList.iterator()
            // Linear search over driverList for the first driver whose id, as a string, equals
            // this key. next ends null when none matches.
            while (true) {
                if (!iterator.hasNext()) {
                    next = null
                    break
                }
                next = iterator.next()
                if (key == next.id.toString()) {
                    break
                }
            }
            if (next == null) {
                // Removes the entry and the map marker together, keeping driverMarkers and the map
                // in step.
                driverMarkers.remove(key)?.let { super.removeCarMarker(it) }
            }
        }
        for (driver in driverList) {
            val id =
                driver.id.toString()
            // For a new id the lookup yields null, so unless the driver's location is also null
            // the driver gets a marker. If the list repeats an id at different locations, the
            // later entry replaces the earlier marker.
            if (driverMarkers[id]?.position != driver.location) {
                // The old marker leaves the map before its replacement is added, so no driver ever
                // shows two cars.
                driverMarkers[id]?.let { super.removeCarMarker(it) }

                // Decodes the car icon again for every driver that changed, on every update.
                val bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.car_icon
                )
                val rotate = driver.rotate.toFloat()
                val matrix = Matrix()
                // postRotate turns by degrees about the origin. createBitmap with this matrix
                // returns the icon rotated and filtered. Example: a w×h icon turned 90 becomes
                // h×w, and other angles enlarge it to the bounding box.
                matrix.postRotate(rotate)
                val createBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
                val marker = Marker(
                    createBitmap,
                    0.5f,
                    0.5f,
                    driver.id.toString(),
                    driver.location
                )
                super.addCarMarker(marker)
                // Stored under the same string id the first pass compares against, so the next
                // update finds it.
                driverMarkers[id] = marker
            }
        }
    }

    /**
     * Each call replaces the pin's layout params with WRAP_CONTENT (-2) and only a left margin,
     * which centres the pin on x. Example: x 540, pin width 60 gives margin 510. The vertical move
     * is animated so the pin's bottom lands on y. Example: y 900, height 80 gives translationY
     * 820. ViewPropertyAnimator starts on its own, with the default duration.
     */
    override fun updatePinPosition(x: Int, y: Int) {
        val stateablePin = requireView().findViewById<MapPinView>(R.id.stateablePin)
        val layoutParams = FrameLayout.LayoutParams(-2, -2)
        layoutParams.leftMargin = x - stateablePin.width / 2
        stateablePin.layoutParams = layoutParams
        stateablePin.animate().translationY(y.toFloat() - stateablePin.height)
    }

    /**
     * The pin is not part of the binding, so it is looked up by id on each call.
     */
    override fun updatePin(pinState: Address2) {
        requireView().findViewById<MapPinView>(R.id.stateablePin).setPinState(pinState)
    }

    /**
     * An empty name falls back to the point_to_maps string, so the address line never shows blank.
     */
    override fun updatePinAddress(addressName: String) {
        val textView = this.binding!!.departureMapFragmentAddressTextView as TextView
        textView.setText(
            if (addressName.isEmpty()) getString(R.string.point_to_maps) else addressName
        )
    }

    /**
     * An empty list hides the favourites list but still installs an adapter for it. A non-empty
     * list shows it. This visibility decides the bottom offset worked out in showLayoutAddress.
     */
    override fun showMyAddresses(list: List<MyAddress>) {
        if (list.isNullOrEmpty()) {
            (this.binding!!.departureMapFragmentFavoriteAddressesRecyclerView as RecyclerView).setInvisibleOrGone(true)
        } else {
            (this.binding!!.departureMapFragmentFavoriteAddressesRecyclerView as RecyclerView).show()
        }
        if (list != null) {
            (this.binding!!.departureMapFragmentFavoriteAddressesRecyclerView as RecyclerView).setAdapter(
                FavoriteAddressAdapter(
                    list,
                    MapFragmentCallback(this, 1)
                )
            )
        }
    }

    /**
     * Same restart that toggleToolbar(false) runs, without changing the frame's visibility or its
     * click.
     */
    override fun showToolbarRegistration() {
        restartPulseAnimations()
    }

    /**
     * The binding must exist here. The delays 0, 125 and 250 ms go to the arrows in order. The set
     * is started only after all three animators and their listeners have been added.
     */
    private fun restartPulseAnimations() {
        // Cancel, drop listeners and start a fresh set so the three arrows are not added again on
        // top of old ones.
        pulseAnimatorSet.cancel()
        pulseAnimatorSet.removeAllListeners()
        pulseAnimatorSet = AnimatorSet()
        startPulseAnimation(this.binding!!.toolbarRequestRegistrationFistArrowImageView as ImageView, 0L)
        startPulseAnimation(this.binding!!.toolbarRequestRegistrationSecondArrowImageView as ImageView, 125L)
        startPulseAnimation(this.binding!!.toolbarRequestRegistrationThirdArrowImageView as ImageView, 250L)
        pulseAnimatorSet.start()
    }

    /**
     * Stops the arrows where they are and leaves the registration frame visible. Cancel runs
     * before removeAllListeners, so the set's listeners still receive the cancel callbacks.
     */
    override fun hideToolbarRegistration() {
        pulseAnimatorSet.cancel()
        pulseAnimatorSet.removeAllListeners()
        pulseAnimatorSet = AnimatorSet()
    }

    /**
     * enabled is passed straight to setDrawerLockEnabled in both branches. true stops the arrows
     * and hides the registration frame. false shows the frame, sets its click to selector 7 and
     * restarts the arrows.
     */
    override fun toggleToolbar(enabled: Boolean) {
        val mainActivity = activity as MainActivity
        if (enabled) {
            mainActivity.setDrawerLockEnabled(enabled)
            pulseAnimatorSet.cancel()
            pulseAnimatorSet.removeAllListeners()
            pulseAnimatorSet = AnimatorSet()
            (this.binding!!.toolbarRequestRegistrationFrameLayout as FrameLayout).setInvisibleOrGone(true)
            return
        }
        (this.binding!!.toolbarRequestRegistrationFrameLayout as FrameLayout).show()
        mainActivity.setDrawerLockEnabled(enabled)
        (this.binding!!.toolbarRequestRegistrationFrameLayout as FrameLayout).setOnClick(MapFragmentCallback(this, 7))
        restartPulseAnimations()
    }

    /**
     * Throws if the fragment is detached or hosted by anything other than MainActivity, since the
     * cast accepts neither null nor another type. The same holds for requestGpsPermission.
     */
    override fun requestGeocodingPermission() {
        (activity as MainActivity).checkLocationSettings2()
    }

    /**
     * showMenu decides both the drawer lock and the icon: a menu icon when true, a back arrow when
     * false. Both use click selector 8. Nothing happens if no toolbar was found.
     */
    override fun initToolbar(showMenu: Boolean) {
        val mainActivity = activity as MainActivity
        mainActivity.setDrawerLockEnabled(showMenu)
        toolbar?.let {
            setupToolbar(it, if (showMenu) R.drawable.ic_menu else R.drawable.ic_arrow_back, MapFragmentCallback(this, 8))
        }
    }

    /**
     * Checks for an attached activity before casting, unlike the permission requests, so a
     * detached fragment ignores the call.
     */
    override fun openDrawer() {
        if (this.activity != null) {
            (this.activity as MainActivity).findViewById<DrawerLayout>(R.id.activityMainDrawerLayout)
                .openDrawer(GravityCompat.START)
        }
    }

    override fun showToolbar() {
        toolbar?.show()
    }

    override fun hideToolbar() {
        toolbar?.setInvisibleOrGone(true)
    }

    override fun requestGpsPermission() {
        (activity as MainActivity).requestLocationPermissions()
    }

    /**
     * unlockAcceptAndNavigationButtons undoes both steps, making the toolbar clickable again and
     * showing the accept image.
     */
    override fun lockAcceptAndNavigationButtons() {
        if (toolbar != null) {
            toolbar!!.isClickable = false
        }
        (this.binding!!.departureMapFragmentAcceptImageView as ImageView).setInvisibleOrGone(false)
    }

    override fun unlockAcceptAndNavigationButtons() {
        if (toolbar != null) {
            toolbar!!.isClickable = true
        }
        (this.binding!!.departureMapFragmentAcceptImageView as ImageView).show()
    }

    /**
     * Sets alpha at once, with no animation, and replaces the locate-me click with selector 5.
     * disableMyLocationButton does the same with 0.7 and selector 6.
     */
    override fun enableMyLocationButton() {
        val imageView = (this.binding!!.viewLocateMe as IncludedBinding).root as ImageView
        imageView.alpha = 1.0f
        imageView.setOnClick(MapFragmentCallback(this, 5))
    }

    override fun disableMyLocationButton() {
        val imageView = (this.binding!!.viewLocateMe as IncludedBinding).root as ImageView
        imageView.alpha = 0.7f
        imageView.setOnClick(MapFragmentCallback(this, 6))
    }

    /**
     * Shows the footer and slides it back to 0 over 200 ms, then sets the presenter's
     * bottomOffset. The offset is 64 plus the favourites height in dp when that list is visible,
     * and 64 otherwise. Example: if pxToDp gives 72, the offset is 136.
     */
    override fun showLayoutAddress() {
        (this.binding!!.departureMapFragmentFooterConstraintLayout as ConstraintLayout).show()
        val animate = (this.binding!!.departureMapFragmentFooterConstraintLayout as ConstraintLayout).animate()
        animate.cancel()
        animate.translationY(0.0f).setDuration(200L).start()
        val p = presenter
        if ((binding!!.departureMapFragmentFavoriteAddressesRecyclerView as RecyclerView).visibility == View.VISIBLE) {
            // The height is read straight after show(), before any new layout pass.
            p.bottomOffset = 64 + pxToDp(resources, (binding!!.departureMapFragmentFavoriteAddressesRecyclerView as RecyclerView).height)
            (p.viewState as DepartureMapView).setCopyrightOverlayPaddingBottom(p.bottomOffset)
        } else {
            // Both branches send the padding through the presenter's viewState rather than calling
            // this fragment directly.
            p.bottomOffset = 64f
            (p.viewState as DepartureMapView).setCopyrightOverlayPaddingBottom(p.bottomOffset)
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is told only after the base class has finished resuming.
        presenter.onViewResumed()
    }

    override fun onStart() {
        super.onStart()
        // Together with onStop, this keeps the drawer lock in force only while this fragment is
        // started, when the presenter reports it locked.
        if (presenter.isDrawerLocked) {
            (activity as MainActivity).setDrawerLockEnabled(true)
        }
    }

    override fun onStop() {
        super.onStop()
        if (presenter.isDrawerLocked) {
            (activity as MainActivity).setDrawerLockEnabled(false)
        }
    }

    /**
     * Cancels the arrows before the binding is dropped, so no infinite animator keeps moving views
     * of a destroyed layout. The set itself is replaced on the next restart.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pulseAnimatorSet.cancel()
        this.binding = null
    }
}
