/*
 * Wraps one string argument in a Moxy view command whose target is chosen by an integer index
 * shared across several screens' views. The constructor derives the command name, used as its tag,
 * and its state strategy from the index. Later, apply casts the view to the matching interface and
 * passes the string on. The three switches must agree, so adding or renumbering an index means
 * editing commandName, commandStrategy and apply together.
 */
package app.mvp.command;

import com.gartebex.ui.main.history.historyDetails.HistoryDetailsView;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketView;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketView;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterView;
import com.gartebex.ui.main.profileScreen.ProfileView;
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailView;
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameView;
import com.gartebex.ui.main.promoCode.PromoCodeView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class ShowMessageCommand extends ViewCommand
{
    /**
     * Valid values run from 0 to 25. The view given to apply must implement the interface this
     * index casts to, or apply throws ClassCastException.
     */
    public final int actionIndex;
    public final String message;

    public ShowMessageCommand(String message, int actionIndex)
    {
        // Name and strategy come from static helpers because the super call must be the first
        // statement, which runs before actionIndex is assigned.
        super(commandName(actionIndex), commandStrategy(actionIndex));
        this.actionIndex = actionIndex;
        this.message = message;
    }

    /**
     * Returns the tag Moxy uses to match queued commands; for example, index 5 yields
     * setDestinationAddressForTicket.
     */
    private static String commandName(int actionIndex)
    {
        String strategyResult;
        switch (actionIndex)
        {
            // Although written first, default covers only unlisted indexes: 0, and any value
            // outside 1 to 25, get showDateAndTime.
            default:
                strategyResult = "showDateAndTime";
                break;

            case 1:
                strategyResult = "showToastMessage";
                break;

            // Indexes 2 and 13 share showClientName, and the names for 4 to 11 repeat for 14 to
            // 21, so a tag alone does not tell these screens apart.
            case 2:
                strategyResult = "showClientName";
                break;

            case 3:
                strategyResult = "showPhoneNumber";
                break;

            case 4:
                strategyResult = "setCommentForTicket";
                break;

            case 5:
                strategyResult = "setDestinationAddressForTicket";
                break;

            case 6:
                strategyResult = "setOriginAddressForTicket";
                break;

            case 7:
                strategyResult = "setPriceForTicket";
                break;

            case 8:
                strategyResult = "setTagsForTicket";
                break;

            case 9:
                strategyResult = "setTimeForTicket";
                break;

            case 10:
                strategyResult = "showCommentDialog";
                break;

            case 11:
                strategyResult = "showTagsDialog";
                break;

            case 12:
                strategyResult = "showClientEmail";
                break;

            case 13:
                strategyResult = "showClientName";
                break;

            case 14:
                strategyResult = "setCommentForTicket";
                break;

            case 15:
                strategyResult = "setDestinationAddressForTicket";
                break;

            case 16:
                strategyResult = "setOriginAddressForTicket";
                break;

            case 17:
                strategyResult = "setPriceForTicket";
                break;

            case 18:
                strategyResult = "setTagsForTicket";
                break;

            case 19:
                strategyResult = "setTimeForTicket";
                break;

            case 20:
                strategyResult = "showCommentDialog";
                break;

            case 21:
                strategyResult = "showTagsDialog";
                break;

            case 22:
                strategyResult = "showPromoCodeActivatedDialog";
                break;

            case 23:
                strategyResult = "callToDriver";
                break;

            case 24:
                strategyResult = "setCurrencySign";
                break;

            case 25:
                strategyResult = "showTagsPicker";
                break;
        }return strategyResult;
    }

    /**
     * Maps the index to the Moxy strategy that decides, in beforeApply, whether the command is
     * kept for replay.
     */
    private static Class commandStrategy(int actionIndex)
    {
        switch(actionIndex)
        {
            case 1:
            case 4:
            case 7:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 23:
            case 24:
            case 25:
                // SkipStrategy stores nothing, so these commands reach only views attached at the
                // moment of the call.
                return SkipStrategy.class;

            case 5:
            case 6:
            case 8:
            case 9:
            case 22:
                // OneExecutionStateStrategy keeps the command until it has been delivered once and
                // then drops it; for example, index 22 shows the promo error a single time.
                return OneExecutionStateStrategy.class;

            // Indexes 0, 2, 3, 12 and any out-of-range value land here, keeping only the newest
            // command per tag.
            default:
                return AddToEndSingleTagStrategy.class;
        }
    }

    @Override
    public final void apply(MvpView view)
    {
        // Casts to the view interface that owns the target method. Indexes 0 and 1 target history
        // details, 2 and 3 the profile, 4 to 11 ticket creation, 12 and 13 the email and name
        // editors, 14 to 21 ticket editing, 22 promo codes, and 23 to 25 the filter screen.
        switch (actionIndex)
        {
            // Index 0 is tagged showDateAndTime but calls showTitle, which HistoryDetailsViewState
            // sends back through showDateAndTime.
            case 0:
                ((HistoryDetailsView) view).showTitle(message);
                break;

            case 1:
                ((HistoryDetailsView) view).showErrorMessage(message);
                break;

            case 2:
                ((ProfileView) view).showName(message);
                break;

            case 3:
                ((ProfileView) view).showPhone(message);
                break;

            case 4:
                ((HitchhikingCreateTicketView) view).showComment(message);
                break;

            case 5:
                ((HitchhikingCreateTicketView) view).showDestination(message);
                break;

            case 6:
                ((HitchhikingCreateTicketView) view).showOrigin(message);
                break;

            case 7:
                ((HitchhikingCreateTicketView) view).showPrice(message);
                break;

            case 8:
                ((HitchhikingCreateTicketView) view).showTags(message);
                break;

            case 9:
                ((HitchhikingCreateTicketView) view).showTime(message);
                break;

            case 10:
                ((HitchhikingCreateTicketView) view).showCommentDialog(message);
                break;

            case 11:
                ((HitchhikingCreateTicketView) view).showTagsDialog(message);
                break;

            case 12:
                ((EditProfileEmailView) view).showEmail(message);
                break;

            case 13:
                ((EditProfileNameView) view).showName(message);
                break;

            case 14:
                ((HitchhikingEditTicketView) view).showComment(message);
                break;

            case 15:
                ((HitchhikingEditTicketView) view).showDestination(message);
                break;

            case 16:
                ((HitchhikingEditTicketView) view).showOrigin(message);
                break;

            case 17:
                ((HitchhikingEditTicketView) view).showCost(message);
                // Index 17 is tagged setPriceForTicket yet calls showCost on the edit-ticket view.
                break;

            case 18:
                ((HitchhikingEditTicketView) view).showTags(message);
                break;

            case 19:
                ((HitchhikingEditTicketView) view).showTime(message);
                break;

            case 20:
                ((HitchhikingEditTicketView) view).showError(message);
                break;

            case 21:
                ((HitchhikingEditTicketView) view).showDesiredDate(message);
                break;

            case 22:
                ((PromoCodeView) view).showError(message);
                break;

            case 23:
                ((HitchhikingFilterView) view).callPhone(message);
                break;

            case 24:
                ((HitchhikingFilterView) view).setCurrency(message);
                break;

            // Any index outside 0 to 24 also ends here, so it casts the view to
            // HitchhikingFilterView and calls showTagsDialog.
            case 25:
            default:
                ((HitchhikingFilterView) view).showTagsDialog(message);
                break;
        }
    }
}
