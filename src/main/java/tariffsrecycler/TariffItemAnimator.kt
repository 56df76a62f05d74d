package tariffsrecycler

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The tariff list's item animator: the default moves and fades, but a card redrawn for a new
 * estimate or selection is not cross-faded.
 */
class TariffItemAnimator : DefaultItemAnimator() {
    init {
        // Off, so a changed card is rebound in place rather than cross-faded.
        supportsChangeAnimations = false
    }
}
