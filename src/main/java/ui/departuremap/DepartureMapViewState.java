/*
 * Records every DepartureMapView call as a Moxy view command and forwards it to each attached
 * view, so a presenter can call the view before one exists or while it is detached. Each method
 * builds a command, hands it to viewCommands.beforeApply so its strategy can queue, replace or
 * ignore it, then, only if a view is attached, calls the same method with the same arguments on
 * every view and finishes with afterApply. With no view attached the view method is not called at
 * all, and whether the call is replayed on a later attach depends only on the command's strategy.
 * Calls named with SkipStrategy, OneExecutionStateStrategy or AddToEndSingleTagStrategy show it
 * here; the typed command classes set theirs internally.
 */
package ui.departuremap;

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
import app.map.commands.PinPositionCommand;
import app.map.commands.RestoreMapPositionCommand;
import app.map.commands.RoutePolylineCommand;

import app.mvp.collection.UpdateAddressesCommand;

import app.orderCreation.listeners.UpdatePinCommand;

import app.ui.callbacks.Address2;

import app.viewcommands.MethodCommand;

import app.textcommands.StringCommand;

import android.location.Location;

import com.gartebex.models.ui.CustomMarkerModel;
import com.gartebex.models.ui.Driver;
import com.gartebex.models.ui.GpsPosition;
import com.gartebex.models.ui.Marker;
import com.gartebex.models.ui.PickupPointBubble;
import com.gartebex.models.ui.PickupPointMarker;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Extends MvpViewState, which supplies the views collection, the viewCommands queue and hasNotView
 * that every method below relies on, and implements the view interface so presenters can call it
 * in place of a real view.
 */
