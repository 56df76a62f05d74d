/*
 * Represents an argument-free view call as a Moxy command. The caller supplies the tag and
 * strategy, and an index chooses which view method apply runs. Each view state that queues these
 * commands must pass an index that matches its own view interface, because apply casts the view
 * before calling.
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

public final class ViewActionCommand extends ViewCommand
{
    /**
     * Ranges from 0 to 23. Indexes 0 to 2 belong to history details, 3 to 8 the profile, 9 to 11
     * ticket creation, 12 and 13 the email and name editors, 14 to 16 ticket editing, 17 and 18
     * promo codes, and 19 to 23 the filter screen.
     */
    public final int actionIndex;

    public ViewActionCommand(String name, int actionIndex, Class strategy)
    {
        // Unlike in ShowMessageCommand, tag and strategy are not derived from the index, so one
        // index can be queued under any tag; HistoryDetailsViewState, for example, pairs the tag
        // showMapWidget with index 2.
        super(name, strategy);
        this.actionIndex = actionIndex;
    }

    @Override
    public final void apply(MvpView view)
    {
        switch (actionIndex)
        {
            // Index 0 is queued under the tag hideMapWidget and replays as showEmptyState.
            case 0:
                ((HistoryDetailsView) view).showEmptyState();
                break;

            case 1:
                ((HistoryDetailsView) view).hideContent();
                break;

            case 2:
                ((HistoryDetailsView) view).hideLoading();
                break;

            case 3:
                ((ProfileView) view).showEmailError();
                break;

            case 4:
                ((ProfileView) view).showNameError();
                break;

            case 5:
                ((ProfileView) view).hideLoading();
                break;

            case 6:
                ((ProfileView) view).showAvatarPicker();
                break;

            case 7:
                ((ProfileView) view).showLoading();
                break;

            case 8:
                ((ProfileView) view).showProfileSaved();
                break;

            case 9:
                ((HitchhikingCreateTicketView) view).closeDestinationPicker();
                break;

            case 10:
                ((HitchhikingCreateTicketView) view).closeOriginPicker();
                break;

            case 11:
                ((HitchhikingCreateTicketView) view).showSubmitEnabled();
                break;

            case 12:
                ((EditProfileEmailView) view).hideKeyboard();
                break;

            case 13:
                ((EditProfileNameView) view).hideKeyboard();
                break;

            case 14:
                ((HitchhikingEditTicketView) view).hideLoading();
                break;

            case 15:
                ((HitchhikingEditTicketView) view).showLoading();
                break;

            case 16:
                ((HitchhikingEditTicketView) view).refreshView();
                break;

            case 17:
                ((PromoCodeView) view).hideKeyboard();
                break;

            case 18:
                ((PromoCodeView) view).showInvalidPromoCode();
                break;

            case 19:
                ((HitchhikingFilterView) view).resetDestinationDialog();
                break;

            case 20:
                ((HitchhikingFilterView) view).clearTickets();
                break;

            case 21:
                ((HitchhikingFilterView) view).resetOriginDialog();
                break;

            case 22:
                ((HitchhikingFilterView) view).showEmptyState();
                break;

            // Index 23 and every unlisted value, negatives included, call showOriginDialog on
            // HitchhikingFilterView.
            case 23:
            default:
                ((HitchhikingFilterView) view).showOriginDialog();
                break;
        }
    }
}
