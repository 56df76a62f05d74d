package callbacks

import android.view.View
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicFragment

/**
 * The "invite friends" button of the basic bonus screen (kind 19): offers the loyalty program's
 * share message to the apps that take text; nothing happens until the program has loaded.
 */
class InviteFriendsClickListener(val fragment: BonusesTypeBasicFragment, val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        // A null program or share message makes the tap do nothing. kind is not read.
        fragment.presenter.loyaltyProgram?.shareMessage?.let { fragment.presenter.viewState.shareText(it) }
    }
}
