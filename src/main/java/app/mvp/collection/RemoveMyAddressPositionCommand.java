/*
 * Carries one removeAddress call as a Moxy command tagged removeMyAddressesPosition under
 * SkipStrategy, and replays it by casting the view to MyAddressView.
 */
package app.mvp.collection;

import com.gartebex.ui.main.myAddresses.MyAddressView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class RemoveMyAddressPositionCommand extends ViewCommand {
    /**
     * Passed unchanged to removeAddress when the command is applied.
     */
    public final long position;

    public RemoveMyAddressPositionCommand(long position) {
        super("removeMyAddressesPosition", SkipStrategy.class);
        this.position = position;
    }

    @Override
    public final void apply(MvpView view) {
        ((MyAddressView) view).removeAddress(this.position);
    }
}
