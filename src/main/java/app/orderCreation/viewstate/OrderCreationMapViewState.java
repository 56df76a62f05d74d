/*
 * Records and forwards every OrderCreationMapView call a presenter makes. Each method wraps its
 * arguments in a command and passes it to viewCommands.beforeApply, where the command's Moxy
 * strategy can queue it, replace an earlier entry or ignore it. If no view is attached the method
 * returns at once; otherwise it calls the same method on each view in views and then runs
 * viewCommands.afterApply. Commands left in the queue are replayed by MvpViewState when a view
 * attaches, so what a new view sees depends only on each command's strategy. Several methods share
 * one command class, each with its own int argument. NamedCommand and ScreenActionCommand receive
 * a tag string and a strategy class directly.
 */
package app.ordercreation.viewstate;

import app.dispatch.IntViewCommand;
import app.dispatch.StringViewCommand;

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

import app.orderCreation.listeners.DepartureAddressCommand;
import app.orderCreation.listeners.DestinationAddressesCommand;
import app.orderCreation.listeners.OrdersViewCommand;
import app.orderCreation.listeners.ScreenActionCommand;
import app.orderCreation.listeners.TariffsCommand;

import android.location.Location;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.models.ui.ClientAddress;
import com.gartebex.models.ui.CustomMarkerModel;
import com.gartebex.models.ui.Driver;
import com.gartebex.models.ui.GpsPosition;
import com.gartebex.models.ui.Marker;
import com.gartebex.models.ui.PickupPointBubble;
import com.gartebex.models.ui.PickupPointMarker;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state: records each call as a command and forwards it to every attached view.
 */
