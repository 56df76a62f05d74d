package destinations;

import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressView;
import com.gartebex.models.ui.Address;
import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the commands sent to ProcessingDestinationAddressView and replays them to a view that attaches later, by the
 * view's strategies.
 */
public class ProcessingDestinationAddressViewState extends MvpViewState<ProcessingDestinationAddressView> implements ProcessingDestinationAddressView {

    @Override
    public void showAddresses(ArrayList<Address> addresses, boolean showDeleteLastAddressButton) {
        // The command is built even with no view attached, so the view state can keep it for
        // later.
        ShowAddressesCommand command = new ShowAddressesCommand(addresses, showDeleteLastAddressButton);
        // beforeApply runs before the view check, so with no view attached the command is held and
        // applied once to the next view.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProcessingDestinationAddressView view : views) {
            view.showAddresses(addresses, showDeleteLastAddressButton);
        }
        // Once the command has been applied to the attached views, afterApply lets the
        // one-execution strategy drop it, so it is not replayed.
        viewCommands.afterApply(command);
    }

    public class ShowAddressesCommand extends ViewCommand<ProcessingDestinationAddressView> {
        public final ArrayList<Address> addresses;
        public final boolean showDeleteLastAddressButton;

        ShowAddressesCommand(ArrayList<Address> addresses, boolean showDeleteLastAddressButton) {
            // The list is kept by reference. Changes made to it after the call show up if the
            // command is replayed.
            super("showAddresses", OneExecutionStateStrategy.class);
            this.addresses = addresses;
            this.showDeleteLastAddressButton = showDeleteLastAddressButton;
        }

        @Override
        public void apply(ProcessingDestinationAddressView mvpView) {
            mvpView.showAddresses(addresses, showDeleteLastAddressButton);
        }
    }
}
