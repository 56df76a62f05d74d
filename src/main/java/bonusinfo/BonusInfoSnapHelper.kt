package bonusinfo

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps the bonus info cards one page at a time, so one card rests in view after a swipe.
 */
class BonusInfoSnapHelper : PagerSnapHelper()
