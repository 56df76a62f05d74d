/*
 * Carries a pair of strings for one of three view calls, chosen by an int type: the address
 * actions dialog, the about-app links, or the agreement links. The type sets both the Moxy tag and
 * the strategy in the constructor, and it selects the target view in apply.
 */
package app.mvp.collection;

import com.gartebex.ui.main.aboutApp.AboutAppView;
import com.gartebex.ui.main.agreement.AgreementView;
import com.gartebex.ui.main.myAddresses.MyAddressView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class ShowTextCommand extends ViewCommand {
    public final int type;
    public final String primary;
    public final String secondary;

    public ShowTextCommand(String primary, String secondary, int type) {
        // Link commands use AddToEndSingleTagStrategy so the latest one is replayed on reattach; the
        // actions dialog is skipped.
        super(type == 1 || type == 2 ? "showLink" : "showMyAddressActionsDialog",
            (type == 1 || type == 2) ? AddToEndSingleTagStrategy.class : SkipStrategy.class);
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void apply(MvpView view) {
        // Type 0 goes to MyAddressView, 1 goes to AboutAppView, and any other value, such as 2,
        // goes to AgreementView. A view that is the wrong kind for the type fails the cast with
        // ClassCastException.
        switch (this.type) {
            case 0:
                ((MyAddressView) view).showActionsDialog(this.primary, this.secondary);
                break;
            case 1:
                ((AboutAppView) view).showLinks(this.primary, this.secondary);
                break;
            default:
                ((AgreementView) view).showAgreementLinks(this.primary, this.secondary);
                break;
        }
    }
}
