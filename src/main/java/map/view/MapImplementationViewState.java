/*
 * Moxy view state for the map screen; it implements the map view interface so a presenter can call
 * it whether or not a real view is attached. Each method wraps its arguments in a command and
 * passes it to viewCommands.beforeApply, so the command's strategy can queue it. If no view is
 * attached, the method returns early. Otherwise it forwards the same call to every attached view,
 * then calls afterApply. The shared state is the inherited command queue and the collection of
 * attached views. What survives for replay to a later view depends on each command's strategy, not
 * on this class.
 */
package map.view;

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

import android.location.Location;

import com.gartebex.models.ui.CustomMarkerModel;
import com.gartebex.models.ui.Driver;
import com.gartebex.models.ui.GpsPosition;
import com.gartebex.models.ui.Marker;
import com.gartebex.models.ui.PickupPointBubble;
import com.gartebex.models.ui.PickupPointMarker;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.textcommands.StringCommand;

import ui.departuremap.NamedViewCommand;

/**
 * As a concrete class it must implement every method of the map view interface. Each method
 * follows the same order: queue, check for a view, forward, then afterApply.
 */
public final class MapImplementationViewState extends MvpViewState implements MapImplementationView {

    /**
     * The command keeps the marker model, so the same call can be replayed to a view that attaches
     * later if the command's strategy queued it.
     */
    @Override
    public final void addFlagMarker(CustomMarkerModel customMarkerModel) {
        FlagMarkerCommand flagMarkerCommand = new FlagMarkerCommand(customMarkerModel, 5);
        this.viewCommands.beforeApply(flagMarkerCommand);
        // Returning here also skips afterApply. For a queued command, the strategy's
        // after-execution step then happens only when the queue is replayed to a view.
        if (hasNotView()) {
            return;
        }
        // views may hold several attached views. Each one receives the same marker model and adds
        // its own flag.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).addFlagMarker(customMarkerModel);
        }
        // afterApply lets the strategy trim the queue now that the command has run, for example by
        // dropping a one-shot command.
        this.viewCommands.afterApply(flagMarkerCommand);
    }

    /**
     * PickupPointBubbleCommand backs four methods here: add, show, hide with animation and remove,
     * built with 20, 23, 21 and 22 respectively. Only that int and the bubble differ between them.
     */
    @Override
    public final void removePickupPointBubbleMarker(PickupPointBubble pickupPointBubble) {
        PickupPointBubbleCommand pickupPointBubbleCommand = new PickupPointBubbleCommand(pickupPointBubble, 22);
        this.viewCommands.beforeApply(pickupPointBubbleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).removePickupPointBubbleMarker(pickupPointBubble);
        }
        this.viewCommands.afterApply(pickupPointBubbleCommand);
    }

    /**
     * Both locations and the double are recorded in the command and forwarded to each view in the
     * order they were passed.
     */
    @Override
    public final void restoreMapLocationAndZoomLevel(Location location, Location location2, double value) {
        RestoreMapPositionCommand restoreMapPositionCommand = new RestoreMapPositionCommand(location, location2, value, 5);
        this.viewCommands.beforeApply(restoreMapPositionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).restoreMapLocationAndZoomLevel(location, location2, value);
        }
        this.viewCommands.afterApply(restoreMapPositionCommand);
    }

    /**
     * PickupPointMarkerCommand likewise backs add, hide, remove, show and smoothMoveToPickupPoint,
     * each built with its own int from 25 to 29.
     */
    @Override
    public final void removePickupPointMarker(PickupPointMarker pickupPointMarker) {
        PickupPointMarkerCommand pickupPointMarkerCommand = new PickupPointMarkerCommand(pickupPointMarker, 27);
        this.viewCommands.beforeApply(pickupPointMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).removePickupPointMarker(pickupPointMarker);
        }
        this.viewCommands.afterApply(pickupPointMarkerCommand);
    }

    /**
     * LocationMarkerCommand backs this method, moveMapToPoint, showCurrentLocationMarker and
     * updatePositionOfCurrentLocationMarker. The Location passed here is the one a later view
     * receives on replay, if the command is queued.
     */
    @Override
    public final void moveMapToPointInSearchOnMapScreen(Location location) {
        LocationMarkerCommand locationMarkerCommand = new LocationMarkerCommand(location, 21);
        this.viewCommands.beforeApply(locationMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).moveMapToPointInSearchOnMapScreen(location);
        }
        this.viewCommands.afterApply(locationMarkerCommand);
    }

    /**
     * Each call builds a new command. How many position updates pile up in the queue while no view
     * is attached is therefore decided by LocationMarkerCommand's strategy, not here.
     */
    @Override
    public final void updatePositionOfCurrentLocationMarker(Location location) {
        LocationMarkerCommand locationMarkerCommand = new LocationMarkerCommand(location, 23);
        this.viewCommands.beforeApply(locationMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).updatePositionOfCurrentLocationMarker(location);
        }
        this.viewCommands.afterApply(locationMarkerCommand);
    }

    /**
     * Adding, showing and hiding a bubble reach attached views in the order the presenter calls
     * them, because forwarding happens synchronously inside each call.
     */
    @Override
    public final void addPickupPointBubbleMarker(PickupPointBubble pickupPointBubble) {
        PickupPointBubbleCommand pickupPointBubbleCommand = new PickupPointBubbleCommand(pickupPointBubble, 20);
        this.viewCommands.beforeApply(pickupPointBubbleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).addPickupPointBubbleMarker(pickupPointBubble);
        }
        this.viewCommands.afterApply(pickupPointBubbleCommand);
    }

    /**
     * The flag is a primitive captured at call time, so a replay delivers the value from this
     * call, not any later state.
     */
    @Override
    public final void setOrderDelayMenuStatus(boolean visible) {
        BooleanStateCommand booleanStateCommand = new BooleanStateCommand(visible, 24);
        this.viewCommands.beforeApply(booleanStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).setOrderDelayMenuStatus(visible);
        }
        this.viewCommands.afterApply(booleanStateCommand);
    }

    /**
     * SkipStrategy keeps nothing in the queue. A tile-source switch made while no view is attached
     * is therefore lost, and a view attached later never receives it.
     */
    @Override
    public final void setYandexTileSource() {
        NamedViewCommand namedViewCommand = new NamedViewCommand("setYandexTileSource", 27, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).setYandexTileSource();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    /**
     * Whether a queued show survives a later hide or remove of the same bubble is up to
     * PickupPointBubbleCommand's strategy; this method only records the call and forwards it.
     */
    @Override
    public final void showPickupPointBubbleMarker(PickupPointBubble pickupPointBubble) {
        PickupPointBubbleCommand pickupPointBubbleCommand = new PickupPointBubbleCommand(pickupPointBubble, 23);
        this.viewCommands.beforeApply(pickupPointBubbleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).showPickupPointBubbleMarker(pickupPointBubble);
        }
        this.viewCommands.afterApply(pickupPointBubbleCommand);
    }

    /**
     * The driver and the flag travel together in one command, so a replay cannot deliver one
     * without the other.
     */
    @Override
    public final void addDriverMarker(Driver driver, boolean flag) {
        DriverMarkerCommand driverMarkerCommand = new DriverMarkerCommand(driver, flag, 5);
        this.viewCommands.beforeApply(driverMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).addDriverMarker(driver, flag);
        }
        this.viewCommands.afterApply(driverMarkerCommand);
    }

    @Override
    public final void cameraZoomPlus() {
        // AddToEndSingleTagStrategy keeps one pending instance, so repeated zooms replay once rather
        // than each time.
        NamedViewCommand namedViewCommand = new NamedViewCommand("cameraZoomPlus", 21, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        // Even without a view, beforeApply has already queued the zoom, so it is applied when the
        // next view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).cameraZoomPlus();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    /**
     * Same command class as moveMapToPointInSearchOnMapScreen, built with 20 instead of 21.
     */
    @Override
    public final void moveMapToPoint(Location location) {
        LocationMarkerCommand locationMarkerCommand = new LocationMarkerCommand(location, 20);
        this.viewCommands.beforeApply(locationMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).moveMapToPoint(location);
        }
        this.viewCommands.afterApply(locationMarkerCommand);
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and drops it in afterApply, so
     * it runs exactly once: immediately if a view is attached, otherwise at the next view's
     * replay.
     */
    @Override
    public final void restoreCopyright() {
        NamedViewCommand namedViewCommand = new NamedViewCommand("restoreCopyright", 25, OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).restoreCopyright();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    /**
     * Hide and show are separate commands from add and remove, so a queued hide is replayed as a
     * hide, not as a removal.
     */
    @Override
    public final void hidePickupPointMarker(PickupPointMarker pickupPointMarker) {
        PickupPointMarkerCommand pickupPointMarkerCommand = new PickupPointMarkerCommand(pickupPointMarker, 26);
        this.viewCommands.beforeApply(pickupPointMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).hidePickupPointMarker(pickupPointMarker);
        }
        this.viewCommands.afterApply(pickupPointMarkerCommand);
    }

    /**
     * Add, show, hide and remove for one marker are four separate commands, and each attached view
     * receives them in call order.
     */
    @Override
    public final void addPickupPointMarker(PickupPointMarker pickupPointMarker) {
        PickupPointMarkerCommand pickupPointMarkerCommand = new PickupPointMarkerCommand(pickupPointMarker, 25);
        this.viewCommands.beforeApply(pickupPointMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).addPickupPointMarker(pickupPointMarker);
        }
        this.viewCommands.afterApply(pickupPointMarkerCommand);
    }

    /**
     * SkipStrategy leaves the queue untouched. This removal therefore does not reach a view
     * attached later, and it does not cancel a route command already queued for replay.
     */
    @Override
    public final void removeRoute() {
        NamedViewCommand namedViewCommand = new NamedViewCommand("removeRoute", 24, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).removeRoute();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    /**
     * The route string is handed unchanged to each view; StringCommand's strategy decides whether
     * it is replayed later.
     */
    @Override
    public final void showRoute(String route) {
        StringCommand stringCommand = new StringCommand(route, 27);
        this.viewCommands.beforeApply(stringCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).showRoute(route);
        }
        this.viewCommands.afterApply(stringCommand);
    }

    /**
     * The parameter named zoom is the value that gets forwarded. PaddingCommand is shared with
     * setCopyrightOverlayPaddingBottom, built with 12 here and 11 there.
     */
    @Override
    public final void setYCentrePaddingByDp(float zoom) {
        PaddingCommand paddingCommand = new PaddingCommand(zoom, 12);
        this.viewCommands.beforeApply(paddingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).setYCentrePaddingByDp(zoom);
        }
        this.viewCommands.afterApply(paddingCommand);
    }

    /**
     * Index, float and position go into the command in the method's own parameter order and reach
     * each view unchanged.
     */
    @Override
    public final void addPolylinePosition(int index, float value, GpsPosition gpsPosition) {
        AddPolylinePositionCommand addPolylinePositionCommand = new AddPolylinePositionCommand(index, value, gpsPosition, 5);
        this.viewCommands.beforeApply(addPolylinePositionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).addPolylinePosition(index, value, gpsPosition);
        }
        this.viewCommands.afterApply(addPolylinePositionCommand);
    }

    /**
     * CarMarkerCommand backs add, hide, remove and show, built with 20, 21, 22 and 23
     * respectively. In each of them the Marker is the only argument forwarded.
     */
    @Override
    public final void addCarMarker(Marker marker) {
        CarMarkerCommand carMarkerCommand = new CarMarkerCommand(marker, 20);
        this.viewCommands.beforeApply(carMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).addCarMarker(marker);
        }
        this.viewCommands.afterApply(carMarkerCommand);
    }

    /**
     * Uses the same strategy as cameraZoomPlus. Whether a pending minus displaces a pending plus
     * depends on the tags that NamedViewCommand gives them.
     */
    @Override
    public final void cameraZoomMinus() {
        NamedViewCommand namedViewCommand = new NamedViewCommand("cameraZoomMinus", 20, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).cameraZoomMinus();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    /**
     * Uses the marker command class rather than a location one, so the move target is carried as
     * the pickup-point marker itself.
     */
    @Override
    public final void smoothMoveToPickupPoint(PickupPointMarker pickupPointMarker) {
        PickupPointMarkerCommand pickupPointMarkerCommand = new PickupPointMarkerCommand(pickupPointMarker, 29);
        this.viewCommands.beforeApply(pickupPointMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).smoothMoveToPickupPoint(pickupPointMarker);
        }
        this.viewCommands.afterApply(pickupPointMarkerCommand);
    }

    /**
     * The command takes level before gpsPosition, the reverse of this method's parameters; views
     * still receive them in signature order.
     */
    @Override
    public final void addMarkersCircleAddress(GpsPosition gpsPosition, int level) {
        MarkersCircleAddressCommand markersCircleAddressCommand = new MarkersCircleAddressCommand(level, gpsPosition, 5);
        this.viewCommands.beforeApply(markersCircleAddressCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).addMarkersCircleAddress(gpsPosition, level);
        }
        this.viewCommands.afterApply(markersCircleAddressCommand);
    }

    @Override
    public final void showPickupPointMarker(PickupPointMarker pickupPointMarker) {
        PickupPointMarkerCommand pickupPointMarkerCommand = new PickupPointMarkerCommand(pickupPointMarker, 28);
        this.viewCommands.beforeApply(pickupPointMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).showPickupPointMarker(pickupPointMarker);
        }
        this.viewCommands.afterApply(pickupPointMarkerCommand);
    }

    /**
     * RoutePolylineCommand takes the int, then value, then list, while this method and the views
     * take list then value. setAutoZoom builds the same class with 10 instead of 11.
     */
    @Override
    public final void showRoutePolyline(List list, float value) {
        RoutePolylineCommand routePolylineCommand = new RoutePolylineCommand(11, value, list);
        this.viewCommands.beforeApply(routePolylineCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).showRoutePolyline(list, value);
        }
        this.viewCommands.afterApply(routePolylineCommand);
    }

    /**
     * Shares BooleanStateCommand with setOrderDelayMenuStatus, built with 23 here and 24 there.
     * The parameter named visible is the flag each view receives.
     */
    @Override
    public final void isEnabledClickable(boolean visible) {
        BooleanStateCommand booleanStateCommand = new BooleanStateCommand(visible, 23);
        this.viewCommands.beforeApply(booleanStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).isEnabledClickable(visible);
        }
        this.viewCommands.afterApply(booleanStateCommand);
    }

    /**
     * Like the other tile-source method, this call is skipped when no view is attached, so a view
     * attached later gets no tile-source call from it.
     */
    @Override
    public final void setDefaultTileSource() {
        NamedViewCommand namedViewCommand = new NamedViewCommand("setDefaultTileSource", 26, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).setDefaultTileSource();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    /**
     * Not queued, so a view attached after this call does not get showContent from it; the call
     * must be repeated once a view is present.
     */
    @Override
    public final void showContent() {
        NamedViewCommand namedViewCommand = new NamedViewCommand("showContent", 28, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).showContent();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    /**
     * Removal uses the same command class as adding, so its queueing behaviour follows
     * CarMarkerCommand's strategy, the same one that governs all four car-marker calls.
     */
    @Override
    public final void removeCarMarker(Marker marker) {
        CarMarkerCommand carMarkerCommand = new CarMarkerCommand(marker, 22);
        this.viewCommands.beforeApply(carMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).removeCarMarker(marker);
        }
        this.viewCommands.afterApply(carMarkerCommand);
    }

    /**
     * Takes the same list and float as showRoutePolyline and is stored in the same command class.
     */
    @Override
    public final void setAutoZoom(List list, float value) {
        RoutePolylineCommand routePolylineCommand = new RoutePolylineCommand(10, value, list);
        this.viewCommands.beforeApply(routePolylineCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).setAutoZoom(list, value);
        }
        this.viewCommands.afterApply(routePolylineCommand);
    }

    /**
     * Only the view performs the animation; this state records the bubble and forwards it exactly
     * as it does for the non-animated calls.
     */
    @Override
    public final void hidePickupPointBubbleMarkerWithAnim(PickupPointBubble pickupPointBubble) {
        PickupPointBubbleCommand pickupPointBubbleCommand = new PickupPointBubbleCommand(pickupPointBubble, 21);
        this.viewCommands.beforeApply(pickupPointBubbleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).hidePickupPointBubbleMarkerWithAnim(pickupPointBubble);
        }
        this.viewCommands.afterApply(pickupPointBubbleCommand);
    }

    /**
     * The parameter named rotation is the padding value, forwarded to each view unchanged through
     * the shared PaddingCommand.
     */
    @Override
    public final void setCopyrightOverlayPaddingBottom(float rotation) {
        PaddingCommand paddingCommand = new PaddingCommand(rotation, 11);
        this.viewCommands.beforeApply(paddingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).setCopyrightOverlayPaddingBottom(rotation);
        }
        this.viewCommands.afterApply(paddingCommand);
    }

    @Override
    public final void showCarMarker(Marker marker) {
        CarMarkerCommand carMarkerCommand = new CarMarkerCommand(marker, 23);
        this.viewCommands.beforeApply(carMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).showCarMarker(marker);
        }
        this.viewCommands.afterApply(carMarkerCommand);
    }

    /**
     * One-shot, like restoreCopyright. While no view is attached it waits at the end of the queue,
     * so commands queued before it replay first; then it runs once and is removed.
     */
    @Override
    public final void clearMap() {
        NamedViewCommand namedViewCommand = new NamedViewCommand("clearMap", 22, OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).clearMap();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    /**
     * Showing takes a Location, while hideCurrentLocationMarker takes no argument and goes through
     * a named command instead.
     */
    @Override
    public final void showCurrentLocationMarker(Location location) {
        LocationMarkerCommand locationMarkerCommand = new LocationMarkerCommand(location, 22);
        this.viewCommands.beforeApply(locationMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).showCurrentLocationMarker(location);
        }
        this.viewCommands.afterApply(locationMarkerCommand);
    }

    /**
     * Show and hide forward the same Marker, and while a view is attached they reach it in the
     * order these methods are called.
     */
    @Override
    public final void hideCarMarker(Marker marker) {
        CarMarkerCommand carMarkerCommand = new CarMarkerCommand(marker, 21);
        this.viewCommands.beforeApply(carMarkerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).hideCarMarker(marker);
        }
        this.viewCommands.afterApply(carMarkerCommand);
    }

    /**
     * Skipped when no view is attached, so the no-service state must be sent again after a view
     * attaches.
     */
    @Override
    public final void showNoServiceZone() {
        NamedViewCommand namedViewCommand = new NamedViewCommand("showNoServiceZone", 29, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).showNoServiceZone();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    /**
     * Under AddToEndSingleTagStrategy, repeated hides while no view is attached leave a single
     * queued copy at the end of the queue, so it replays after everything queued before it.
     */
    @Override
    public final void hideCurrentLocationMarker() {
        NamedViewCommand namedViewCommand = new NamedViewCommand("hideCurrentLocationMarker", 23, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MapImplementationView) it.next()).hideCurrentLocationMarker();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }
}
