/*
 * Draws the side menu and carries out the commands SlidingMenuPresenter sends through
 * SlidingMenuView. onCreateView keeps the inflated binding until onDestroyView clears it.
 * onViewCreated wires each row's click, and most rows go through openItem: it asks MainActivity to
 * popBackStack and runs the row's action 130 ms later on the fragment's view. Several commands
 * switch to the UI thread through the activity and reach views with safe calls, so they are
 * skipped when there is no activity or binding. Rows are toggled with show and
 * setInvisibleOrGone(true): the short and full navigation commands switch whole groups of rows,
 * and the other commands switch single rows.
 */
package com.gartebex.ui.main.slidingMenu

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.binding.SlidingMenuBinding
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.slidingmenu.MenuNavigationAction
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.navigation.AboutAppScreen
import com.gartebex.ui.navigation.PromoCodeScreen
import slidingmenu.SlidingMenuAdapter
import com.gartebex.client.by7204.R
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.LoyaltyProgram
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class SlidingMenuFragment : BaseFragment(), SlidingMenuView {

    override val dispatchEnabled = false

    override fun getLayoutId() = R.layout.fragment_sliding_menu

    /**
     * Set only between onCreateView and onDestroyView. Methods that use binding!! must run inside
     * that window, while those that use safe calls skip their work outside it.
     */
    var binding: SlidingMenuBinding? = null

    /**
     * Keep this field named "presenter", because SlidingMenuFragment$$PresentersBinder refers to
     * it by that string.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: SlidingMenuPresenter

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the super call, so UI-thread blocks that run later find null and skip
        // their updates instead of touching the destroyed view hierarchy.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return SlidingMenuBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each MenuNavigationAction is built from this fragment and a code, and it is itself the
        // function openItem invokes, so its type must stay a () -> Any?.
        binding!!.slidingMenuClientNameTextView.setOnClick {
            openItem(MenuNavigationAction(this, 5))
        }

        binding!!.slidingMenuClientAddressTextView.setOnClick {
            openItem(MenuNavigationAction(this, 1))
        }

        binding!!.slidingMenuClientHistoryTextView.setOnClick {
            openItem(MenuNavigationAction(this, 4))
        }

        // Shown until a payment method is known, after which showPayPreference hides it and shows
        // the method's icon instead.
        binding!!.slidingMenuClientPayPreferDefaultLinerLayout.setOnClick {
            openItem(MenuNavigationAction(this, 3))
        }
        // The chosen method's icon stands in the row's place (showPayPreference) and opens it too.
        binding!!.slidingMenuClientPayPreferImageView.setOnClick {
            openItem(MenuNavigationAction(this, 3))
        }

        binding!!.slidingMenuHitchhikingTextView.setOnClick {
            openItem(MenuNavigationAction(this, 2))
        }

        // The presenter picks a share dialog or a bonus screen from the program type it loaded
        // last.
        binding!!.slidingMenuClientBonusLinerLayout.setOnClick {
            openItem { presenter.openBonusScreen() }
        }

        // This row does not go through openItem, so the menu is not popped and the dialog opens at
        // once; a host that is not MainActivity ignores the tap.
        binding!!.slidingMenuCallDispatcherTextView.setOnClick {
            (activity as? MainActivity)?.showCallDispatcherDialog()
        }

        binding!!.slidingMenuSettingsTextView.setOnClick {
            openItem(MenuNavigationAction(this, 0))
        }

        binding!!.slidingMenuAboutAppView.setOnClick {
            // About and promo code go straight to the presenter's router once the menu has closed.
            openItem { presenter.router.navigateTo(AboutAppScreen()) }
        }

        binding!!.slidingMenuPromoTextView.setOnClick {
            openItem { presenter.router.navigateTo(PromoCodeScreen()) }
        }
    }

    /** An item closes the menu and, once the tap is handled, opens its screen. */
    private fun openItem(open: () -> Any?) {
        (activity as? MainActivity)?.popBackStack()
        runDelayed { open() }
    }

    override fun showAppInfo(appVersion: String) {
        binding!!.slidingMenuAboutAppTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding!!.slidingMenuVersionTextView.text = "${getString(R.string.version)} $appVersion"
    }

    override fun hideDispatcherCallButton() {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise; with no activity nothing happens.
        activity?.runOnUiThread {
            binding?.slidingMenuCallDispatcherImageView?.setInvisibleOrGone(true)
            binding?.slidingMenuCallDispatcherTextView?.setInvisibleOrGone(true)
        }
    }

    override fun setShortNavigationInterface() {
        // Leaves the name, address, default payment, settings and about rows as they are.
        activity?.runOnUiThread {
            binding?.slidingMenuPromoImageView?.setInvisibleOrGone(true)
            binding?.slidingMenuClientHistoryTextView?.setInvisibleOrGone(true)
            binding?.slidingMenuPromoTextView?.setInvisibleOrGone(true)
            binding?.slidingMenuClientPayPreferImageView?.setInvisibleOrGone(true)
            binding?.slidingMenuSupportTextView?.setInvisibleOrGone(true)
            binding?.slidingMenuSupportImageView?.setInvisibleOrGone(true)
            binding?.slidingMenuClientBonusImageView?.setInvisibleOrGone(true)
            binding?.slidingMenuClientBonusTextView?.setInvisibleOrGone(true)
            binding?.slidingMenuClientBonusBalanceTextView?.setInvisibleOrGone(true)
            binding?.slidingMenuHitchhikingImageView?.setInvisibleOrGone(true)
            binding?.slidingMenuHitchhikingTextView?.setInvisibleOrGone(true)
            binding?.slidingMenuCallDispatcherTextView?.setInvisibleOrGone(true)
            binding?.slidingMenuCallDispatcherImageView?.setInvisibleOrGone(true)
        }
    }

    override fun showDispatcherCallButton() {
        activity?.runOnUiThread {
            // Like its siblings, this uses safe calls on binding, so it does nothing if it runs
            // after onDestroyView.
            binding?.slidingMenuCallDispatcherImageView?.show()
            binding?.slidingMenuCallDispatcherTextView?.show()
        }
    }

    /**
     * Shows the client's items that the short menu hides: history, payment, support, bonus and the
     * dispatcher call. Promo and hitchhiking have their own calls.
     */
    override fun setFullNavigationInterface() {
        activity?.runOnUiThread {
            binding?.slidingMenuClientHistoryTextView?.show()
            binding?.slidingMenuClientPayPreferImageView?.show()
            binding?.slidingMenuSupportTextView?.show()
            binding?.slidingMenuSupportImageView?.show()
            binding?.slidingMenuClientBonusImageView?.show()
            binding?.slidingMenuClientBonusTextView?.show()
            binding?.slidingMenuClientBonusBalanceTextView?.show()
            binding?.slidingMenuCallDispatcherTextView?.show()
            binding?.slidingMenuCallDispatcherImageView?.show()
        }
    }

    override fun showPayPreference(typePaymentMethod: TypePaymentMethod.PayInfo) {
        activity?.runOnUiThread {
            // Nothing in this class shows the default row again, so once a method is shown its
            // icon stays the payment entry.
            binding?.slidingMenuClientPayPreferDefaultLinerLayout?.setInvisibleOrGone(true)
            binding?.slidingMenuClientPayPreferImageView?.run {
                show()
                // The icon resource comes from the pay info and is resolved against the image
                // view's own context, and the pay info's name becomes the accessibility
                // description.
                setImageDrawable(ContextCompat.getDrawable(context, typePaymentMethod.iconMenuFromResource))
                contentDescription = typePaymentMethod.name
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showProfileInfo(clientInfo: ClientInfo) {
        activity?.runOnUiThread {
            // Falls back to the generic profile title when the name is blank.
            binding?.slidingMenuClientNameTextView?.text =
                if (clientInfo.name.isNullOrBlank())
                    getString(R.string.profile_title)
                else
                    clientInfo.name
        }
    }

    override fun showBonuses(loyaltyProgram: LoyaltyProgram) {
        activity?.runOnUiThread {
            // A null balance clears the balance text; the item's title is the one showShareAndEarn
            // set.
            binding?.slidingMenuClientBonusBalanceTextView?.text = loyaltyProgram.balance?.toString()
        }
    }

    override fun showShareAndEarn(isSharedAvailable: Boolean) {
        // The presenter passes true for the NONE and UNDEFINE program types, which are the same
        // types whose bonus tap opens the share dialog.
        if (isSharedAvailable) {
            binding!!.slidingMenuClientBonusTextView.setText(R.string.share_and_earn)
        } else {
            binding!!.slidingMenuClientBonusTextView.setText(R.string.bonus_for_client)
        }
    }

    override fun showHitchhiker() {
        // These visibility commands make no runOnUiThread hop, so they must be invoked on the main
        // thread.
        binding?.slidingMenuHitchhikingImageView?.show()
        binding?.slidingMenuHitchhikingTextView?.show()
    }

    override fun hideHitchhiker() {
        binding?.let { it.slidingMenuHitchhikingImageView.setInvisibleOrGone(true) }
        binding?.let { it.slidingMenuHitchhikingTextView.setInvisibleOrGone(true) }
    }

    override fun showPromo() {
        binding?.slidingMenuPromoImageView?.show()
        binding?.slidingMenuPromoTextView?.show()
    }

    override fun hidePromo() {
        binding?.let { it.slidingMenuPromoImageView.setInvisibleOrGone(true) }
        binding?.let { it.slidingMenuPromoTextView.setInvisibleOrGone(true) }
    }

    override fun setMenuItems(menuItems: ArrayList<SlidingMenuItem>) {
        // Each call installs a new adapter, and the presenter only ever sends an empty list.
        binding?.slidingMenuRecyclerView?.adapter = SlidingMenuAdapter(menuItems)
    }

    fun runDelayed(action: () -> Unit) {
        // The delay is 130 ms. With no view, before onCreateView or after onDestroyView, the
        // action is dropped and never runs.
        this.view?.postDelayed(action, 130)
    }

    override fun showShareDialog(shareMessage: String) {
        // A plain-text ACTION_SEND wrapped in a chooser titled by send_to, so the user picks the
        // target app each time.
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareMessage)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, resources.getText(R.string.send_to))
        startActivity(shareIntent)
    }

    override fun hideSupportChat() {
        binding?.let { it.slidingMenuSupportImageView.setInvisibleOrGone(true) }
        binding?.let { it.slidingMenuSupportTextView.setInvisibleOrGone(true) }
        // Also clears any click listener on the support text. The presenter's resetBonusBadge
        // calls this on the first attach.
        binding?.slidingMenuSupportTextView?.setOnClickListener(null)
    }
}