public final class DepartureMapViewState extends MvpViewState<DepartureMapView> implements DepartureMapView {
    @Override
    public final void hideToolbar() {
        MethodCommand command;
        // AddToEndSingleTagStrategy drops any earlier queued command with the same tag and appends
        // this one. Repeated hide or show calls therefore leave one entry, not a growing history.
        command = new MethodCommand("hideToolbar", 14, AddToEndSingleTagStrategy.class);
        // beforeApply runs before any view is touched, so the queue already reflects this call
        // even when the loop below is skipped.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached; then both the loop and afterApply are
        // skipped, and the only trace of the call is whatever beforeApply kept.
        if (!this.hasNotView()) {
            // Every attached view gets the call, in the collection's iteration order, so with two
            // views attached the method runs twice.
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                // The iterator is raw, so each element is cast back to the view interface before
                // the call.
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hideToolbar();
            }

            // afterApply runs once, after all views, so the strategy can drop the command from the
            // queue once it has been applied.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void addFlagMarker(CustomMarkerModel model) {
        FlagMarkerCommand command;
        // The replay rule for a flag marker is set inside FlagMarkerCommand, not here; only the
        // model and a number are passed to it.
        command = new FlagMarkerCommand(model, 4);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.addFlagMarker(model);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void removePickupPointBubbleMarker(PickupPointBubble bubble) {
        PickupPointBubbleCommand command;
        // PickupPointBubbleCommand also backs add, show and hide-with-animation bubble calls,
        // which differ only in the number passed (16, 19 and 17 against 18 here), so changing that
        // class changes all four.
        command = new PickupPointBubbleCommand(bubble, 18);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.removePickupPointBubbleMarker(bubble);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showLocationButton() {
        MethodCommand command;
        // Paired with hideLocationButton. Both use AddToEndSingleTagStrategy under different tags, so
        // after a replay both may be applied, and their relative order decides which one wins.
        command = new MethodCommand("showLocationButton", 28, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showLocationButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void restoreMapLocationAndZoomLevel(Location startLocation, Location endLocation, double cameraSpend) {
        RestoreMapPositionCommand command;
        // Both locations and cameraSpend are stored in the command, so a replay is built from the
        // values given in this call, not from later camera state.
        command = new RestoreMapPositionCommand(startLocation, endLocation, cameraSpend, 4);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.restoreMapLocationAndZoomLevel(startLocation, endLocation, cameraSpend);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void removePickupPointMarker(PickupPointMarker marker) {
        PickupPointMarkerCommand command;
        // PickupPointMarkerCommand is shared with hide, add, show and smoothMoveToPickupPoint;
        // this call is set apart only by the number 22.
        command = new PickupPointMarkerCommand(marker, 22);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.removePickupPointMarker(marker);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void moveMapToPointInSearchOnMapScreen(Location value) {
        LocationMarkerCommand command;
        // Uses LocationMarkerCommand, the same class as moveMapToPoint, showCurrentLocationMarker
        // and updatePositionOfCurrentLocationMarker, distinguished by the number 17.
        command = new LocationMarkerCommand(value, 17);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.moveMapToPointInSearchOnMapScreen(value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void updatePositionOfCurrentLocationMarker(Location location) {
        LocationMarkerCommand command;
        // The location is not checked here; a null value goes unchanged into the command and to
        // each view.
        command = new LocationMarkerCommand(location, 19);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.updatePositionOfCurrentLocationMarker(location);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void updatePin(Address2 address) {
        UpdatePinCommand command;
        // The Address2 is forwarded as received; any null handling is left to UpdatePinCommand and
        // the views.
        command = new UpdatePinCommand(address, 1);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.updatePin(address);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void addPickupPointBubbleMarker(PickupPointBubble pickupPointBubble) {
        PickupPointBubbleCommand command;
        // Adding and later removing the same bubble are two separate commands, so what a
        // reattached view sees depends on how PickupPointBubbleCommand queues them.
        command = new PickupPointBubbleCommand(pickupPointBubble, 16);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.addPickupPointBubbleMarker(pickupPointBubble);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void setOrderDelayMenuStatus(boolean value) {
        BooleanStateCommand command;
        // BooleanStateCommand carries only the flag; the same class serves isEnabledClickable,
        // toggleToolbar and initToolbar with other numbers.
        command = new BooleanStateCommand(value, 20);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.setOrderDelayMenuStatus(value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideLayoutAddress() {
        MethodCommand command;
        // Paired with showLayoutAddress; both are AddToEndSingleTagStrategy method commands, so
        // each may keep one queued entry and their order in the queue decides the state after a
        // replay.
        command = new MethodCommand("hideLayoutAddress", 11, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hideLayoutAddress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void setYandexTileSource() {
        MethodCommand command;
        // SkipStrategy keeps nothing in the queue: if no view is attached at this moment the tile
        // source change is lost, and a view attaching later never receives it.
        command = new MethodCommand("setYandexTileSource", 23, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.setYandexTileSource();
            }

            // SkipStrategy queued nothing in beforeApply, so this afterApply leaves the queue
            // unchanged.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showPickupPointBubbleMarker(PickupPointBubble bubble) {
        PickupPointBubbleCommand command;
        // Same command class as removePickupPointBubbleMarker, set apart by the number 19, so show
        // and remove calls on one bubble reach the views as separate commands.
        command = new PickupPointBubbleCommand(bubble, 19);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showPickupPointBubbleMarker(bubble);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void addDriverMarker(Driver driver, boolean smoothMovement) {
        DriverMarkerCommand command;
        // smoothMovement is stored with the driver, so a replayed call passes the same flag as the
        // live one.
        command = new DriverMarkerCommand(driver, smoothMovement, 4);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.addDriverMarker(driver, smoothMovement);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void cameraZoomPlus() {
        MethodCommand command;
        // cameraZoomPlus under AddToEndSingleTagStrategy keeps only the latest zoom-in for replay.
        // Several zoom-ins in a row replay as one step, not many.
        command = new MethodCommand("cameraZoomPlus", 4, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.cameraZoomPlus();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void moveMapToPoint(Location location) {
        LocationMarkerCommand command;
        // Each call builds a new command; attached views see every location in call order, while
        // replay keeps only what LocationMarkerCommand's strategy allows.
        command = new LocationMarkerCommand(location, 16);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.moveMapToPoint(location);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void restoreCopyright() {
        MethodCommand command;
        // OneExecutionStateStrategy queues the command in beforeApply and removes it in
        // afterApply. With a view attached it runs once at once; with none it waits and runs once
        // on the next attach.
        command = new MethodCommand("restoreCopyright", 21, OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.restoreCopyright();
            }

            // Removing the command here is what stops restoreCopyright from running a second time
            // when a view reattaches.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showToolbarRegistration() {
        NamedViewCommand command;
        // Built as a NamedViewCommand, while hideToolbarRegistration uses MethodCommand; both
        // select AddToEndSingleTagStrategy, so any gap in how they replay comes from the two
        // command classes.
        command = new NamedViewCommand("showToolbarRegistration", 1, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showToolbarRegistration();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hidePickupPointMarker(PickupPointMarker marker) {
        PickupPointMarkerCommand command;
        // hidePickupPointMarker passes the marker unchanged; the number 21 is what separates this
        // command from the other PickupPointMarkerCommand calls.
        command = new PickupPointMarkerCommand(marker, 21);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hidePickupPointMarker(marker);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void addPickupPointMarker(PickupPointMarker marker) {
        PickupPointMarkerCommand command;
        // Each add creates a new command; whether repeated adds of different markers all survive
        // for replay is decided by PickupPointMarkerCommand.
        command = new PickupPointMarkerCommand(marker, 20);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.addPickupPointMarker(marker);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void removeRoute() {
        MethodCommand command;
        // SkipStrategy does not touch the queue, so a removal made while detached is not
        // remembered and cancels nothing queued for replay by showRoute or showRoutePolyline.
        command = new MethodCommand("removeRoute", 18, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.removeRoute();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showMessage(String value) {
        StringCommand command;
        // StringCommand also backs updatePinAddress and showRoute; the text, null or empty
        // included, is passed to the views unchanged.
        command = new StringCommand(value, 22);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showMessage(value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void setYCentrePaddingByDp(float zoom) {
        PaddingCommand command;
        // The float goes into PaddingCommand, the same class as setCopyrightOverlayPaddingBottom,
        // with the number 9 against 8 there.
        command = new PaddingCommand(zoom, 9);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.setYCentrePaddingByDp(zoom);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void addPolylinePosition(int index, float bearing, GpsPosition position) {
        AddPolylinePositionCommand command;
        // index, bearing and position go into the command in the same order as this method's
        // parameters.
        command = new AddPolylinePositionCommand(index, bearing, position, 4);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.addPolylinePosition(index, bearing, position);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void addCarMarker(Marker marker) {
        CarMarkerCommand command;
        // CarMarkerCommand is shared by add, hide, show and remove car-marker calls, which differ
        // only by the number passed.
        command = new CarMarkerCommand(marker, 16);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.addCarMarker(marker);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void cameraZoomMinus() {
        MethodCommand command;
        // Same AddToEndSingleTagStrategy as cameraZoomPlus; whether a zoom-out replaces a queued
        // zoom-in depends on whether MethodCommand gives the two the same tag.
        command = new MethodCommand("cameraZoomMinus", 3, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.cameraZoomMinus();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void smoothMoveToPickupPoint(PickupPointMarker marker) {
        PickupPointMarkerCommand command;
        // Number 24 sets this apart from the other PickupPointMarkerCommand uses; the marker
        // reaches the views unchanged.
        command = new PickupPointMarkerCommand(marker, 24);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.smoothMoveToPickupPoint(marker);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void unlockAcceptAndNavigationButtons() {
        NamedViewCommand command;
        // Counterpart of lockAcceptAndNavigationButtons, which is a MethodCommand rather than a
        // NamedViewCommand; both select AddToEndSingleTagStrategy.
        command = new NamedViewCommand("unlockAcceptAndNavigationButtons", 2, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.unlockAcceptAndNavigationButtons();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideFooter() {
        MethodCommand command;
        // hideFooter and showFooter each use AddToEndSingleTagStrategy, so after a reattach the
        // footer state follows whichever of them ends up later in the queue.
        command = new MethodCommand("hideFooter", 10, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hideFooter();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void addMarkersCircleAddress(GpsPosition position, int index) {
        MarkersCircleAddressCommand command;
        // The command constructor takes index before position, the reverse of this method's
        // parameter order; the view call below keeps the method's order.
        command = new MarkersCircleAddressCommand(index, position, 4);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.addMarkersCircleAddress(position, index);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void updateDriverPosition(List points) {
        UpdateAddressesCommand command;
        // Uses UpdateAddressesCommand, the same class as showMyAddresses. This method makes no
        // copy of the raw list: the same reference goes to the command and to every view.
        command = new UpdateAddressesCommand(points, 3);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.updateDriverPosition(points);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showPickupPointMarker(PickupPointMarker pickupPointMarker) {
        PickupPointMarkerCommand command;
        // Number 23 separates this from the hide, add, remove and smooth-move calls built on the
        // same command class.
        command = new PickupPointMarkerCommand(pickupPointMarker, 23);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showPickupPointMarker(pickupPointMarker);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showRoutePolyline(List points, float padding) {
        RoutePolylineCommand command;
        // RoutePolylineCommand takes a number first, then padding, then points; setAutoZoom builds
        // the same class with 8 instead of 9.
        command = new RoutePolylineCommand(9, padding, points);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showRoutePolyline(points, padding);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showMyAddresses(List points) {
        UpdateAddressesCommand command;
        // Same command class as updateDriverPosition with the number 2 against 3; the list is
        // forwarded unchanged.
        command = new UpdateAddressesCommand(points, 2);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showMyAddresses(points);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void isEnabledClickable(boolean isLoading) {
        BooleanStateCommand command;
        // The flag is named isLoading but is forwarded as is; no inversion happens between this
        // call and the view.
        command = new BooleanStateCommand(isLoading, 19);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.isEnabledClickable(isLoading);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void setDefaultTileSource() {
        MethodCommand command;
        // Like setYandexTileSource this uses SkipStrategy, so neither tile choice is replayed to a
        // view that attaches later.
        command = new MethodCommand("setDefaultTileSource", 22, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.setDefaultTileSource();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showLayoutAddress() {
        MethodCommand command;
        // Counterpart of hideLayoutAddress; a show called while detached can be replayed on attach
        // because AddToEndSingleTagStrategy keeps it queued.
        command = new MethodCommand("showLayoutAddress", 27, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showLayoutAddress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showContent() {
        MethodCommand command;
        // Under SkipStrategy a showContent call made before any view attaches is dropped; a later
        // view never receives it from this queue.
        command = new MethodCommand("showContent", 24, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showContent();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void removeCarMarker(Marker marker) {
        CarMarkerCommand command;
        // Remove uses the number 18 on CarMarkerCommand; what it does to a queued add for the same
        // marker is decided by that class.
        command = new CarMarkerCommand(marker, 18);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.removeCarMarker(marker);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void toggleToolbar(boolean value) {
        BooleanStateCommand command;
        // The toolbar flag is forwarded unchanged; showToolbar and hideToolbar are separate
        // commands that this call does not remove from the queue here.
        command = new BooleanStateCommand(value, 21);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.toggleToolbar(value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void setAutoZoom(List points, float padding) {
        RoutePolylineCommand command;
        // Same command class and argument order as showRoutePolyline; only the leading number
        // differs.
        command = new RoutePolylineCommand(8, padding, points);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.setAutoZoom(points, padding);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideMessage() {
        MethodCommand command;
        // Under AddToEndSingleTagStrategy only commands sharing this command's tag are replaced;
        // the latest hideMessage stays queued.
        command = new MethodCommand("hideMessage", 13, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hideMessage();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void updatePinAddress(String value) {
        StringCommand command;
        // Shares StringCommand with showMessage and showRoute; the number 21 is the only
        // difference in how the command is built.
        command = new StringCommand(value, 21);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.updatePinAddress(value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void lockAcceptAndNavigationButtons() {
        MethodCommand command;
        // Only the latest lock stays queued under its tag, so repeated locks do not stack up for
        // replay.
        command = new MethodCommand("lockAcceptAndNavigationButtons", 16, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.lockAcceptAndNavigationButtons();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void requestGpsPermission() {
        MethodCommand command;
        // SkipStrategy keeps a permission request from being replayed each time a view reattaches,
        // for example after rotation; a request made with no view attached is lost.
        command = new MethodCommand("requestGpsPermission", 20, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.requestGpsPermission();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hidePickupPointBubbleMarkerWithAnim(PickupPointBubble bubble) {
        PickupPointBubbleCommand command;
        // The bubble is forwarded unchanged; the animation itself happens in the view, not in this
        // state.
        command = new PickupPointBubbleCommand(bubble, 17);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hidePickupPointBubbleMarkerWithAnim(bubble);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void setCopyrightOverlayPaddingBottom(float padding) {
        PaddingCommand command;
        // Shares PaddingCommand with setYCentrePaddingByDp; the padding value is forwarded
        // unchanged.
        command = new PaddingCommand(padding, 8);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.setCopyrightOverlayPaddingBottom(padding);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void disableMyLocationButton() {
        MethodCommand command;
        // SkipStrategy, as is enableMyLocationButton, so the button's enabled state is not
        // restored from this queue when a view reattaches.
        command = new MethodCommand("disableMyLocationButton", 6, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.disableMyLocationButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void updatePinPosition(int index, int point) {
        PinPositionCommand command;
        // Both ints go into PinPositionCommand in parameter order and reach each view in that same
        // order.
        command = new PinPositionCommand(index, point, 2);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.updatePinPosition(index, point);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showRoute(String value) {
        StringCommand command;
        // The route string is forwarded as is; parsing it, if any, is left to the views.
        command = new StringCommand(value, 23);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showRoute(value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showCarMarker(Marker marker) {
        CarMarkerCommand command;
        // Number 19 on CarMarkerCommand; the marker is forwarded unchanged.
        command = new CarMarkerCommand(marker, 19);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showCarMarker(marker);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showFooter() {
        MethodCommand command;
        // A show called while detached stays queued under AddToEndSingleTagStrategy and is applied
        // when a view attaches.
        command = new MethodCommand("showFooter", 26, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showFooter();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideLocationButton() {
        MethodCommand command;
        // Counterpart of showLocationButton; a hide queued after a show is applied after it during
        // replay.
        command = new MethodCommand("hideLocationButton", 12, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hideLocationButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void clearMap() {
        MethodCommand command;
        // OneExecutionStateStrategy: a clear requested while detached runs once on the next
        // attach. Replay follows queue order, so commands queued after it are applied after the
        // clear.
        command = new MethodCommand("clearMap", 5, OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.clearMap();
            }

            // Dropping the command here means a view that reattaches later is not cleared again by
            // an earlier clearMap.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideToolbarRegistration() {
        MethodCommand command;
        // A plain MethodCommand, unlike showToolbarRegistration; only its latest entry stays
        // queued under its tag.
        command = new MethodCommand("hideToolbarRegistration", 15, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hideToolbarRegistration();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void enableMyLocationButton() {
        MethodCommand command;
        // SkipStrategy: an enable issued with no view attached is not delivered later.
        command = new MethodCommand("enableMyLocationButton", 7, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.enableMyLocationButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showCurrentLocationMarker(Location location) {
        LocationMarkerCommand command;
        // Number 18 on LocationMarkerCommand; the location, null included, is forwarded unchanged.
        command = new LocationMarkerCommand(location, 18);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showCurrentLocationMarker(location);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void requestGeocodingPermission() {
        MethodCommand command;
        // Same SkipStrategy as requestGpsPermission, so the request reaches only views attached at
        // this moment.
        command = new MethodCommand("requestGeocodingPermission", 19, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.requestGeocodingPermission();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showDrivers() {
        MethodCommand command;
        // Paired with hideDrivers; whichever of the two is later in the queue decides driver
        // visibility after a reattach.
        command = new MethodCommand("showDrivers", 25, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showDrivers();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideCarMarker(Marker marker) {
        CarMarkerCommand command;
        // Number 17 on CarMarkerCommand separates hiding a car marker from removing it (18).
        command = new CarMarkerCommand(marker, 17);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hideCarMarker(marker);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideDrivers() {
        MethodCommand command;
        // Only the latest hideDrivers stays queued under its tag.
        command = new MethodCommand("hideDrivers", 9, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hideDrivers();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void openDrawer() {
        MethodCommand command;
        // SkipStrategy: opening the drawer is never replayed, so a reattached view does not reopen
        // it on its own.
        command = new MethodCommand("openDrawer", 17, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.openDrawer();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void initToolbar(boolean value) {
        BooleanStateCommand command;
        // Number 18 on BooleanStateCommand; the flag is forwarded unchanged.
        command = new BooleanStateCommand(value, 18);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.initToolbar(value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showNoServiceZone() {
        MethodCommand command;
        // SkipStrategy: a no-service-zone notice given while no view is attached is lost.
        command = new MethodCommand("showNoServiceZone", 29, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showNoServiceZone();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideCurrentLocationMarker() {
        MethodCommand command;
        // Takes no location, unlike showCurrentLocationMarker, so it is a plain MethodCommand;
        // only its latest entry stays queued under its tag.
        command = new MethodCommand("hideCurrentLocationMarker", 8, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.hideCurrentLocationMarker();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showToolbar() {
        NamedViewCommand command;
        // NamedViewCommand with AddToEndSingleTagStrategy. Only the latest showToolbar stays queued,
        // alongside any hideToolbar entry under its own tag.
        command = new NamedViewCommand("showToolbar", 0, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        // As in every method, the view is called only when attached; otherwise the queued command
        // is the only record of this call.
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DepartureMapView it = (DepartureMapView) iterator.next();
                it.showToolbar();
            }

            this.viewCommands.afterApply(command);
        }
    }
}
