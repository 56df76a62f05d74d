/*
 * Wraps each call to OrderProcessingView in a Moxy command, so calls made while no screen is
 * attached can be replayed to a screen that attaches later. Each override follows the same
 * sequence. It builds a command from its arguments, then hands it to viewCommands.beforeApply,
 * where the command's strategy may store it, replace an older entry or ignore it. It then calls
 * the same method on each attached view and ends with viewCommands.afterApply. The queue and the
 * set of attached views are inherited from MvpViewState and are shared by all overrides.
 * SimpleViewCommand and NamedCommand sites choose a built-in strategy here, while the other
 * command classes carry their own.
 */
package app.orderprocessing.state;

import app.dispatch.IntViewCommand;
import app.dispatch.ObjectViewCommand;

import android.location.Location;

import com.gartebex.models.ui.Cost;
import com.gartebex.models.ui.CustomMarkerModel;
import com.gartebex.models.ui.Driver;
import com.gartebex.models.ui.GpsPosition;
import com.gartebex.models.ui.Marker;
import com.gartebex.models.ui.OrderInfo;
import com.gartebex.models.ui.PickupPointBubble;
import com.gartebex.models.ui.PickupPointMarker;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;

import app.common.commands.StringCommand;
import app.constants2.OrderState;
import app.map.commands.AddPolylinePositionCommand;
import app.map.commands.BooleanStateCommand;
import app.map.commands.CarMarkerCommand;
import app.map.commands.DriverMarkerCommand;
import app.map.commands.FlagMarkerCommand;
import app.map.commands.LocationMarkerCommand;
import app.map.commands.MarkersCircleAddressCommand;
import app.map.commands.PaddingCommand;
import app.map.commands.PickupPointBubbleCommand;
import app.map.commands.PickupPointMarkerCommand;
import app.map.commands.RestoreMapPositionCommand;
import app.map.commands.RoutePolylineCommand;
import app.orderCreation.listeners.OrdersViewCommand;
import app.ordercreation.viewstate.NamedCommand;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Records every view call as a command and forwards it to all attached views.
 */
public final class OrderProcessingViewState extends MvpViewState implements OrderProcessingView {

    /**
     * Each override below follows this template. With two attached views, one FlagMarkerCommand is
     * offered to the queue, addFlagMarker runs twice (once per view), and afterApply runs once.
     * With no view attached, the command is still offered to the queue but no view code runs.
     */
    @Override
    public final void addFlagMarker(CustomMarkerModel customMarker) {
        FlagMarkerCommand command = new FlagMarkerCommand(customMarker, 3);
        // This runs before the view check so the call reaches the queue even while the screen is
        // detached. Whether it stays for replay is decided by the command's strategy. No strategy
        // is passed in here, so for this class it is set inside FlagMarkerCommand.
        viewCommands.beforeApply(command);

        // When no view is attached, the method returns before afterApply. A strategy that drops
        // its command after delivery therefore leaves it queued until the next attach.
        if (hasNotView()) {
            return;
        }

        // The views come from MvpViewState. If one view throws, the views after it are not called
        // and afterApply is never reached for this command.
        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.addFlagMarker(customMarker);
        }

