/*
 * Shows the basic loyalty program screen with the bonus balance split into an integer part and a
 * fractional part. It also shows a toolbar with a back button and a title, plus an invite-friends
 * button. The fragment keeps no binding and looks its views up by id. Its two view commands fill
 * the balance texts and open a share chooser for a message from the presenter.
 */
package com.gartebex.ui.main.bonuses.typeBasic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import app.base.BaseFragment
import callbacks.InviteFriendsClickListener
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.FragmentBonusesTypeBasicBinding
import app.map.commands.NavigationClickListener
import app.ui.animation.getCentsString
import app.ui.animation.setOnClick
import app.ui.animation.show
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class BonusesTypeBasicFragment : BaseFragment(), BonusesTypeBasicView {

    @Inject
    @InjectPresenter
    lateinit var presenter: BonusesTypeBasicPresenter

    override fun getLayoutId(): Int = R.layout.fragment_bonuses_type_basic

    /**
     * The binding is used only to inflate and is not stored, so later code must call findViewById.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentBonusesTypeBasicBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uniform autosizing lets a long integer balance shrink to fit its bounds.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(view.findViewById(R.id.bonusBalanceIntPartOfBalanceTextView), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

        // The layout must contain the toolbar and its toolbarTitleTextView, because both lookups
        // use !!.
        view.findViewById<Toolbar>(R.id.toolbar)!!.let {
            setupToolbar(it, R.drawable.ic_arrow_back_white, NavigationClickListener(this, 16))
            val titleTextView = it.findViewById<TextView>(R.id.toolbarTitleTextView)!!
            titleTextView.show()
            titleTextView.setText(R.string.bonus_program)
        }

        // The handler gets this fragment and the selector 19.
        view.findViewById<View>(R.id.inviteFriendsButtonConstraintLayout).setOnClick(InviteFriendsClickListener(this, 19))
    }

    override fun showBonusBalance(bonusBalance: BigDecimal) {
        // toInt drops the fraction and truncates toward zero. For example, 12.75 shows "12" here
        // and -3.5 shows "-3". requireView needs the view to exist when this runs.
        this.requireView().findViewById<TextView>(R.id.bonusBalanceIntPartOfBalanceTextView).text = bonusBalance.toInt().toString()
        this.requireView().findViewById<TextView>(R.id.bonusBalanceFractionalPartOfBalanceTextView).text = bonusBalance.getCentsString()
    }

    /**
     * The message goes out as plain text through ACTION_SEND, inside a chooser titled with
     * R.string.send_to so the user picks the target app.
     */
    override fun shareText(shareMessage: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareMessage)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, this.resources.getText(R.string.send_to)))
    }
}
