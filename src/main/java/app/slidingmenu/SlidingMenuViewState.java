/*
 * Records each sliding menu call as a Moxy view command and forwards it to every attached view.
 * Each method keeps one order: build the command, pass it to viewCommands.beforeApply so its
 * strategy can update the replay queue, return early when no view is attached, otherwise call the
 * same method with the same argument on each view in views, and finally call afterApply. The
 * no-argument calls use SkipStrategy through NavigationCommand or SlidingMenuViewCommand, so under
 * Moxy's rules they are not queued and are lost when no view is attached. The others use command
 * classes built from their argument and an index, or from the argument alone.
 */
package app.slidingmenu;

import app.dispatch.ListDataViewCommand;
import app.dispatch.StringViewCommand;
import app.dispatch.ObjectViewCommand;
import app.dispatch.NavigationCommand;

import app.map.commands.BooleanStateCommand;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.models.ui.ClientInfo;
import com.gartebex.models.ui.LoyaltyProgram;
import com.gartebex.ui.main.slidingMenu.SlidingMenuView;

import java.util.ArrayList;
import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.SkipStrategy;

public final class SlidingMenuViewState extends MvpViewState implements SlidingMenuView {
    @Override
    public final void hideDispatcherCallButton() {
        // The tag string matches the method name, and 25 is the index passed to NavigationCommand;
        // the hide calls and setFullNavigationInterface take 25 to 29 in the order they appear.
        NavigationCommand navigationCommand = new NavigationCommand("hideDispatcherCallButton", 25, SkipStrategy.class);
        // beforeApply runs before the view check, so the command's strategy sees the call even
        // when no view is attached.
        this.viewCommands.beforeApply(navigationCommand);
        // Returning here also skips afterApply, so with no view only beforeApply ever sees the
        // command.
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the call directly; the command object is not applied here,
        // only handed to the queue.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).hideDispatcherCallButton();
        }
        // afterApply runs once, after every attached view has been called, never once per view.
        this.viewCommands.afterApply(navigationCommand);
    }

    @Override
    public final void hideHitchhiker() {
        NavigationCommand navigationCommand = new NavigationCommand("hideHitchhiker", 26, SkipStrategy.class);
        this.viewCommands.beforeApply(navigationCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).hideHitchhiker();
        }
        this.viewCommands.afterApply(navigationCommand);
    }

    @Override
    public final void hidePromo() {
        NavigationCommand navigationCommand = new NavigationCommand("hidePromo", 27, SkipStrategy.class);
        this.viewCommands.beforeApply(navigationCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).hidePromo();
        }
        this.viewCommands.afterApply(navigationCommand);
    }

    @Override
    public final void hideSupportChat() {
        NavigationCommand navigationCommand = new NavigationCommand("hideSupportChat", 28, SkipStrategy.class);
        this.viewCommands.beforeApply(navigationCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).hideSupportChat();
        }
        this.viewCommands.afterApply(navigationCommand);
    }

    @Override
    public final void showShareAndEarn(boolean z) {
        // The flag and index 5 go into BooleanStateCommand, so the command keeps the same true or
        // false value that the views receive.
        BooleanStateCommand booleanStateCommand = new BooleanStateCommand(z, 5);
        this.viewCommands.beforeApply(booleanStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).showShareAndEarn(z);
        }
        this.viewCommands.afterApply(booleanStateCommand);
    }

    @Override
    public final void setFullNavigationInterface() {
        // The full interface goes through NavigationCommand while the short one below goes through
        // SlidingMenuViewCommand, each with SkipStrategy.
        NavigationCommand navigationCommand = new NavigationCommand("setFullNavigationInterface", 29, SkipStrategy.class);
        this.viewCommands.beforeApply(navigationCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).setFullNavigationInterface();
        }
        this.viewCommands.afterApply(navigationCommand);
    }

    @Override
    public final void setShortNavigationInterface() {
        // Index 0 must match case 0 in SlidingMenuViewCommand.apply, which calls
        // setShortNavigationInterface; changing either side alone makes apply call the wrong
        // method.
        SlidingMenuViewCommand slidingMenuViewCommand = new SlidingMenuViewCommand("setShortNavigationInterface", 0, SkipStrategy.class);
        this.viewCommands.beforeApply(slidingMenuViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).setShortNavigationInterface();
        }
        this.viewCommands.afterApply(slidingMenuViewCommand);
    }

    @Override
    public final void showProfileInfo(ClientInfo clientInfo) {
        // ObjectViewCommand takes only the argument, with no tag or index, and showBonuses below
        // builds the same class from a LoyaltyProgram.
        ObjectViewCommand objectViewCommand = new ObjectViewCommand(clientInfo);
        this.viewCommands.beforeApply(objectViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).showProfileInfo(clientInfo);
        }
        this.viewCommands.afterApply(objectViewCommand);
    }

    @Override
    public final void showDispatcherCallButton() {
        SlidingMenuViewCommand slidingMenuViewCommand = new SlidingMenuViewCommand("showDispatcherCallButton", 1, SkipStrategy.class);
        this.viewCommands.beforeApply(slidingMenuViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).showDispatcherCallButton();
        }
        this.viewCommands.afterApply(slidingMenuViewCommand);
    }

    @Override
    public final void showHitchhiker() {
        // Index 2 pairs with case 2 in SlidingMenuViewCommand.apply, as index 1 does for
        // showDispatcherCallButton above.
        SlidingMenuViewCommand slidingMenuViewCommand = new SlidingMenuViewCommand("showHitchhiker", 2, SkipStrategy.class);
        this.viewCommands.beforeApply(slidingMenuViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).showHitchhiker();
        }
        this.viewCommands.afterApply(slidingMenuViewCommand);
    }

    @Override
    public final void setMenuItems(ArrayList arrayList) {
        // The list and index 4 go into ListDataViewCommand, and the same list object is then
        // passed to each view.
        ListDataViewCommand listDataViewCommand = new ListDataViewCommand(arrayList, 4);
        this.viewCommands.beforeApply(listDataViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).setMenuItems(arrayList);
        }
        this.viewCommands.afterApply(listDataViewCommand);
    }

    @Override
    public final void showBonuses(LoyaltyProgram loyaltyProgram) {
        // Same ObjectViewCommand class as showProfileInfo; the argument's type is the only
        // difference between the two commands.
        ObjectViewCommand objectViewCommand = new ObjectViewCommand(loyaltyProgram);
        this.viewCommands.beforeApply(objectViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).showBonuses(loyaltyProgram);
        }
        this.viewCommands.afterApply(objectViewCommand);
    }

    @Override
    public final void showAppInfo(String str) {
        // StringViewCommand is shared with showShareDialog below, and indexes 8 and 9 tell the two
        // calls apart.
        StringViewCommand stringViewCommand = new StringViewCommand(str, 8);
        this.viewCommands.beforeApply(stringViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).showAppInfo(str);
        }
        this.viewCommands.afterApply(stringViewCommand);
    }

    @Override
    public final void showShareDialog(String str) {
        StringViewCommand stringViewCommand = new StringViewCommand(str, 9);
        this.viewCommands.beforeApply(stringViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).showShareDialog(str);
        }
        this.viewCommands.afterApply(stringViewCommand);
    }

    @Override
    public final void showPayPreference(TypePaymentMethod.PayInfo payInfo) {
        // The one call here with its own command class; it replaces an earlier queued command of
        // its type instead of skipping the queue.
        ShowPayPreferenceCommand showPayPreferenceCommand = new ShowPayPreferenceCommand(payInfo);
        this.viewCommands.beforeApply(showPayPreferenceCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).showPayPreference(payInfo);
        }
        this.viewCommands.afterApply(showPayPreferenceCommand);
    }

    @Override
    public final void showPromo() {
        // Index 3 selects showPromo in SlidingMenuViewCommand.apply, while hidePromo above goes
        // through NavigationCommand with 27.
        SlidingMenuViewCommand slidingMenuViewCommand = new SlidingMenuViewCommand("showPromo", 3, SkipStrategy.class);
        this.viewCommands.beforeApply(slidingMenuViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SlidingMenuView) it.next()).showPromo();
        }
        this.viewCommands.afterApply(slidingMenuViewCommand);
    }
}
