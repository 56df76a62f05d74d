package viewstate

import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGenerateView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/**
 * Moxy view state of the referral QR code screen: each call is kept under its method name (only the latest of each), as QrCodeGenerateView asks.
 */
class QrCodeGenerateViewState : MvpViewState<QrCodeGenerateView>(), QrCodeGenerateView {

    private fun command(name: String, action: (QrCodeGenerateView) -> Unit) {
        val command = object : ViewCommand<QrCodeGenerateView>(name, AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: QrCodeGenerateView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }
    override fun showReferralQrCode(referralCode: String) = command("showReferralQrCode") { it.showReferralQrCode(referralCode) }
}
