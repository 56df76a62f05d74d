/*
 * Shows the VIP bonus screen: it inflates and checks its layout, wires the toolbar and four click
 * targets, and renders the balance, referral code and friend count that the presenter pushes.
 * onCreateView builds the binding, onViewCreated reads it and onDestroyView clears it, so the
 * click wiring relies on onCreateView having run first in the same view lifecycle. The show
 * methods find their text views through requireView on every call, not through the binding, so
 * they work only while a view exists. shareText opens a system chooser to send plain text.
 */
package com.gartebex.ui.main.bonuses.typeVip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.animation.getCentsString
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.base.BaseFragment
import app.binding.SwitchableRootBinding
import bonuses.BonusesClickHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.components.o_2
import com.gartebex.client.by7204.R
import app.map.commands.NavigationClickListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class BonusesTypeVipFragment : BaseFragment(), BonusesTypeVipView {

    /**
     * Both annotations apply: the field is filled by injection, and it is also the field that the
     * Moxy binder registers under the name presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BonusesTypeVipPresenter

    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView; the !!
     * reads in onViewCreated throw if it is null.
     */
    private var binding: o_2? = null

    private val layoutId: Int = R.layout.fragment_bonuses_type_vip
    override fun getLayoutId(): Int  = layoutId


    /**
     * Wraps an ACTION_SEND intent in a chooser titled with send_to, so the user picks a target app
     * each time instead of a default handler being used.
     */
    override fun shareText(shareMessage: String) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, shareMessage)
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, resources.getText(R.string.send_to)))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bonuses_type_vip, container, false)
        // Binds the layout's views; the first missing one is reported by its id
        var missingId = R.id.bonusesTypeVipFirstSeparatorView
        // The separators, the friends views, the referral text and the app bar are only checked
        // for presence; just the history text, info image, QR image and invite button are passed
        // on to the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bonusesTypeVipFirstSeparatorView) != null) {
            missingId = R.id.bonusesTypeVipFriendsImageView
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.bonusesTypeVipFriendsImageView) != null) {
                missingId = R.id.bonusesTypeVipFriendsTextView
                if (ViewBindings.findChildViewById<TextView>(view, R.id.bonusesTypeVipFriendsTextView) != null) {
                    missingId = R.id.bonusesTypeVipHistoryTextView
                    val historyTextView = ViewBindings.findChildViewById<TextView>(view, R.id.bonusesTypeVipHistoryTextView)
                    if (historyTextView != null) {
                        missingId = R.id.bonusesTypeVipInfoImageView
                        val infoImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.bonusesTypeVipInfoImageView)
                        if (infoImageView != null) {
                            missingId = R.id.bonusesTypeVipQrCodeImageView
                            val qrCodeImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.bonusesTypeVipQrCodeImageView)
                            if (qrCodeImageView != null) {
                                missingId = R.id.bonusesTypeVipReferralCodeTextView
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.bonusesTypeVipReferralCodeTextView) != null) {
                                    missingId = R.id.bonusesTypeVipSecondSeparatorView
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bonusesTypeVipSecondSeparatorView) != null) {
                                        missingId = R.id.bonusesTypeVipView
                                        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.bonusesTypeVipView) != null) {
                                            missingId = R.id.inviteFriendsButtonConstraintLayout
                                            val inviteFriendsButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.inviteFriendsButtonConstraintLayout)
                                            if (inviteFriendsButton != null) {
                                                // This star marker is searched inside the invite
                                                // button, not the root, and has its own throw
                                                // because missingId is not advanced for it.
                                                if (ViewBindings.findChildViewById<ImageView>(inviteFriendsButton, R.id.markerViewStarPlusBalanceImageView) == null) {
                                                    val resourceName = inviteFriendsButton.resources.getResourceName(R.id.markerViewStarPlusBalanceImageView)
                                                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                }
                                                // The cast assumes the layout's root is a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here.
                                                val root = view as ConstraintLayout
                                                binding = o_2(root, historyTextView, infoImageView, qrCodeImageView, SwitchableRootBinding(inviteFriendsButton, 0), 2)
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
        // Reached only when a lookup in the chain returned null; getResourceName turns the id into
        // its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super lets the destroyed view hierarchy be collected while
        // the fragment itself lives on, for example on the back stack.
        binding = null

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //toolbar
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, NavigationClickListener(this, 18))
        val titleTextView = toolbar.findViewById<TextView>(R.id.toolbarTitleTextView)
        titleTextView.show()
        titleTextView.setText(R.string.bonus_program)

        (binding!!.d as ImageView).bringToFront()

        // The index picks the action the handler runs on click
        (binding!!.d as ImageView).setOnClick(BonusesClickHandler (this, 0))
        (binding!!.f as SwitchableRootBinding).root.setOnClick(BonusesClickHandler (this, 1))
        (binding!!.e as ImageView).setOnClick(BonusesClickHandler (this, 2))
        (binding!!.c as TextView).setOnClick(BonusesClickHandler (this, 3))
    }


    override fun showBonusBalance(bonusBalance: BigDecimal) {
        // toInt drops the fraction toward zero, so 12.75 shows 12 in the whole-part view; a value
        // too large for an Int keeps only its low 32 bits.
        val bonusBalanceIntPartOfBalance = bonusBalance.toInt().toString()
        // Each call looks these text views up again; requireView throws IllegalStateException if
        // the fragment has no view at that moment.
        requireView().findViewById<TextView>(R.id.bonusBalanceIntPartOfBalanceTextView).text = bonusBalanceIntPartOfBalance

        val bonusBalanceFractionalPartOfBalance = bonusBalance.getCentsString()
        requireView().findViewById<TextView>(R.id.bonusBalanceFractionalPartOfBalanceTextView).text = bonusBalanceFractionalPartOfBalance

    }


    override fun showReferralCode(referralCode: String) {
        // Each character gets two trailing spaces and trim removes the last pair, so AB12 becomes
        // A  B  1  2 and an empty code stays empty; trim would also strip any whitespace at the
        // code's own ends.
        val textInDoubleSpaces = referralCode.map { char -> "$char  "  }.joinToString ( "")
        requireView().findViewById<TextView>(R.id.bonusesTypeVipReferralCodeTextView).text = textInDoubleSpaces.trim()
    }

    override fun showFriendsCount(count: Int) {

        val friendsCountTextView = requireView().findViewById<TextView>(R.id.bonusesTypeVipFriendsTextView)
        // The pattern #.# keeps at most one fractional digit and drops a zero one;
        // RoundingMode.DOWN truncates instead of rounding, and the decimal separator follows the
        // default locale.
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.DOWN

        // For example, 1999 gives 1.999, which is formatted as 1.9 plus the thousand suffix rather
        // than 2; 1000 gives 1; 2_345_678 gives 2.3 plus the million suffix. Every value from one
        // billion up to Int.MAX_VALUE shows 999+M, and negative values show nothing.
        friendsCountTextView.text =
        if (count < 0) ""
        else if (count < 1_000) {
            count.toString()
        } else if (count < 1_000_000) {
            df.format(count.toDouble() / 1_000) .plus(getString(R.string.rounding_thousand))
        } else if (count < 1_000_000_000) {
            df.format(count.toDouble() / 1_000_000) .plus(getString(R.string.rounding_million))
        } else {
            "999+M"
        }

    }
}
