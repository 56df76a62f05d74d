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
import slidingmenu.SlidingMenuAdapter
import com.gartebex.client.by7204.R
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.LoyaltyProgram
import javax.inject.Inject
import moxy.presenter.InjectPresenter

/**
 * Sliding menu screen. Every show/hide call is driven by SlidingMenuPresenter through the
 * SlidingMenuView contract.
 */
class SlidingMenuFragment : BaseFragment(), SlidingMenuView {

    override fun isDispatchEnabled() = false

    override fun getLayoutId() = R.layout.fragment_sliding_menu

    /**
     * Holds views only between onCreateView and onDestroyView. Outside that window it is null, so
     * callers that use binding!! assume the view exists.
     */
    var binding: SlidingMenuBinding? = null

    @InjectPresenter
    @Inject
    lateinit var presenter: SlidingMenuPresenter

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed only for layout params (attach = false). The fragment manager
        // adds the root itself.
        return SlidingMenuBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.slidingMenuClientNameTextView.setOnClick {
        }

        binding!!.slidingMenuClientAddressTextView.setOnClick {
        }

        binding!!.slidingMenuClientHistoryTextView.setOnClick {
        }

        binding!!.slidingMenuClientPayPreferDefaultLinerLayout.setOnClick {
        }

        binding!!.slidingMenuHitchhikingTextView.setOnClick {
        }

        binding!!.slidingMenuClientBonusLinerLayout.setOnClick {
            // Opening waits 130 ms (see runDelayed) so the click is handled before navigation or
            // sharing begins.
            runDelayed { presenter.openBonusScreen() }
        }

        binding!!.slidingMenuCallDispatcherTextView.setOnClick {
        }

        binding!!.slidingMenuSettingsTextView.setOnClick {
        }

        binding!!.slidingMenuAboutAppView.setOnClick {
        }