        // This runs only after every attached view got the call. For OneExecutionStateStrategy,
        // this is the step that takes the command out of the queue.
        viewCommands.afterApply(command);
    }

    /**
     * With SkipStrategy the queue keeps nothing. If no view is attached at call time, the call is
     * lost, and a view attaching later never receives it from this state.
     */
    @Override
    public final void hideProgress() {
        SimpleViewCommand command = new SimpleViewCommand("showFixPriceDialogScene", 21, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The four pickup-bubble sites build PickupPointBubbleCommand from the bubble and an int: 12
     * for add, 13 for hide with animation, 14 here and 15 for show.
     */
    @Override
    public final void removePickupPointBubbleMarker(PickupPointBubble pickupPointBubble) {
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(pickupPointBubble, 14);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.removePickupPointBubbleMarker(pickupPointBubble);
        }

        viewCommands.afterApply(command);
    }

    /**
     * StringCommand holds only the text and an int. Each of the sixteen StringCommand sites in
     * this class passes its own int, from 6 to 21, with no repeats. A null or empty name is
     * forwarded unchecked.
     */
    @Override
    public final void showDriverName(String name) {
        StringCommand command = new StringCommand(name, 9);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showDriverName(name);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Start, end and zoom go into a single RestoreMapPositionCommand. A replay therefore restores
     * all three together, never one without the others.
     */
    @Override
    public final void restoreMapLocationAndZoomLevel(Location start, Location end, double zoom) {
        RestoreMapPositionCommand command = new RestoreMapPositionCommand(start, end, zoom, 3);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.restoreMapLocationAndZoomLevel(start, end, zoom);
        }

        viewCommands.afterApply(command);
    }

    /**
     * PickupPointMarkerCommand backs five sites here: add 15, hide 16, remove 17, show 18 and
     * smooth move 19. The marker is passed to the command and to the views exactly as received.
     */
    @Override
    public final void removePickupPointMarker(PickupPointMarker pickupPoint) {
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(pickupPoint, 17);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.removePickupPointMarker(pickupPoint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This shares LocationMarkerCommand with moveMapToPoint (12), showCurrentLocationMarker (14)
     * and updatePositionOfCurrentLocationMarker (15), and passes 13 here.
     */
    @Override
    public final void moveMapToPointInSearchOnMapScreen(Location location) {
        LocationMarkerCommand command = new LocationMarkerCommand(location, 13);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.moveMapToPointInSearchOnMapScreen(location);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The location is not checked for null here. It goes into the command and then straight to
     * each view, so views must handle whatever the presenter sends.
     */
    @Override
    public final void updatePositionOfCurrentLocationMarker(Location location) {
        LocationMarkerCommand command = new LocationMarkerCommand(location, 15);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.updatePositionOfCurrentLocationMarker(location);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The address is offered to the queue first and only then to the views. Nothing here inspects
     * the text, so empty or null values pass through.
     */
    @Override
    public final void showPickupAddress(String address) {
        StringCommand command = new StringCommand(address, 8);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showPickupAddress(address);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The argument orResetPickupPointBubble reaches both the command and every view unchanged.
     * This site uses int 12.
     */
    @Override
    public final void addPickupPointBubbleMarker(PickupPointBubble orResetPickupPointBubble) {
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(orResetPickupPointBubble, 12);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.addPickupPointBubbleMarker(orResetPickupPointBubble);
        }

        viewCommands.afterApply(command);
    }

    /**
     * BooleanStateCommand serves three flags here, which differ in the command only by the int: 15
     * for isEnabledClickable, 16 here and 17 for setButtonEnabled. True and false take the same
     * path.
     */
    @Override
    public final void setOrderDelayMenuStatus(boolean show) {
        BooleanStateCommand command = new BooleanStateCommand(show, 16);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.setOrderDelayMenuStatus(show);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This uses SkipStrategy, as does setDefaultTileSource. Neither tile-source call is kept in
     * the queue, so a view attaching later gets no tile-source call from this state.
     */
    @Override
    public final void setYandexTileSource() {
        SimpleViewCommand command = new SimpleViewCommand("setYandexTileSource", 12, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.setYandexTileSource();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This bubble site uses int 15. The bubble object is shared by reference between the command
     * and the view calls made in this pass.
     */
    @Override
    public final void showPickupPointBubbleMarker(PickupPointBubble pickupPointBubble) {
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(pickupPointBubble, 15);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showPickupPointBubbleMarker(pickupPointBubble);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The driver and the putMarkerBySelectedPickupPoint flag travel together in one
     * DriverMarkerCommand. A replay cannot deliver one without the other.
     */
    @Override
    public final void addDriverMarker(Driver driver, boolean putMarkerBySelectedPickupPoint) {
        DriverMarkerCommand command = new DriverMarkerCommand(driver, putMarkerBySelectedPickupPoint, 3);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.addDriverMarker(driver, putMarkerBySelectedPickupPoint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site passes int 11. StringCommand is shared by sixteen sites in this class, so a change
     * to how it queues affects all of them at once.
     */
    @Override
    public final void showCarNumber(String carNumber) {
        StringCommand command = new StringCommand(carNumber, 11);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showCarNumber(carNumber);
        }

        viewCommands.afterApply(command);
    }

    /**
     * ObjectViewCommand takes only the value, with no int or strategy. setLocale builds the same
     * class from a Locale, so that class receives either an OrderState or a Locale.
     */
    @Override
    public final void showOrderState(OrderState orderState) {
        ObjectViewCommand command = new ObjectViewCommand(orderState);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showOrderState(orderState);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Because of SkipStrategy, a call made while detached is dropped rather than deferred. Only
     * views attached at this moment run hideDriverInfo.
     */
    @Override
    public final void hideDriverInfo() {
        SimpleViewCommand command = new SimpleViewCommand("hideFixPriceDialogSceneRoot", 8, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hideDriverInfo();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The zoom-in and zoom-out tags differ, so a pending zoom-in and a pending zoom-out each keep
     * one entry. For example, the sequence plus, plus, minus while detached leaves one plus
     * followed by one minus, and they replay in that order.
     */
    @Override
    public final void cameraZoomPlus() {
        // AddToEndSingleTagStrategy keeps only the latest command with this tag, placed at the end of
        // the queue. Repeated calls collapse into one replay, not many.
        SimpleViewCommand command = new SimpleViewCommand("cameraZoomPlus", 1, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.cameraZoomPlus();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Because of SkipStrategy, nothing is queued. hideCancelButton is also skipped, so neither
     * call overrides the other on replay. After a reattach, the button reflects only calls made
     * while a view was attached.
     */
    @Override
    public final void showCancelButton() {
        SimpleViewCommand command = new SimpleViewCommand("showCallDriverViaServerDialog", 14, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showCancelButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 12. A move recorded here and one from moveMapToPointInSearchOnMapScreen
     * are separate command sites whose ints differ, 12 against 13.
     */
    @Override
    public final void moveMapToPoint(Location location) {
        LocationMarkerCommand command = new LocationMarkerCommand(location, 12);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.moveMapToPoint(location);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Because of SkipStrategy, the call reaches only views attached now and leaves the queue
     * untouched.
     */
    @Override
    public final void hideCancelButton() {
        SimpleViewCommand command = new SimpleViewCommand("showEditOrderButton", 19, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hideCancelButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * OrderFlagCommand pairs the state with allowEdit and receives no int or strategy here, so how
     * it is kept in the queue is set inside that class.
     */
    @Override
    public final void updateOrderState(OrderState orderState, boolean allowEdit) {
        OrderFlagCommand command = new OrderFlagCommand(orderState, allowEdit);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.updateOrderState(orderState, allowEdit);
        }

        viewCommands.afterApply(command);
    }

    /**
     * With OneExecutionStateStrategy, the command is added to the queue and removed by afterApply
     * once delivered. If the method is called twice while detached, both entries stay, because
     * this strategy does not merge by tag. On the next attach it runs twice, once per entry.
     */
    @Override
    public final void restoreCopyright() {
        SimpleViewCommand command = new SimpleViewCommand("restoreCopyright", 10, OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.restoreCopyright();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site passes the marker, named selected, into PickupPointMarkerCommand with int 16, the
     * same class that addPickupPointMarker uses with 15.
     */
    @Override
    public final void hidePickupPointMarker(PickupPointMarker selected) {
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(selected, 16);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hidePickupPointMarker(selected);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site sends the destination text through StringCommand with int 16. Nothing here checks
     * the text for null or emptiness.
     */
    @Override
    public final void showDestinationAddress(String address) {
        StringCommand command = new StringCommand(address, 16);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showDestinationAddress(address);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 15. The argument name selected matches hidePickupPointMarker, and both
     * calls go through PickupPointMarkerCommand.
     */
    @Override
    public final void addPickupPointMarker(PickupPointMarker selected) {
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(selected, 15);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.addPickupPointMarker(selected);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Because of SkipStrategy, a removeRoute made while detached never edits the queue. Any route
     * command queued earlier, for instance by showRoutePolyline, is left in place and may still
     * replay.
     */
    @Override
    public final void removeRoute() {
        SimpleViewCommand command = new SimpleViewCommand("removeRoute", 9, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.removeRoute();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This overload takes text and goes through StringCommand with int 7. The no-argument
     * showRoute further down uses a SimpleViewCommand with SkipStrategy instead.
     */
    @Override
    public final void showRoute(String text) {
        StringCommand command = new StringCommand(text, 7);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showRoute(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Here is a worked case, all while detached: initMap, then clearMap, then initMap again. The
     * queue ends as clearMap followed by a single NamedCommand, because the older entry with the
     * same tag is removed and the new one goes to the end.
     */
    @Override
    public final void initMap() {
        // This command is built with NamedCommand and AddToEndSingleTagStrategy, unlike the
        // SimpleViewCommand used elsewhere. Only the latest instance is kept and replayed to a
        // view that attaches later.
        NamedCommand command = new NamedCommand("activateMap", 29, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.initMap();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The float, named bearing, goes into PaddingCommand with int 7.
     * setCopyrightOverlayPaddingBottom uses the same class with int 6.
     */
    @Override
    public final void setYCentrePaddingByDp(float bearing) {
        PaddingCommand command = new PaddingCommand(bearing, 7);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.setYCentrePaddingByDp(bearing);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The order, bearing and position are stored with int 3 in one AddPolylinePositionCommand.
     * Each call yields its own command, so the points of a polyline are offered to the queue one
     * at a time.
     */
    @Override
    public final void addPolylinePosition(int order, float bearing, GpsPosition position) {
        AddPolylinePositionCommand command = new AddPolylinePositionCommand(order, bearing, position, 3);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.addPolylinePosition(order, bearing, position);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The CarMarkerCommand sites in this class are add 12, hide 13, remove 14 and show 15. The
     * marker reaches the command and the views unchanged.
     */
    @Override
    public final void addCarMarker(Marker selectedMapMarker) {
        CarMarkerCommand command = new CarMarkerCommand(selectedMapMarker, 12);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.addCarMarker(selectedMapMarker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site sends the title text through StringCommand with int 12. The text is forwarded as
     * received.
     */
    @Override
    public final void showTitle(String title) {
        StringCommand command = new StringCommand(title, 12);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Because of SkipStrategy, a retry dialog requested while detached is not queued and is not
     * delivered by this state on a later attach.
     */
    @Override
    public final void showRetryDialog() {
        SimpleViewCommand command = new SimpleViewCommand("showChatBadge", 16, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showRetryDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 0 and its own tag. Repeated zoom-out calls collapse to one entry, placed
     * after any zoom-in that was queued before it.
     */
    @Override
    public final void cameraZoomMinus() {
        SimpleViewCommand command = new SimpleViewCommand("cameraZoomMinus", 0, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.cameraZoomMinus();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike removeRoute, which is skipped while detached, this call stays queued. The two
     * route-clearing calls therefore behave differently when no view is attached.
     */
    @Override
    public final void hideRoute() {
        // Kept with AddToEndSingleTagStrategy. Repeated calls leave one queued entry, which a view
        // attaching later will replay.
        SimpleViewCommand command = new SimpleViewCommand("dismissDialogs", 3, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hideRoute();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 19, the highest among the PickupPointMarkerCommand sites. The marker is
     * handed over as received.
     */
    @Override
    public final void smoothMoveToPickupPoint(PickupPointMarker pickupPointMarker) {
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(pickupPointMarker, 19);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.smoothMoveToPickupPoint(pickupPointMarker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This no-argument overload uses SkipStrategy, so it reaches only views attached now. Its
     * text-taking sibling goes through StringCommand.
     */
    @Override
    public final void showRoute() {
        SimpleViewCommand command = new SimpleViewCommand("showFixPriceDialogSceneRoot", 22, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showRoute();
        }

        viewCommands.afterApply(command);
    }

    /**
     * IntViewCommand wraps the count with int 11. Zero or negative counts pass through unchecked,
     * for example showCarsCount(0) reaches each view as 0.
     */
    @Override
    public final void showCarsCount(int carsCount) {
        IntViewCommand command = new IntViewCommand(carsCount, 11);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showCarsCount(carsCount);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Because of SkipStrategy, calls made while detached are dropped and leave the queue
     * untouched.
     */
    @Override
    public final void showCarIcons() {
        SimpleViewCommand command = new SimpleViewCommand("showFixPriceButtonScene", 20, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showCarIcons();
        }

        viewCommands.afterApply(command);
    }

    /**
     * MarkersCircleAddressCommand receives color before position, the reverse of this method's
     * parameters. The view call keeps the method's own order.
     */
    @Override
    public final void addMarkersCircleAddress(GpsPosition position, int color) {
        MarkersCircleAddressCommand command = new MarkersCircleAddressCommand(color, position, 3);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.addMarkersCircleAddress(position, color);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 18 in PickupPointMarkerCommand. The marker reaches the command and each
     * view as received.
     */
    @Override
    public final void showPickupPointMarker(PickupPointMarker pickupPointMarker) {
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(pickupPointMarker, 18);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showPickupPointMarker(pickupPointMarker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * FloatIntCommand receives markerPathIndex first and markerBearing second, the reverse of this
     * method's parameters. The view call keeps the method's order. Each animation step is offered
     * to the queue as a separate command.
     */
    @Override
    public final void animateMarker(float markerBearing, int markerPathIndex) {
        FloatIntCommand command = new FloatIntCommand(markerPathIndex, markerBearing);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.animateMarker(markerBearing, markerPathIndex);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site wraps the minutes in IntViewCommand with int 10. For example, showWaitTime(3)
     * records IntViewCommand(3, 10) and calls showWaitTime(3) on each view.
     */
    @Override
    public final void showWaitTime(int minutes) {
        IntViewCommand command = new IntViewCommand(minutes, 10);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showWaitTime(minutes);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The price already arrives as text, and nothing here formats or parses it. This site uses int
     * 13 in StringCommand.
     */
    @Override
    public final void showPrice(String price) {
        StringCommand command = new StringCommand(price, 13);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showPrice(price);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The point list and width go into RoutePolylineCommand with int 7. setAutoZoom builds the
     * same class with 6 and puts its zoom where this site puts width.
     */
    @Override
    public final void showRoutePolyline(List<GpsPosition> points, float width) {
        RoutePolylineCommand command = new RoutePolylineCommand(7, width, points);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showRoutePolyline(points, width);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 15 in BooleanStateCommand. Both values of enabled follow the same path to
     * the queue and the views.
     */
    @Override
    public final void isEnabledClickable(boolean enabled) {
        BooleanStateCommand command = new BooleanStateCommand(enabled, 15);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.isEnabledClickable(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Because of SkipStrategy, a call made while no view is attached leaves no trace for later
     * views.
     */
    @Override
    public final void setDefaultTileSource() {
        SimpleViewCommand command = new SimpleViewCommand("setDefaultTileSource", 11, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.setDefaultTileSource();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Because of SkipStrategy, showing content while detached is dropped rather than deferred.
     */
    @Override
    public final void showContent() {
        SimpleViewCommand command = new SimpleViewCommand("showContent", 17, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 14 in CarMarkerCommand. The marker goes to the command and to each view
     * unchanged.
     */
    @Override
    public final void removeCarMarker(Marker selectedMarker) {
        CarMarkerCommand command = new CarMarkerCommand(selectedMarker, 14);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.removeCarMarker(selectedMarker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 17, the highest of the three BooleanStateCommand sites. Both true and
     * false are forwarded.
     */
    @Override
    public final void setButtonEnabled(boolean enabled) {
        BooleanStateCommand command = new BooleanStateCommand(enabled, 17);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.setButtonEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * For example, showEta(5) records IntViewCommand(5, 9) and then calls showEta(5) on each
     * attached view. Values are not range-checked.
     */
    @Override
    public final void showEta(int etaMinutes) {
        IntViewCommand command = new IntViewCommand(etaMinutes, 9);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showEta(etaMinutes);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This uses the same RoutePolylineCommand class as showRoutePolyline, but passes 6 instead of
     * 7 and puts the zoom in the slot where that site passes width.
     */
    @Override
    public final void setAutoZoom(List<GpsPosition> markers, float zoom) {
        RoutePolylineCommand command = new RoutePolylineCommand(6, zoom, markers);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.setAutoZoom(markers, zoom);
        }

        viewCommands.afterApply(command);
    }

    /**
     * distanceKm is already a string, and nothing here converts units. This site uses int 18 in
     * StringCommand.
     */
    @Override
    public final void showDistance(String distanceKm) {
        StringCommand command = new StringCommand(distanceKm, 18);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showDistance(distanceKm);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 13 among the four bubble sites. The bubble object is forwarded unchanged.
     */
    @Override
    public final void hidePickupPointBubbleMarkerWithAnim(PickupPointBubble pickupPointBubble) {
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(pickupPointBubble, 13);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hidePickupPointBubbleMarkerWithAnim(pickupPointBubble);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The float parameter named zoom goes into PaddingCommand with int 6, alongside
     * setYCentrePaddingByDp's 7.
     */
    @Override
    public final void setCopyrightOverlayPaddingBottom(float zoom) {
        PaddingCommand command = new PaddingCommand(zoom, 6);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.setCopyrightOverlayPaddingBottom(zoom);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site sends the status text through StringCommand with int 17, with no check on its
     * content.
     */
    @Override
    public final void showStatus(String status) {
        StringCommand command = new StringCommand(status, 17);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showStatus(status);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is a NamedCommand with int 28, next to initMap's 29. hideOrderPanel is a skipped
     * SimpleViewCommand, so a hideOrderPanel made while detached does not remove this entry. The
     * panel is still shown on the next attach.
     */
    @Override
    public final void showOrderPanel() {
        // Only the latest call is kept with AddToEndSingleTagStrategy, so a re-attached view gets
        // this command once, after the other commands that are still queued.
        NamedCommand command = new NamedCommand("activateLottieAnimation", 28, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showOrderPanel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 15 in CarMarkerCommand. The marker is handed over as received.
     */
    @Override
    public final void showCarMarker(Marker mapMarker) {
        CarMarkerCommand command = new CarMarkerCommand(mapMarker, 15);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showCarMarker(mapMarker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * With OneExecutionStateStrategy, the command is queued and then removed by afterApply after
     * delivery. Commands already queued stay where they are, so on attach they replay in queue
     * order before this clear.
     */
    @Override
    public final void clearMap() {
        SimpleViewCommand command = new SimpleViewCommand("clearMap", 2, OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.clearMap();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The tag string and int 15 are passed to SimpleViewCommand unchanged. No other
     * SimpleViewCommand or NamedCommand site here uses this tag.
     */
    @Override
    public final void hidePanel() {
        // AddToEndSingleTagStrategy means a view attaching later still receives this call once,
        // placed after the other queued commands.
        SimpleViewCommand command = new SimpleViewCommand("showCancelOrderAlertDialog", 15, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hidePanel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is a SkipStrategy call with int 6. It pairs with showDispatcherCall's 18, and neither
     * call is queued.
     */
    @Override
    public final void hideDispatcherCall() {
        SimpleViewCommand command = new SimpleViewCommand("hideDispatcherCallButton", 6, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hideDispatcherCall();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 14 in LocationMarkerCommand. hideCurrentLocationMarker uses a separately
     * tagged SimpleViewCommand, so it does not replace this command in the queue.
     */
    @Override
    public final void showCurrentLocationMarker(Location location) {
        LocationMarkerCommand command = new LocationMarkerCommand(location, 14);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showCurrentLocationMarker(location);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is a SkipStrategy call with int 18. Because show and hide are both unqueued, the
     * dispatcher button reflects only calls made while a view was attached.
     */
    @Override
    public final void showDispatcherCall() {
        SimpleViewCommand command = new SimpleViewCommand("showDispatcherCallButton", 18, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showDispatcherCall();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is a SkipStrategy call with int 7. A loading state requested while detached is not
     * delivered later by this state.
     */
    @Override
    public final void showLoading() {
        SimpleViewCommand command = new SimpleViewCommand("hideEditOrderButton", 7, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * OrderInfoCommand receives the info and int 1, with no strategy passed here. How it is queued
     * is set inside that class.
     */
    @Override
    public final void showOrderInfo(OrderInfo orderInfo) {
        OrderInfoCommand command = new OrderInfoCommand(orderInfo, 1);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showOrderInfo(orderInfo);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Cost, price and currency travel together in CostDetailsCommand. The price is passed as a
     * BigDecimal, with no rounding or conversion here.
     */
    @Override
    public final void showCost(Cost cost, BigDecimal price, String currency) {
        CostDetailsCommand command = new CostDetailsCommand(cost, price, currency);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showCost(cost, price, currency);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site sends the comment through StringCommand with int 15. An empty comment is forwarded
     * like any other.
     */
    @Override
    public final void showComment(String comment) {
        StringCommand command = new StringCommand(comment, 15);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showComment(comment);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Errors go through StringCommand with int 14, like the plain text fields. A null message is
     * passed on without checks.
     */
    @Override
    public final void showError(String message) {
        StringCommand command = new StringCommand(message, 14);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * OrdersViewCommand is built from a state and text here, and from a price and currency in
     * showFixedPrice, so that class accepts both argument pairs.
     */
    @Override
    public final void showStateMessage(OrderState state, String text) {
        OrdersViewCommand command = new OrdersViewCommand(state, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showStateMessage(state, text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 13 in CarMarkerCommand. The marker is forwarded unchanged.
     */
    @Override
    public final void hideCarMarker(Marker carMarker) {
        CarMarkerCommand command = new CarMarkerCommand(carMarker, 13);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hideCarMarker(carMarker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 6, the lowest among the StringCommand sites. The phone text is passed
     * through as received.
     */
    @Override
    public final void showPhone(String permittedPhone) {
        StringCommand command = new StringCommand(permittedPhone, 6);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showPhone(permittedPhone);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The Locale goes into ObjectViewCommand, the same class that showOrderState uses. No int is
     * passed.
     */
    @Override
    public final void setLocale(Locale locale) {
        ObjectViewCommand command = new ObjectViewCommand(locale);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.setLocale(locale);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is a SkipStrategy call with int 13. If no view is attached when it is called, the call
     * is dropped, not queued.
     */
    @Override
    public final void finishOrder() {
        SimpleViewCommand command = new SimpleViewCommand("showCallDriverErrorMessage", 13, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.finishOrder();
        }

        viewCommands.afterApply(command);
    }

    /**
     * avatarUrl is handed over as a plain string with int 10. Nothing here loads or validates it.
     */
    @Override
    public final void showDriverAvatar(String avatarUrl) {
        StringCommand command = new StringCommand(avatarUrl, 10);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showDriverAvatar(avatarUrl);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is a SkipStrategy call with int 4. A call made while detached leaves the queue
     * untouched.
     */
    @Override
    public final void hideChatBadge() {
        SimpleViewCommand command = new SimpleViewCommand("hideChatBadge", 4, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hideChatBadge();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is a SkipStrategy call with int 23. Only views attached now are told about the zone.
     */
    @Override
    public final void showNoServiceZone() {
        SimpleViewCommand command = new SimpleViewCommand("showNoServiceZone", 23, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showNoServiceZone();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 5. No other SimpleViewCommand or NamedCommand site in this class shares
     * its tag, so none of them replaces this entry.
     */
    @Override
    public final void hideCurrentLocationMarker() {
        // Recorded with AddToEndSingleTagStrategy, so a view that attaches after this call still has
        // the marker hidden on replay.
        SimpleViewCommand command = new SimpleViewCommand("hideCurrentLocationMarker", 5, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hideCurrentLocationMarker();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The BigDecimal price and the currency go into OrdersViewCommand's price-and-currency form.
     * No formatting happens here, unlike showPrice, which receives text.
     */
    @Override
    public final void showFixedPrice(BigDecimal price, String currency) {
        OrdersViewCommand command = new OrdersViewCommand(price, currency);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showFixedPrice(price, currency);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is a SkipStrategy call with int 25. A hide made while detached is dropped and leaves a
     * queued showOrderPanel in place.
     */
    @Override
    public final void hideOrderPanel() {
        SimpleViewCommand command = new SimpleViewCommand("hideOrderPanel", 25, SkipStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hideOrderPanel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This uses AddToEndSingleTagStrategy with int 26. A view attaching later receives one
     * showCarInfo call however many times it was made before.
     */
    @Override
    public final void showCarInfo() {
        SimpleViewCommand command = new SimpleViewCommand("showCarInfo", 26, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showCarInfo();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This uses AddToEndSingleTagStrategy with int 27, so a hide made while detached stays in the
     * queue. showPaymentMethod goes through StringCommand, whose queueing is set inside that
     * class.
     */
    @Override
    public final void hidePaymentMethod() {
        SimpleViewCommand command = new SimpleViewCommand("hidePaymentMethod", 27, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.hidePaymentMethod();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site sends the alias text through StringCommand with int 19, forwarded unchanged.
     */
    @Override
    public final void showCarAlias(String text) {
        StringCommand command = new StringCommand(text, 19);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showCarAlias(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site sends the short car info through StringCommand with int 20, with no check on the
     * text.
     */
    @Override
    public final void showShortInfoCar(String text) {
        StringCommand command = new StringCommand(text, 20);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showShortInfoCar(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This site uses int 21, the highest among the StringCommand sites. The text goes to the queue
     * first and then to each attached view.
     */
    @Override
    public final void showPaymentMethod(String text) {
        StringCommand command = new StringCommand(text, 21);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator<OrderProcessingView> iterator = views.iterator(); iterator.hasNext();) {
            final OrderProcessingView view = iterator.next();
            view.showPaymentMethod(text);
        }

        viewCommands.afterApply(command);
    }
}
