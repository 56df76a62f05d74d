package bonusinfo

import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoView
import moxy.viewstate.MvpViewState

/**
 * Moxy view state of the bonus information screen: BonusInfoView has no commands.
 */
class BonusInfoViewState : MvpViewState<BonusInfoView>(), BonusInfoView
