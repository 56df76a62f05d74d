package bonuses

import android.view.View
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment
import com.gartebex.ui.navigation.BonusInfoScreen
import com.gartebex.ui.navigation.GalveTraScreen
import com.gartebex.ui.navigation.QrCodeGenerateScreen

/**
 * Clicks of the VIP bonus screen: 0 (info image) opens the bonus information, 1 (invite friends)
 * offers the program's share message, 2 (QR code image) shows the referral code as a QR code,
 * 3 (history) opens the bonus history. 1 and 2 do nothing until the program has loaded.
 */
class BonusesClickHandler(val fragment: BonusesTypeVipFragment, val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        val presenter = fragment.presenter
        // Any kind other than 0, 1 or 2 opens the bonus history.
        when (kind) {
            0 -> presenter.router.navigateTo(BonusInfoScreen())
            // A null program or share message makes the click do nothing, with no notice to the
            // user.
            1 -> presenter.loyaltyProgram?.shareMessage?.let { presenter.viewState.shareText(it) }
            2 -> presenter.loyaltyProgram?.referralCode?.let { presenter.router.navigateTo(QrCodeGenerateScreen(it)) }
            else -> presenter.router.navigateTo(GalveTraScreen())
        }
    }
}