        binding!!.slidingMenuPromoTextView.setOnClick {
        }
    }

    override fun showAppVersion(appVersion: String) {
        // Assigning rather than OR-ing replaces any other paint flags already on the text view.
        binding!!.slidingMenuAboutAppTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding!!.slidingMenuVersionTextView.text = "${getString(R.string.version)} $appVersion"
    }

    override fun showConnectionError() {
        // The whole block is skipped if the fragment is detached (activity is null). Safe calls on
        // binding cover a view that has already been destroyed.
        activity?.runOnUiThread {
            setInvisibleOrGone(binding?.slidingMenuPromoImageView, true)
            setInvisibleOrGone(binding?.slidingMenuPromoTextView, true)
        }
    }

    /**
     * Hides promo, history, payment icon, support, bonus, hitchhiking and dispatcher items
     * together. Each is hidden with setInvisibleOrGone(..., true).
     */
    override fun showEmptyState() {
        activity?.runOnUiThread {
            setInvisibleOrGone(binding?.slidingMenuPromoImageView, true)
            setInvisibleOrGone(binding?.slidingMenuClientHistoryTextView, true)
            setInvisibleOrGone(binding?.slidingMenuPromoTextView, true)
            setInvisibleOrGone(binding?.slidingMenuClientPayPreferImageView, true)
            setInvisibleOrGone(binding?.slidingMenuSupportTextView, true)
            setInvisibleOrGone(binding?.slidingMenuSupportImageView, true)
            setInvisibleOrGone(binding?.slidingMenuClientBonusImageView, true)
            setInvisibleOrGone(binding?.slidingMenuClientBonusTextView, true)
            setInvisibleOrGone(binding?.slidingMenuClientBonusBalanceTextView, true)
            setInvisibleOrGone(binding?.slidingMenuHitchhikingImageView, true)
            setInvisibleOrGone(binding?.slidingMenuHitchhikingTextView, true)
            setInvisibleOrGone(binding?.slidingMenuCallDispatcherTextView, true)
            setInvisibleOrGone(binding?.slidingMenuCallDispatcherImageView, true)
        }
    }

    override fun showNotice() {
        activity?.runOnUiThread {
            // Unlike its siblings, this uses binding!!, so it throws if it runs after
            // onDestroyView.
            setInvisibleOrGone(binding!!.slidingMenuPromoTextView, true)
        }
    }

    override fun showEmptyBonus() {
        activity?.runOnUiThread {
            setInvisibleOrGone(binding?.slidingMenuClientBonusBalanceTextView, true)
        }
    }

    override fun showPaymentMethod(typePaymentMethod: TypePaymentMethod.PayInfo) {
        activity?.runOnUiThread {
            setInvisibleOrGone(binding?.slidingMenuClientPayPreferDefaultLinerLayout, true)
            binding?.slidingMenuClientPayPreferImageView?.run {
                show()
                setImageDrawable(ContextCompat.getDrawable(context, typePaymentMethod.drawable))
                contentDescription = typePaymentMethod.label
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showClientInfo(clientInfo: ClientInfo) {
        activity?.runOnUiThread {
            // Falls back to the generic profile title only when both names are blank. If one name
            // is blank, the result keeps a leading or trailing space.
            binding?.slidingMenuClientNameTextView?.text =
                if (clientInfo.firstName.isBlank() && clientInfo.lastName.isBlank())
                    getString(R.string.profile_title)
                else
                    "${clientInfo.firstName} ${clientInfo.lastName}"
        }
    }

    override fun showLoyaltyProgram(loyaltyProgram: LoyaltyProgram) {
        activity?.runOnUiThread {
            // A null bonusPercent clears the text. Otherwise it shows, for example, 5 -> "-5%
            // <get>".
            binding?.slidingMenuClientBonusTextView?.text =
                loyaltyProgram.bonusPercent?.run { "-$this% ${getString(R.string.get)}" }
            // A null bonusBalance clears the balance text.
            binding?.slidingMenuClientBonusBalanceTextView?.text = loyaltyProgram.bonusBalance?.toString()
        }
    }

    /**
     * Unlike most of the other view methods, this does not hop to the UI thread and it
     * dereferences binding with !!.
     */
    override fun updateBonusTitle(isSharedAvailable: Boolean) {
        if (isSharedAvailable) {
            binding!!.slidingMenuClientBonusTextView.setText(R.string.share_and_earn)
        } else {
            binding!!.slidingMenuClientBonusTextView.setText(R.string.bonus_for_client)
        }
    }

    override fun showHitchhikingViews() {
        binding?.slidingMenuHitchhikingImageView?.show()
        binding?.slidingMenuHitchhikingTextView?.show()
    }

    override fun hideHitchhikingViews() {
        binding?.let { setInvisibleOrGone(it.slidingMenuHitchhikingImageView, true) }
        binding?.let { setInvisibleOrGone(it.slidingMenuHitchhikingTextView, true) }
    }

    override fun showPromoViews() {
        binding?.slidingMenuPromoImageView?.show()
        binding?.slidingMenuPromoTextView?.show()
    }

    override fun hidePromoViews() {
        binding?.let { setInvisibleOrGone(it.slidingMenuPromoImageView, true) }
        binding?.let { setInvisibleOrGone(it.slidingMenuPromoTextView, true) }
    }

    override fun setMenuItems(menuItems: ArrayList<SlidingMenuItem>) {
        // A fresh adapter is created on every call. The list instance passed in is handed over,
        // not copied here.
        binding?.slidingMenuRecyclerView?.adapter = SlidingMenuAdapter(menuItems)
    }

    /**
     * Does nothing if there is no view. The action is dropped when the view is detached before the
     * 130 ms delay ends.
     */
    fun runDelayed(action: () -> Unit) {
        this.view?.postDelayed(action, 130)
    }

    override fun shareText(shareMessage: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareMessage)
            type = "text/plain"
        }

        // A chooser is always shown, even when a default share target exists.
        val shareIntent = Intent.createChooser(sendIntent, resources.getText(R.string.send_to))
        startActivity(shareIntent)
    }

    override fun hideBonusPanel() {
        binding?.let { setInvisibleOrGone(it.slidingMenuSupportImageView, true) }
        binding?.let { setInvisibleOrGone(it.slidingMenuSupportTextView, true) }
        // Removing the listener keeps the hidden support item from reacting to clicks.
        binding?.slidingMenuSupportTextView?.setOnClickListener(null)
    }
}
