/*
 * Records each call a presenter makes on a history-details view as a Moxy command and passes the
 * call on to every attached view. Each method builds a command carrying its arguments and hands it
 * to viewCommands.beforeApply, where the command's strategy decides whether to store or drop it.
 * The method then calls the same method directly on each view in views and finishes with
 * afterApply. When no view is attached, the method returns right after beforeApply, so only what
 * the strategy stored is replayed to a view that attaches later. Replay goes through each
 * command's apply, which for several commands calls a differently named view method than the live
 * call.
 */
package app.mvp.command;

import app.dispatch.ListDataViewCommand;
import app.dispatch.ObjectViewCommand;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.models.ui.OrderInfoFinished;
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsView;

import app.orderCreation.listeners.OrdersViewCommand;

import app.viewcommands.StringCommand;

import events.MapCustomizing;

import java.util.ArrayList;
import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public final class HistoryDetailsViewState extends MvpViewState implements HistoryDetailsView
{
    @Override
    public final void showMapWidget()
    {
        // Index 2 makes the replayed command call hideLoading on the view. The tag showMapWidget
        // with AddToEndSingleTagStrategy keeps at most one queued command under that tag.
        ViewActionCommand command = new ViewActionCommand("showMapWidget", 2, AddToEndSingleTagStrategy.class);
        // beforeApply runs before the attached-view check so the command is stored even while no
        // view is attached.
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        // Attached views get the call directly, not through command.apply, so here live delivery
        // reaches showMapWidget while replay reaches hideLoading.
        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.showMapWidget();
        }

        // afterApply is reached only after some view was called, and lets the strategy drop
        // commands it keeps only until their first delivery.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showOrderDetails(ArrayList orders, OrderInfoFinished info)
    {
        // The command carries both arguments; its strategy and the view method it replays are set
        // inside OrdersViewCommand.
        OrdersViewCommand command = new OrdersViewCommand(orders, info);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.showOrderDetails(orders, info);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideMapWidget()
    {
        // Index 0 replays as showEmptyState on the view, under the tag hideMapWidget.
        ViewActionCommand command = new ViewActionCommand("hideMapWidget", 0, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.hideMapWidget();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showDateAndTime(String dateAndTime)
    {
        // Index 0 gives ShowMessageCommand the name showDateAndTime and AddToEndSingleTagStrategy,
        // so a newer date replaces a queued one; replay calls showTitle.
        ShowMessageCommand command = new ShowMessageCommand(dateAndTime, 0);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.showDateAndTime(dateAndTime);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showToastMessage(String message)
    {
        // Index 1 selects SkipStrategy, so the toast is not queued and reaches only views attached
        // at this moment.
        ShowMessageCommand command = new ShowMessageCommand(message, 1);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.showToastMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showRoute(ArrayList routes)
    {
        ListDataViewCommand command = new ListDataViewCommand(routes, 8);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.showRoute(routes);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showMessage(String message)
    {
        StringCommand stringCommand = new StringCommand(message, 28);
        viewCommands.beforeApply(stringCommand);

        if (hasNotView())
            return;

        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.showMessage(message);
        }

        viewCommands.afterApply(stringCommand);
    }

    @Override
    public final void showPhone(String phone)
    {
        StringCommand stringCommand = new StringCommand(phone, 29);
        viewCommands.beforeApply(stringCommand);

        if (hasNotView())
            return;

        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.showPhone(phone);
        }

        viewCommands.afterApply(stringCommand);
    }

    @Override
    public final void initMapWidget()
    {
        // Index 1 replays as hideContent. The tag initMapWidget differs from the show and hide
        // tags, so one command of each of the three can sit in the queue together.
        ViewActionCommand command = new ViewActionCommand("initMapWidget", 1, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.initMapWidget();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showPaymentMethod(MapCustomizing mapCustomizing)
    {
        ObjectViewCommand command = new ObjectViewCommand(mapCustomizing);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.showPaymentMethod(mapCustomizing);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showPayInfo(TypePaymentMethod.PayInfo payInfo, String firstText, String secondText, String thirdText)
    {
        // ShowPayInfoCommand uses AddToEndSingleStrategy, so only the newest pay-info call stays
        // queued for a view that attaches later.
        ShowPayInfoCommand showPayInfoCommand = new ShowPayInfoCommand(payInfo, firstText, secondText, thirdText);
        viewCommands.beforeApply(showPayInfoCommand);

        if (hasNotView())
            return;

        for (final Iterator iterator = views.iterator(); iterator.hasNext();)
        {
            final HistoryDetailsView view = (HistoryDetailsView) iterator.next();
            view.showPayInfo(payInfo, firstText, secondText, thirdText);
        }

        viewCommands.afterApply(showPayInfoCommand);
    }

    // The view's names for the calls above: each queues the command of its counterpart.
    @Override
    public final void hideLoading()
    {
        // For example, hideLoading queues the showMapWidget command and calls showMapWidget on the
        // views, and that command's replay in turn calls hideLoading on a view.
        showMapWidget();
    }

    @Override
    public final void showEmptyState()
    {
        hideMapWidget();
    }

    @Override
    public final void hideContent()
    {
        initMapWidget();
    }

    @Override
    public final void showTitle(String title)
    {
        // Live delivery goes to views as showDateAndTime, while replay of the queued index-0
        // command calls showTitle.
        showDateAndTime(title);
    }

    @Override
    public final void showErrorMessage(String message)
    {
        showToastMessage(message);
    }
}