public final class OrderCreationMapViewState extends MvpViewState
        implements OrderCreationMapView {
    /**
     * Every method below follows this pattern: build the command, apply its strategy with
     * beforeApply, stop if no view is attached, call each view, then run afterApply. The int
     * passed to StringViewCommand here (28) differs from the ints used by the other methods that
     * share this class.
     */
    @Override
    public final void setAddressCount(String title) {
        StringViewCommand command = new StringViewCommand(title, 28);
        // This runs before the hasNotView check, so the command is recorded under its strategy
        // even when no view can receive it yet. Moving it below the check would make calls made
        // while detached vanish for every strategy.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply. Under OneExecutionStateStrategy that keeps the command
        // queued, so it still runs once when a view attaches.
        if (hasNotView()) {
            return;
        }

        // views is iterated raw, so each element is cast, and anything attached here must
        // implement OrderCreationMapView. Every attached view gets the same title, in the set's
        // iteration order.
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setAddressCount(title);
        }

        // afterApply runs once, after all views have been called, not once per view. That lets a
        // strategy drop the command only after every view has received it.
        viewCommands.afterApply(command);
    }

    /**
     * FlagMarkerCommand receives the same CustomMarkerModel reference that each attached view
     * gets. When several views are attached, they all share that one instance.
     */
    @Override
    public final void addFlagMarker(CustomMarkerModel value) {
        FlagMarkerCommand command = new FlagMarkerCommand(value, 2);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.addFlagMarker(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This ScreenActionCommand is tagged hideAddAddressIcon under AddToEndSingleTagStrategy. A new
     * call removes any queued command with that tag and appends itself, so ten calls while
     * detached leave one entry.
     */
    @Override
    public final void clearAddresses() {
        ScreenActionCommand command = new ScreenActionCommand("hideAddAddressIcon", 27, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.clearAddresses();
        }

        viewCommands.afterApply(command);
    }

    /**
     * PickupPointBubbleCommand is also built by addPickupPointBubbleMarker (8),
     * hidePickupPointBubbleMarkerWithAnim (9) and showPickupPointBubbleMarker (11). This method
     * passes 10.
     */
    @Override
    public final void removePickupPointBubbleMarker(PickupPointBubble bubble) {
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(bubble, 10);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.removePickupPointBubbleMarker(bubble);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both Location arguments and the double go to the command and to each view in the same order,
     * departure first. Swapping them in one place but not the other would make a replay differ
     * from a live call.
     */
    @Override
    public final void restoreMapLocationAndZoomLevel(Location departureLocation, Location destinationLocation, double value) {
        RestoreMapPositionCommand command = new RestoreMapPositionCommand(departureLocation, destinationLocation, value, 2);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.restoreMapLocationAndZoomLevel(departureLocation, destinationLocation, value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares StringViewCommand with setAddressCount, setCityName, showRoute, setDepartureLabel and
     * setOrderTime. Each passes its own int; this one passes 27.
     */
    @Override
    public final void setSubtitle(String title) {
        StringViewCommand command = new StringViewCommand(title, 27);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setSubtitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * PickupPointMarkerCommand serves five methods: add 10, hide 11, remove 12, show 13 and
     * smoothMoveToPickupPoint 14. This call uses 12.
     */
    @Override
    public final void removePickupPointMarker(PickupPointMarker marker) {
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(marker, 12);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.removePickupPointMarker(marker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * LocationMarkerCommand is shared by moveMapToPoint (8), this method (9),
     * showCurrentLocationMarker (10) and updatePositionOfCurrentLocationMarker (11).
     */
    @Override
    public final void moveMapToPointInSearchOnMapScreen(Location location) {
        LocationMarkerCommand command = new LocationMarkerCommand(location, 9);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.moveMapToPointInSearchOnMapScreen(location);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The location is not checked here. A null reaches the command constructor and then every view
     * unchanged.
     */
    @Override
    public final void updatePositionOfCurrentLocationMarker(Location location) {
        LocationMarkerCommand command = new LocationMarkerCommand(location, 11);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.updatePositionOfCurrentLocationMarker(location);
        }

        viewCommands.afterApply(command);
    }

    /**
     * With no view attached, only the queue keeps this bubble, and it keeps it only as far as
     * PickupPointBubbleCommand's strategy allows.
     */
    @Override
    public final void addPickupPointBubbleMarker(PickupPointBubble bubble) {
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(bubble, 8);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.addPickupPointBubbleMarker(bubble);
        }

        viewCommands.afterApply(command);
    }

    /**
     * BooleanStateCommand also backs isEnabledClickable (12) and setNextEnabled (14); this method
     * passes 13. The flag is forwarded as given.
     */
    @Override
    public final void setOrderDelayMenuStatus(boolean value) {
        BooleanStateCommand command = new BooleanStateCommand(value, 13);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setOrderDelayMenuStatus(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The NamedCommand carries SkipStrategy, so beforeApply leaves the queue untouched. A call
     * made while no view is attached is lost and is never replayed.
     */
    @Override
    public final void setYandexTileSource() {
        NamedCommand command = new NamedCommand("setYandexTileSource", 8, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setYandexTileSource();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses the same bubble command class as the add, remove and animated-hide calls, with 11 as
     * its int.
     */
    @Override
    public final void showPickupPointBubbleMarker(PickupPointBubble bubble) {
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(bubble, 11);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showPickupPointBubbleMarker(bubble);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The driver and the rotation flag travel together in one DriverMarkerCommand and reach each
     * view in parameter order.
     */
    @Override
    public final void addDriverMarker(Driver driver, boolean rotation) {
        DriverMarkerCommand command = new DriverMarkerCommand(driver, rotation, 2);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.addDriverMarker(driver, rotation);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This NamedCommand is tagged showBonuses and uses SkipStrategy. Only views attached at the
     * moment of the call see the prompt, and a view attaching later does not.
     */
    @Override
    public final void showBonusPrompt() {
        NamedCommand command = new NamedCommand("showBonuses", 11, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showBonusPrompt();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The tag is cameraZoomPlus under AddToEndSingleTagStrategy. Three zoom-ins while detached
     * collapse to one queued entry, so a view attaching later replays a single zoom step, not
     * three.
     */
    @Override
    public final void cameraZoomPlus() {
        ScreenActionCommand command = new ScreenActionCommand("cameraZoomPlus", 23, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.cameraZoomPlus();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same LocationMarkerCommand class as the other location calls, with 8. The value is passed to
     * each view without change.
     */
    @Override
    public final void moveMapToPoint(Location value) {
        LocationMarkerCommand command = new LocationMarkerCommand(value, 8);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.moveMapToPoint(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This ScreenActionCommand is tagged hideCityAddress with AddToEndSingleTagStrategy. A later
     * call with the same tag replaces this entry rather than adding a second one.
     */
    @Override
    public final void hideCityName() {
        ScreenActionCommand command = new ScreenActionCommand("hideCityAddress", 28, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hideCityName();
        }

        viewCommands.afterApply(command);
    }

    /**
     * With OneExecutionStateStrategy, beforeApply queues the command and afterApply removes it
     * once the views have run. If no view is attached, the early return keeps it queued, and the
     * first view to attach gets it exactly once.
     */
    @Override
    public final void restoreCopyright() {
        NamedCommand command = new NamedCommand("restoreCopyright", 6, OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.restoreCopyright();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A NamedCommand tagged showInvalidToken with SkipStrategy. Because SkipStrategy never queues,
     * the tag has no effect on delivery, and only currently attached views are called.
     */
    @Override
    public final void hideAddressEditing() {
        NamedCommand command = new NamedCommand("showInvalidToken", 13, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hideAddressEditing();
        }

        viewCommands.afterApply(command);
    }

    /**
     * setCityName shares StringViewCommand and passes 25. The value, including null, goes through
     * unchecked.
     */
    @Override
    public final void setCityName(String value) {
        StringViewCommand command = new StringViewCommand(value, 25);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setCityName(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hiding uses the same command class as add, remove, show and smooth move, with 11. The marker
     * reference is forwarded as given.
     */
    @Override
    public final void hidePickupPointMarker(PickupPointMarker marker) {
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(marker, 11);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hidePickupPointMarker(marker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Adding a pickup point passes 10. Whether a detached add is replayed depends on
     * PickupPointMarkerCommand's strategy, not on anything in this method.
     */
    @Override
    public final void addPickupPointMarker(PickupPointMarker marker) {
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(marker, 10);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.addPickupPointMarker(marker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * TariffsCommand takes the list before the int, the reverse of this method's parameter order,
     * while the view still receives direction first. showRouteStops uses the same class with 3
     * instead of 2.
     */
    @Override
    public final void showRouteAddresses(int direction, List points) {
        TariffsCommand command = new TariffsCommand(points, direction, 2);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showRouteAddresses(direction, points);
        }

        viewCommands.afterApply(command);
    }

    /**
     * removeRoute uses SkipStrategy, so a removal requested while detached is dropped. A route
     * drawn by a queued command could therefore reappear on replay.
     */
    @Override
    public final void removeRoute() {
        NamedCommand command = new NamedCommand("removeRoute", 3, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.removeRoute();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showRoute passes its String through StringViewCommand with 24. It does not use the route
     * command classes.
     */
    @Override
    public final void showRoute(String title) {
        StringViewCommand command = new StringViewCommand(title, 24);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showRoute(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * PaddingCommand is shared with setCopyrightOverlayPaddingBottom, which passes 4 where this
     * passes 5. The float is forwarded unchanged to each view.
     */
    @Override
    public final void setYCentrePaddingByDp(float value) {
        PaddingCommand command = new PaddingCommand(value, 5);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setYCentrePaddingByDp(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddPolylinePositionCommand takes the three arguments in parameter order, followed by 2. The
     * view call uses the same order without the trailing int.
     */
    @Override
    public final void addPolylinePosition(int resId, float value, GpsPosition position) {
        AddPolylinePositionCommand command = new AddPolylinePositionCommand(resId, value, position, 2);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.addPolylinePosition(resId, value, position);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A NamedCommand tagged showToBook with SkipStrategy, so showOrderTime reaches only views
     * attached now.
     */
    @Override
    public final void showOrderTime() {
        NamedCommand command = new NamedCommand("showToBook", 16, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showOrderTime();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same TariffsCommand as showRouteAddresses, with the list first and 3 last. Both raw lists
     * are handed over without element type checks.
     */
    @Override
    public final void showRouteStops(int direction, List stops) {
        TariffsCommand command = new TariffsCommand(stops, direction, 3);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showRouteStops(direction, stops);
        }

        viewCommands.afterApply(command);
    }

    /**
     * CarMarkerCommand serves add (8), hide (9), remove (10) and show (11). This method passes 8.
     */
    @Override
    public final void addCarMarker(Marker marker) {
        CarMarkerCommand command = new CarMarkerCommand(marker, 8);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.addCarMarker(marker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * cameraZoomMinus has its own tag, distinct from cameraZoomPlus, so one entry of each can be
     * queued at once. They replay in the order of their latest calls.
     */
    @Override
    public final void cameraZoomMinus() {
        ScreenActionCommand command = new ScreenActionCommand("cameraZoomMinus", 22, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.cameraZoomMinus();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This ScreenActionCommand is tagged hideCityDestinationAddress under
     * AddToEndSingleTagStrategy, with 29. Repeats collapse to a single queued entry.
     */
    @Override
    public final void enableAddressEditing() {
        ScreenActionCommand command = new ScreenActionCommand("hideCityDestinationAddress", 29, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.enableAddressEditing();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The fifth PickupPointMarkerCommand user, with 14. The marker is forwarded unchanged to each
     * view.
     */
    @Override
    public final void smoothMoveToPickupPoint(PickupPointMarker marker) {
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(marker, 14);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.smoothMoveToPickupPoint(marker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * OrdersViewCommand takes only the two lists, with no int argument. mainPoints and wayPoints
     * keep the same order in the command and in the view call.
     */
    @Override
    public final void drawRoute(List mainPoints, List wayPoints) {
        OrdersViewCommand command = new OrdersViewCommand(mainPoints, wayPoints);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.drawRoute(mainPoints, wayPoints);
        }

        viewCommands.afterApply(command);
    }

    /**
     * MarkersCircleAddressCommand takes count before position, the reverse of this method's
     * parameters. Each view is still called as position, count.
     */
    @Override
    public final void addMarkersCircleAddress(GpsPosition position, int count) {
        MarkersCircleAddressCommand command = new MarkersCircleAddressCommand(count, position, 2);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.addMarkersCircleAddress(position, count);
        }

        viewCommands.afterApply(command);
    }

    /**
     * PayInfoCommand takes only the PayInfo value. Its queuing rule comes entirely from that
     * class.
     */
    @Override
    public final void showPaymentMethod(TypePaymentMethod.PayInfo value) {
        PayInfoCommand command = new PayInfoCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showPaymentMethod(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Showing a pickup point passes 13, between hide (11) and smooth move (14) in the shared
     * command class.
     */
    @Override
    public final void showPickupPointMarker(PickupPointMarker marker) {
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(marker, 13);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showPickupPointMarker(marker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The tag is updateEstimateToken, with 18. Any other command built with that tag would evict
     * this one from the queue, because the strategy matches on tag rather than on method.
     */
    @Override
    public final void hideBonusBadge() {
        // Under AddToEndSingleTagStrategy only the most recent token update stays queued.
        NamedCommand command = new NamedCommand("updateEstimateToken", 18, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hideBonusBadge();
        }

        viewCommands.afterApply(command);
    }

    /**
     * RoutePolylineCommand takes an int, the width and then the list. This method passes 5, and
     * setAutoZoom builds the same class with 4.
     */
    @Override
    public final void showRoutePolyline(List positions, float width) {
        RoutePolylineCommand command = new RoutePolylineCommand(5, width, positions);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showRoutePolyline(positions, width);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The same BooleanStateCommand as the other boolean setters, with 12. The flag reaches every
     * attached view.
     */
    @Override
    public final void isEnabledClickable(boolean value) {
        BooleanStateCommand command = new BooleanStateCommand(value, 12);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.isEnabledClickable(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like setYandexTileSource, this uses SkipStrategy. Neither tile-source call is queued, so a
     * reattached view gets a tile source only if one of them is called again while it is attached.
     */
    @Override
    public final void setDefaultTileSource() {
        NamedCommand command = new NamedCommand("setDefaultTileSource", 7, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setDefaultTileSource();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A NamedCommand tagged showContent with SkipStrategy. A call made while detached is dropped.
     */
    @Override
    public final void showContent() {
        NamedCommand command = new NamedCommand("showContent", 12, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * IntViewCommand is shared with setTextColor; this passes 7 and setTextColor passes 6. resId
     * is forwarded unchanged.
     */
    @Override
    public final void showHint(int resId) {
        IntViewCommand command = new IntViewCommand(resId, 7);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showHint(resId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * setNextEnabled passes 14 to BooleanStateCommand. The flag is forwarded as given.
     */
    @Override
    public final void setNextEnabled(boolean value) {
        BooleanStateCommand command = new BooleanStateCommand(value, 14);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setNextEnabled(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Removing a car marker passes 10 to CarMarkerCommand. The Marker reference is the same one
     * each view receives.
     */
    @Override
    public final void removeCarMarker(Marker marker) {
        CarMarkerCommand command = new CarMarkerCommand(marker, 10);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.removeCarMarker(marker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * DepartureAddressCommand gets the address, the move flag and then 1. Each view receives
     * address and move in the same order.
     */
    @Override
    public final void showClientAddress(ClientAddress address, boolean move) {
        DepartureAddressCommand command = new DepartureAddressCommand(address, move, 1);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showClientAddress(address, move);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Builds the same RoutePolylineCommand as showRoutePolyline, but with 4. The addresses list is
     * placed last in the constructor and first in the view call.
     */
    @Override
    public final void setAutoZoom(List addresses, float width) {
        RoutePolylineCommand command = new RoutePolylineCommand(4, width, addresses);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setAutoZoom(addresses, width);
        }

        viewCommands.afterApply(command);
    }

    /**
     * hideProgress builds a NamedCommand tagged requestGpsPermission with SkipStrategy. The tag
     * plays no part, because nothing is queued.
     */
    @Override
    public final void hideProgress() {
        NamedCommand command = new NamedCommand("requestGpsPermission", 5, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The animated hide uses PickupPointBubbleCommand with 9. The bubble reference passes through
     * unchanged.
     */
    @Override
    public final void hidePickupPointBubbleMarkerWithAnim(PickupPointBubble bubble) {
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(bubble, 9);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hidePickupPointBubbleMarkerWithAnim(bubble);
        }

        viewCommands.afterApply(command);
    }

    /**
     * PaddingCommand with 4. The bottom padding float is passed to each view as given.
     */
    @Override
    public final void setCopyrightOverlayPaddingBottom(float value) {
        PaddingCommand command = new PaddingCommand(value, 4);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setCopyrightOverlayPaddingBottom(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This ScreenActionCommand uses SkipStrategy, tagged disableMyLocationButton, with 25. The
     * strategy is chosen per call here rather than fixed by the command class, unlike the zoom
     * calls.
     */
    @Override
    public final void showProgress() {
        ScreenActionCommand command = new ScreenActionCommand("disableMyLocationButton", 25, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * setTextColor uses IntViewCommand with 6. The int colour value is forwarded unchanged.
     */
    @Override
    public final void setTextColor(int value) {
        IntViewCommand command = new IntViewCommand(value, 6);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setTextColor(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Showing a car marker passes 11, the highest of the four CarMarkerCommand users.
     */
    @Override
    public final void showCarMarker(Marker marker) {
        CarMarkerCommand command = new CarMarkerCommand(marker, 11);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showCarMarker(marker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A NamedCommand tagged hideOrderTimeDelay with SkipStrategy and 2. It is delivered only to
     * views attached now.
     */
    @Override
    public final void hideRouteButton() {
        NamedCommand command = new NamedCommand("hideOrderTimeDelay", 2, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hideRouteButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showNoAddressHint() {
        // Under AddToEndSingleTagStrategy a repeated call replaces its earlier queued entry and moves
        // to the end. Only the latest hideDistance stays queued, in order after the commands
        // issued before it.
        NamedCommand command = new NamedCommand("hideDistance", 1, AddToEndSingleTagStrategy.class);
        // AddToEndSingleTagStrategy does nothing in afterApply, so the entry stays queued after
        // delivery as well as after the early return.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showNoAddressHint();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void clearMap() {
        // With OneExecutionStateStrategy a detached clearMap stays queued. It runs once when a
        // view attaches, after any commands still queued ahead of it.
        ScreenActionCommand command = new ScreenActionCommand("clearMap", 24, OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.clearMap();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A NamedCommand tagged showToOrder with SkipStrategy. A hide requested while detached is not
     * remembered.
     */
    @Override
    public final void hideNoAddressHint() {
        NamedCommand command = new NamedCommand("showToOrder", 17, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hideNoAddressHint();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A ScreenActionCommand tagged enableMyLocationButton with SkipStrategy, numbered 26, one
     * above showProgress. This call is lost if no view is attached.
     */
    @Override
    public final void showPriceHint() {
        ScreenActionCommand command = new ScreenActionCommand("enableMyLocationButton", 26, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showPriceHint();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This uses LocationMarkerCommand with 10, while hideCurrentLocationMarker uses a tagged
     * NamedCommand. The show and hide halves therefore queue under different rules.
     */
    @Override
    public final void showCurrentLocationMarker(Location location) {
        LocationMarkerCommand command = new LocationMarkerCommand(location, 10);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showCurrentLocationMarker(location);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A NamedCommand tagged requestGeocodingPermission with SkipStrategy. hidePriceHint therefore
     * reaches only attached views.
     */
    @Override
    public final void hidePriceHint() {
        NamedCommand command = new NamedCommand("requestGeocodingPermission", 4, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hidePriceHint();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command is tagged showAlertInDebtDialog and uses SkipStrategy, whereas hideBonusBadge is
     * queued with AddToEndSingleTagStrategy. A later view replays a hide but never a show.
     */
    @Override
    public final void showBonusBadge() {
        NamedCommand command = new NamedCommand("showAlertInDebtDialog", 10, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showBonusBadge();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setAddressCountLabel(int direction, String count) {
        // DestinationAddressesCommand takes the String before the int, then 1. Each view still
        // receives direction first.
        DestinationAddressesCommand command = new DestinationAddressesCommand(count, direction, 1);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setAddressCountLabel(direction, count);
        }

        viewCommands.afterApply(command);
    }

    /**
     * setDepartureLabel uses StringViewCommand with 26. The value is forwarded unchanged.
     */
    @Override
    public final void setDepartureLabel(String value) {
        StringViewCommand command = new StringViewCommand(value, 26);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setDepartureLabel(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hiding a car marker passes 9 to CarMarkerCommand.
     */
    @Override
    public final void hideCarMarker(Marker marker) {
        CarMarkerCommand command = new CarMarkerCommand(marker, 9);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hideCarMarker(marker);
        }

        viewCommands.afterApply(command);
    }

    /**
     * setOrderTime passes 29, the highest int among the StringViewCommand users.
     */
    @Override
    public final void setOrderTime(String title) {
        StringViewCommand command = new StringViewCommand(title, 29);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.setOrderTime(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A NamedCommand tagged showNotEnoughMoney with SkipStrategy. hideMapLoading is not replayed
     * to views that attach later.
     */
    @Override
    public final void hideMapLoading() {
        NamedCommand command = new NamedCommand("showNotEnoughMoney", 15, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hideMapLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This uses the same strategy as clearAddresses but a different tag (showAddAddressIcon versus
     * hideAddAddressIcon). Both can therefore sit in the queue at once and replay in the order of
     * their latest calls.
     */
    @Override
    public final void clearAddressCity() {
        // showAddAddressIcon is kept with AddToEndSingleTagStrategy. A view that attaches later still
        // gets the latest state of the add-address icon.
        NamedCommand command = new NamedCommand("showAddAddressIcon", 9, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.clearAddressCity();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showNoServiceZone() {
        NamedCommand command = new NamedCommand("showNoServiceZone", 14, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showNoServiceZone();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only this method builds a command with the hideCurrentLocationMarker tag, so only its own
     * repeats replace the queued entry.
     */
    @Override
    public final void hideCurrentLocationMarker() {
        // This command is built with AddToEndSingleTagStrategy, so a marker hidden while no view is
        // attached stays hidden when a view attaches.
        NamedCommand command = new NamedCommand("hideCurrentLocationMarker", 0, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hideCurrentLocationMarker();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideRouteInfo() {
        // The tag is hideRouteInfo under AddToEndSingleTagStrategy, with 30. Repeated calls leave
        // a single queued entry for views that attach later.
        NamedCommand command = new NamedCommand("hideRouteInfo", 30, AddToEndSingleTagStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.hideRouteInfo();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showSendOrderText() {
        // A NamedCommand tagged showSendOrderText with SkipStrategy and 31. It is delivered only
        // to currently attached views.
        NamedCommand command = new NamedCommand("showSendOrderText", 31, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showSendOrderText();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showPriceChangeDialog() {
        // SkipStrategy means a dialog requested while detached is dropped rather than shown on
        // reattach. The dialog therefore never appears from a replay.
        NamedCommand command = new NamedCommand("showPriceChangeDialog", 32, SkipStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            OrderCreationMapView view = (OrderCreationMapView) iterator.next();
            view.showPriceChangeDialog();
        }

        viewCommands.afterApply(command);
    }
}
