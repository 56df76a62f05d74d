/*
 * Records each call to the order-creation screen's view as a Moxy ViewCommand and passes it on to
 * the attached views, so a view that attaches later can be brought up to date from the stored
 * commands. Every method runs in the same order. It builds a command and hands it to
 * viewCommands.beforeApply, whose strategy stores or skips it. It returns if no view is attached,
 * otherwise calls the same method on each view in views, then calls afterApply. The inherited
 * viewCommands queue and views set are the only shared state. Most methods use dedicated command
 * classes, while the map calls at the end go through applyMapCall, which wraps a lambda in a
 * command tagged with the method name.
 */
package app.orderCreation.listeners;

import android.location.Location;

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
import app.map.commands.PinPositionCommand;
import app.map.commands.RestoreMapPositionCommand;
import app.map.commands.RoutePolylineCommand;
import app.mvp.collection.UpdateAddressesCommand;
import app.slidingmenu.SlidingMenuViewCommand;
import app.ui.callbacks.Address2;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.models.ui.ClientAddress;
import com.gartebex.models.ui.CustomMarkerModel;
import com.gartebex.models.ui.Driver;
import com.gartebex.models.ui.GpsPosition;
import com.gartebex.models.ui.Marker;
import com.gartebex.models.ui.PickupPointBubble;
import com.gartebex.models.ui.PickupPointMarker;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Declares no fields of its own and works only on the inherited views and viewCommands. Because it
 * implements OneScreenOrderCreationView, callers can invoke it exactly as they would a view,
 * without checking whether one is attached at the moment.
 */
public final class OneScreenOrderCreationViewState
        extends MvpViewState
        implements OneScreenOrderCreationView {
    @Override
    public final void showMessage2(String str) {
        // StringViewCommand serves seven string methods here: showMessage2, showTitle, showError2,
        // showSnackbar, showNotice, showMessage and showError. They differ only in the trailing
        // int, which is 17 in this method. The command's strategy is chosen inside that class, so
        // whether a message is replayed after reattach is decided there, not here.
        StringViewCommand command = new StringViewCommand(str, 17);
        // beforeApply runs first and runs even when no view is attached, so the strategy can place
        // the command in the replay queue. A view that attaches later is then restored from that
        // queue rather than from this call.
        this.viewCommands.beforeApply(command);
        // With no attached view the method returns before afterApply. For a strategy that removes
        // a command in afterApply, such as OneExecutionStateStrategy, the command therefore stays
        // queued until a view attaches and runs it.
        if (this.hasNotView()) {
            return;
        }
        // views is iterated as Objects and each element is cast, so an attached view of another
        // type would throw ClassCastException here, and afterApply would not run.
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showMessage2(str);
        }
        // afterApply is reached only after all attached views have received the call, which lets a
        // strategy drop a command once it has been executed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showCustomMarker(CustomMarkerModel customMarkerModel) {
        // FlagMarkerCommand with 1 wraps the marker model. addFlagMarker further down takes the
        // same CustomMarkerModel type but is queued through applyMapCall under its own tag, so the
        // two calls never replace each other in the queue.
        FlagMarkerCommand command = new FlagMarkerCommand(customMarkerModel, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showCustomMarker(customMarkerModel);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideAddAddressIcon() {
        // SlidingMenuViewCommand takes the method name, an int and an explicit strategy class.
        // AddToEndSingleTagStrategy keeps only the latest command with that name, so repeated calls
        // do not pile up in the replay queue.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("hideAddAddressIcon", 19, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hideAddAddressIcon();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPickupPointBubble(PickupPointBubble pickupPointBubble) {
        // PickupPointBubbleCommand serves four methods that differ only in the int: 6 here, 4 in
        // hidePickupPointBubble, 7 in updatePickupPointBubble and 5 in
        // hidePickupPointBubbleDetails. The same bubble object goes to the command and to each
        // view.
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(pickupPointBubble, 6);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showPickupPointBubble(pickupPointBubble);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPin() {
        // Under SkipStrategy the command is never stored, so showPin reaches only the views
        // attached right now. With none attached the call is lost, and a view attaching later gets
        // no showPin from this queue.
        ScreenActionCommand command = new ScreenActionCommand("showPin", 12, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showPin();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showRouteDistance(Location location, Location location2, double distance) {
        // RestoreMapPositionCommand takes both locations and the distance in the method's own
        // parameter order, followed by 1. The live call below forwards the same three values
        // unchanged.
        RestoreMapPositionCommand command = new RestoreMapPositionCommand(location, location2, distance, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showRouteDistance(location, location2, distance);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showTitle(String str) {
        // showTitle uses StringViewCommand with 16, next to showMessage2's 17. No null or empty
        // check happens here, so str reaches both the command and the views exactly as given.
        StringViewCommand command = new StringViewCommand(str, 16);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showTitle(str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPickupPointMarker(PickupPointMarker pickupPointMarker) {
        // PickupPointMarkerCommand serves five methods: 7 here, 6 in updatePickupPointMarker, 5 in
        // hidePickupPointMarker, 9 in showPickupPointMarkerDetails and 8 in
        // hidePickupPointMarkerDetails. How a show and a later hide of the same marker interact in
        // the queue depends on that class's strategy.
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(pickupPointMarker, 7);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showPickupPointMarker(pickupPointMarker);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void moveCameraTo(Location location) {
        // moveCameraTo uses LocationMarkerCommand with 5. showCurrentLocation,
        // moveCameraToLocation and moveCameraToLocationNow use the same class with 7, 4 and 6, so
        // these four methods share one command type.
        LocationMarkerCommand command = new LocationMarkerCommand(location, 5);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).moveCameraTo(location);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showCurrentLocation(Location location) {
        // Same class as moveCameraTo but with 7. The location is not checked for null here and
        // reaches the views as passed.
        LocationMarkerCommand command = new LocationMarkerCommand(location, 7);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showCurrentLocation(location);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showAddress(Address2 address2) {
        // UpdatePinCommand receives the Address2 with 0, and showAddress is its only user in this
        // file.
        UpdatePinCommand command = new UpdatePinCommand(address2, 0);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showAddress(address2);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hidePickupPointBubble(PickupPointBubble pickupPointBubble) {
        // Hiding uses 4 where showing uses 6. The caller passes the bubble object to hide, and
        // nothing here verifies that it was shown before.
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(pickupPointBubble, 4);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hidePickupPointBubble(pickupPointBubble);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setPickupEnabled(boolean value) {
        // BooleanStateCommand carries the flag for five setters: 9 here, 8 in setAddressEditable,
        // 10 in setLoading, 11 in setEnabled and 7 in setVisible. Calling true and then false
        // while a view is attached sends both values to it in that order.
        BooleanStateCommand command = new BooleanStateCommand(value, 9);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setPickupEnabled(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setYandexTileSource() {
        // setYandexTileSource and setDefaultTileSource both use SkipStrategy, so neither is
        // stored. A view that attaches after either call is not told which tile source was chosen
        // last.
        ScreenActionCommand command = new ScreenActionCommand("setYandexTileSource", 3, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setYandexTileSource();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hidePin() {
        // Unlike hideAddAddressIcon, hidePin is built with SkipStrategy and is not stored. A pin
        // hidden while no view is attached is not hidden on the next attach, and because showPin
        // is skipped too, neither direction is replayed.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("hidePin", 26, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hidePin();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void updatePickupPointBubble(PickupPointBubble pickupPointBubble) {
        // Updating uses 7, between show's 6 and hide's 4. The bubble reaches the views unchanged,
        // and nothing here requires it to have been shown first.
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(pickupPointBubble, 7);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).updatePickupPointBubble(pickupPointBubble);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showDriver(Driver driver, boolean shouldMove) {
        // DriverMarkerCommand takes the driver and the shouldMove flag in parameter order,
        // followed by 1. Both values are forwarded to each view as received.
        DriverMarkerCommand command = new DriverMarkerCommand(driver, shouldMove, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showDriver(driver, shouldMove);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showBonuses() {
        // showBonuses is delivered only to views attached at call time. With SkipStrategy no copy
        // is queued, so a call made while detached has no effect.
        ScreenActionCommand command = new ScreenActionCommand("showBonuses", 6, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showBonuses();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void cameraZoomPlus() {
        // cameraZoomPlus is tagged by its name under AddToEndSingleTagStrategy. Ten calls while no
        // view is attached leave a single queued command, so the reattached view receives one
        // cameraZoomPlus, not ten.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("cameraZoomPlus", 14, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).cameraZoomPlus();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void moveCameraToLocation(Location location) {
        // moveCameraToLocation uses LocationMarkerCommand with 4. moveMapToPoint further down
        // moves the map through applyMapCall instead and is queued by its own tag.
        LocationMarkerCommand command = new LocationMarkerCommand(location, 4);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).moveCameraToLocation(location);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideCityAddress() {
        // Kept under its own tag, so however often hideCityAddress is called, only one copy waits
        // in the queue. That copy is replayed once to a view that attaches later.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("hideCityAddress", 20, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hideCityAddress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void restoreCopyright() {
        // OneExecutionStateStrategy appends restoreCopyright in beforeApply and removes it in
        // afterApply. With no view attached, the early return skips afterApply, so the command
        // waits in the queue and runs once on the next attach.
        ScreenActionCommand command = new ScreenActionCommand("restoreCopyright", 1, OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).restoreCopyright();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showInvalidToken() {
        // With SkipStrategy nothing is stored, so showInvalidToken called while no view is
        // attached is dropped and never shown later from this queue.
        ScreenActionCommand command = new ScreenActionCommand("showInvalidToken", 9, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showInvalidToken();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showError2(String str) {
        // showError2 passes 14 to StringViewCommand while showError passes 18, so these are two
        // separate view methods that share one command class.
        StringViewCommand command = new StringViewCommand(str, 14);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showError2(str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void updatePickupPointMarker(PickupPointMarker pickupPointMarker) {
        // Updating uses 6 and showing uses 7. Calling update before show forwards both to the view
        // in call order, because nothing here tracks whether the marker exists.
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(pickupPointMarker, 6);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).updatePickupPointMarker(pickupPointMarker);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hidePickupPointMarker(PickupPointMarker pickupPointMarker) {
        // Hiding uses 5. The marker object itself is what the command and each view receive.
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(pickupPointMarker, 5);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hidePickupPointMarker(pickupPointMarker);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showRoutes(int index, List routeLanguages) {
        // TariffsCommand takes the list first and the index second, the reverse of this method's
        // parameters, followed by 0. Since one is a List and the other an int, a swapped order
        // would not compile.
        TariffsCommand command = new TariffsCommand(routeLanguages, index, 0);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showRoutes(index, routeLanguages);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void removeRoute() {
        // removeRoute uses SkipStrategy, so a removal requested while no view is attached never
        // reaches a view that attaches later.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("removeRoute", 28, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).removeRoute();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showSnackbar(String str) {
        // showSnackbar uses 13. Whether a snackbar is shown again after reattach depends on the
        // strategy inside StringViewCommand, not on this method.
        StringViewCommand command = new StringViewCommand(str, 13);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showSnackbar(str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void disableButtons() {
        // disableButtons and activateButtons both use SkipStrategy, so the buttons' state is not
        // replayed from this queue. After a reattach the view gets neither call until one is made
        // again.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("disableButtons", 16, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).disableButtons();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setZoom(float zoom) {
        // setZoom and setCameraZoom share PaddingCommand, with 3 here and 2 there. The float is
        // forwarded unchanged, with no range check in this class.
        PaddingCommand command = new PaddingCommand(zoom, 3);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setZoom(zoom);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showGpsPosition(int index, float zoom, GpsPosition gpsPosition) {
        // AddPolylinePositionCommand takes index, zoom and position in parameter order, followed
        // by 1. addPolylinePosition in the map section does not use this class; it is queued by
        // applyMapCall under its own tag.
        AddPolylinePositionCommand command = new AddPolylinePositionCommand(index, zoom, gpsPosition, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showGpsPosition(index, zoom, gpsPosition);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showToBook() {
        // showToBook and showToOrder are both SkipStrategy commands, so only views attached at
        // call time see them.
        ScreenActionCommand command = new ScreenActionCommand("showToBook", 13, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showToBook();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void updateRoutes(int index, List routeLanguages) {
        // updateRoutes uses TariffsCommand with 1 and the same list-then-index order as
        // showRoutes. The two methods share one command class.
        TariffsCommand command = new TariffsCommand(routeLanguages, index, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).updateRoutes(index, routeLanguages);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showMarker(Marker marker) {
        // CarMarkerCommand serves four methods: 4 here, 6 in moveMarker, 7 in hideMarker and 5 in
        // hideMarkerDetails. The map section's addCarMarker, showCarMarker, hideCarMarker and
        // removeCarMarker are separate methods, each queued by its own tag.
        CarMarkerCommand command = new CarMarkerCommand(marker, 4);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showMarker(marker);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void cameraZoomMinus() {
        // As with cameraZoomPlus, only the newest cameraZoomMinus stays queued, but the two tags
        // differ. Calling plus, minus, plus while detached leaves minus then plus in the queue,
        // because the second plus removes the first and is appended at the end.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("cameraZoomMinus", 13, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).cameraZoomMinus();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideCityDestinationAddress() {
        // hideCityDestinationAddress has its own tag, so it neither replaces nor is replaced by
        // hideCityAddress, and both can wait in the queue together.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("hideCityDestinationAddress", 21, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hideCityDestinationAddress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPickupPointMarkerDetails(PickupPointMarker pickupPointMarker) {
        // Details are shown with 9 and hidden with 8 in hidePickupPointMarkerDetails. Both use the
        // same marker class as the show, update and hide methods.
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(pickupPointMarker, 9);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showPickupPointMarkerDetails(pickupPointMarker);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showDriversAndRoutes(List driverList, List routeAddresses) {
        // Both lists are cast to ArrayList before the command is built, so callers must pass
        // ArrayList instances. Any other List implementation throws ClassCastException here,
        // before beforeApply, and nothing is queued or delivered. The views receive the uncast
        // parameters.
        OrdersViewCommand command = new OrdersViewCommand((ArrayList) driverList, (ArrayList) routeAddresses);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showDriversAndRoutes(driverList, routeAddresses);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showGpsPositionAt(GpsPosition gpsPosition, int index) {
        // MarkersCircleAddressCommand takes the index before the position, the reverse of this
        // method's parameters, followed by 1.
        MarkersCircleAddressCommand command = new MarkersCircleAddressCommand(index, gpsPosition, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showGpsPositionAt(gpsPosition, index);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPaymentInfo(TypePaymentMethod.PayInfo payInfo) {
        // PayPreferCommand is built from the PayInfo alone, with no trailing int, unlike most
        // commands in this class.
        PayPreferCommand command = new PayPreferCommand(payInfo);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showPaymentInfo(payInfo);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showItems(List list) {
        // UpdateAddressesCommand wraps the list with 1. showItems hands the same list to the
        // command and to each view, and it does not check the list for null or emptiness.
        UpdateAddressesCommand command = new UpdateAddressesCommand(list, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showItems(list);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hidePickupPointMarkerDetails(PickupPointMarker pickupPointMarker) {
        // Hiding details uses 8, right after the show-details value of 9.
        PickupPointMarkerCommand command = new PickupPointMarkerCommand(pickupPointMarker, 8);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hidePickupPointMarkerDetails(pickupPointMarker);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void updateEstimateToken() {
        // AddToEndSingleTagStrategy keeps only the newest updateEstimateToken in the queue, so a view
        // that reattaches gets at most one of these.
        ScreenActionCommand command = new ScreenActionCommand("updateEstimateToken", 15, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).updateEstimateToken();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showMarkersInBounds(List geoPoints, float zoom) {
        // RoutePolylineCommand takes the int first (3 here, 2 in showMarkers), then zoom and
        // points, the reverse of this method's parameter order.
        RoutePolylineCommand command = new RoutePolylineCommand(3, zoom, geoPoints);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showMarkersInBounds(geoPoints, zoom);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setAddressEditable(boolean value) {
        // setAddressEditable is the BooleanStateCommand with 8. The flag is forwarded as received.
        BooleanStateCommand command = new BooleanStateCommand(value, 8);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setAddressEditable(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setDefaultTileSource() {
        // Like setYandexTileSource, this goes only to attached views and is never replayed.
        ScreenActionCommand command = new ScreenActionCommand("setDefaultTileSource", 2, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setDefaultTileSource();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showContent() {
        // showContent is not stored, so a view that attaches after the call does not receive it
        // from this queue.
        ScreenActionCommand command = new ScreenActionCommand("showContent", 7, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showContent();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setMapPadding(int padding) {
        // setMapPadding, setMapPaddingTop and setMapPaddingBottom share IntViewCommand with 3, 2
        // and 4. The int is forwarded unchanged, and negative values are not filtered here.
        IntViewCommand command = new IntViewCommand(padding, 3);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setMapPadding(padding);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setLoading(boolean value) {
        // setLoading uses 10. Whether a loading state set while detached reappears after reattach
        // depends on BooleanStateCommand's strategy, not on this method.
        BooleanStateCommand command = new BooleanStateCommand(value, 10);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setLoading(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void moveMarker(Marker marker) {
        // moveMarker uses 6. Nothing here checks that the marker was shown before it is moved.
        CarMarkerCommand command = new CarMarkerCommand(marker, 6);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).moveMarker(marker);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setEnabled(boolean value) {
        // setEnabled is the BooleanStateCommand with 11. isEnabledClickable in the map section is
        // a different call, queued by applyMapCall.
        BooleanStateCommand command = new BooleanStateCommand(value, 11);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setEnabled(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showClientAddress(ClientAddress clientAddress, boolean value) {
        // DepartureAddressCommand takes the address and the flag in parameter order, followed by
        // 0. Both go to each view unchanged.
        DepartureAddressCommand command = new DepartureAddressCommand(clientAddress, value, 0);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showClientAddress(clientAddress, value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showMarkers(List geoPoints, float zoom) {
        // showMarkers uses RoutePolylineCommand with 2, while showMarkersInBounds uses 3. Zoom and
        // points follow the int in that order.
        RoutePolylineCommand command = new RoutePolylineCommand(2, zoom, geoPoints);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showMarkers(geoPoints, zoom);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideMessage() {
        // Under AddToEndSingleTagStrategy, a repeated hideMessage replaces the queued one, so a
        // view attaching later gets a single hide.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("hideMessage", 24, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hideMessage();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showNotice(String str) {
        // showNotice uses 12, the lowest of the seven StringViewCommand values in this class.
        StringViewCommand command = new StringViewCommand(str, 12);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showNotice(str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void requestGpsPermission() {
        // With SkipStrategy, a permission request made with no view attached is dropped and has to
        // be made again once a view is present. requestGeocodingPermission is skipped the same
        // way.
        ScreenActionCommand command = new ScreenActionCommand("requestGpsPermission", 0, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).requestGpsPermission();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hidePickupPointBubbleDetails(PickupPointBubble pickupPointBubble) {
        // Hiding bubble details uses 5, one above the plain hide's 4.
        PickupPointBubbleCommand command = new PickupPointBubbleCommand(pickupPointBubble, 5);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hidePickupPointBubbleDetails(pickupPointBubble);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setCameraZoom(float zoom) {
        // setCameraZoom uses 2 where setZoom uses 3. The zoom float is forwarded unchanged.
        PaddingCommand command = new PaddingCommand(zoom, 2);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setCameraZoom(zoom);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void disableMyLocationButton() {
        // Enabling and disabling the my-location button both use SkipStrategy, so the last choice
        // is not replayed after a reattach.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("disableMyLocationButton", 17, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).disableMyLocationButton();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setCameraPadding(int top, int bottom) {
        // PinPositionCommand takes top and bottom in parameter order, followed by 1. Both ints are
        // forwarded without a range check.
        PinPositionCommand command = new PinPositionCommand(top, bottom, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setCameraPadding(top, bottom);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setMapPaddingTop(int padding) {
        // Top padding is the IntViewCommand with 2.
        IntViewCommand command = new IntViewCommand(padding, 2);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setMapPaddingTop(padding);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideMarker(Marker marker) {
        // hideMarker uses 7, the highest of the CarMarkerCommand values here.
        CarMarkerCommand command = new CarMarkerCommand(marker, 7);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hideMarker(marker);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideOrderTimeDelay() {
        // hideOrderTimeDelay uses SkipStrategy and is not stored, unlike setOrderDelayMenuStatus
        // in the map section, which is queued by its tag.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("hideOrderTimeDelay", 25, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hideOrderTimeDelay();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideDistance() {
        // Kept under its own tag, so repeated hideDistance calls collapse into one queued command
        // that is replayed to a later view.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("hideDistance", 23, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hideDistance();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void clearMap() {
        // clearMap runs once: OneExecutionStateStrategy removes it in afterApply after delivery.
        // With no view attached it stays queued until the next attach. Commands queued before it
        // keep their places, so on replay they run first and clearMap runs after them.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("clearMap", 15, OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).clearMap();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showToOrder() {
        // Like showToBook, this is skipped when no view is attached and is never replayed.
        ScreenActionCommand command = new ScreenActionCommand("showToOrder", 14, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showToOrder();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setMapPaddingBottom(int padding) {
        // Bottom padding is the IntViewCommand with 4.
        IntViewCommand command = new IntViewCommand(padding, 4);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setMapPaddingBottom(padding);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void enableMyLocationButton() {
        // Like disableMyLocationButton, this is skipped and not replayed after reattach.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("enableMyLocationButton", 18, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).enableMyLocationButton();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void moveCameraToLocationNow(Location location) {
        // moveCameraToLocationNow uses LocationMarkerCommand with 6.
        LocationMarkerCommand command = new LocationMarkerCommand(location, 6);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).moveCameraToLocationNow(location);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void requestGeocodingPermission() {
        // This is a SlidingMenuViewCommand with SkipStrategy, while requestGpsPermission is a
        // ScreenActionCommand. Both are dropped when no view is attached.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("requestGeocodingPermission", 29, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).requestGeocodingPermission();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showAlertInDebtDialog() {
        // With SkipStrategy, showAlertInDebtDialog called while no view is attached is not shown
        // later from this queue.
        ScreenActionCommand command = new ScreenActionCommand("showAlertInDebtDialog", 5, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showAlertInDebtDialog();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void activateButtons() {
        // Like disableButtons, activateButtons is skipped when detached, so neither button state
        // is replayed.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("activateButtons", 12, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).activateButtons();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showStatus(int status, String str) {
        // DestinationAddressesCommand takes the string first and the status second, the reverse of
        // this method's parameters, followed by 0.
        DestinationAddressesCommand command = new DestinationAddressesCommand(str, status, 0);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showStatus(status, str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showDrivers() {
        // showDrivers uses AddToEndSingleTagStrategy, unlike most ScreenActionCommand calls, so the
        // latest call is replayed to a view that attaches later.
        ScreenActionCommand command = new ScreenActionCommand("showDrivers", 8, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showDrivers();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showMessage(String str) {
        // showMessage uses 15 and showMessage2 uses 17. They are distinct view methods that share
        // StringViewCommand.
        StringViewCommand command = new StringViewCommand(str, 15);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showMessage(str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideMarkerDetails(Marker marker) {
        // hideMarkerDetails uses 5 of CarMarkerCommand.
        CarMarkerCommand command = new CarMarkerCommand(marker, 5);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hideMarkerDetails(marker);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openDrawer() {
        // openDrawer is not stored, so a drawer request made while detached does not reach a view
        // that attaches later.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("openDrawer", 27, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).openDrawer();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showError(String str) {
        // showError uses 18, the highest StringViewCommand value here. showError2 uses 14.
        StringViewCommand command = new StringViewCommand(str, 18);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showError(str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showNotEnoughMoney() {
        // Skipped when no view is attached, so this notice is not replayed later.
        ScreenActionCommand command = new ScreenActionCommand("showNotEnoughMoney", 11, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showNotEnoughMoney();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setVisible(boolean value) {
        // setVisible is the BooleanStateCommand with 7.
        BooleanStateCommand command = new BooleanStateCommand(value, 7);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).setVisible(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showAddAddressIcon() {
        // showAddAddressIcon is kept for replay through AddToEndSingleTagStrategy. hideAddAddressIcon
        // uses a different command class, so the two are queued under separate commands rather
        // than replacing each other.
        ScreenActionCommand command = new ScreenActionCommand("showAddAddressIcon", 4, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showAddAddressIcon();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showNoServiceZone() {
        // showNoServiceZone is a SkipStrategy command, so only currently attached views receive
        // it.
        ScreenActionCommand command = new ScreenActionCommand("showNoServiceZone", 10, SkipStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).showNoServiceZone();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideCurrentLocationMarker() {
        // Queued under its tag. showCurrentLocationMarker in the map section has a different tag,
        // so hide then show leaves both queued in that order. A further hide removes the first
        // hide and is appended at the end, leaving show then hide.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("hideCurrentLocationMarker", 22, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<Object> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((OneScreenOrderCreationView) iterator.next()).hideCurrentLocationMarker();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The map's own calls (MapView): each is queued under its name, only the latest call of each
     * name is kept, and it is replayed to a view that attaches later, like the commands above.
     */
    private void applyMapCall(String tag, final Consumer<OneScreenOrderCreationView> call) {
        // An anonymous ViewCommand whose apply runs the given lambda. Since the tag is the method
        // name and the strategy is AddToEndSingleTagStrategy, the queue holds at most one command
        // per map method, carrying the arguments captured at its latest call.
        ViewCommand<OneScreenOrderCreationView> command =
                new ViewCommand<OneScreenOrderCreationView>(tag, AddToEndSingleTagStrategy.class) {
                    @Override
                    public void apply(OneScreenOrderCreationView view) {
                        // The same apply serves both live delivery below and replay on attach, so
                        // a view receives identical calls either way.
                        call.accept(view);
                    }
                };
        // As in the other methods, the command is queued before the view check, so map calls made
        // with no view attached are kept for replay.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            // Going through command.apply rather than calling the view directly keeps the live
            // path on the same code as replay.
            command.apply((OneScreenOrderCreationView) iterator.next());
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void addCarMarker(Marker marker) {
        // Only the latest addCarMarker survives. addCarMarker(A) then addCarMarker(B) while
        // detached replays only the add of B. A following removeCarMarker(A) is appended after it
        // because its tag differs, so the queue holds the add of B and then the remove of A.
        applyMapCall("addCarMarker", view -> view.addCarMarker(marker));
    }

    @Override
    public final void hideCarMarker(Marker marker) {
        // hideCarMarker and showCarMarker have different tags, so hide then show while detached
        // leaves both queued in call order, and the view gets them in that order on attach.
        applyMapCall("hideCarMarker", view -> view.hideCarMarker(marker));
    }

    @Override
    public final void removeCarMarker(Marker marker) {
        // Only the newest removeCarMarker is kept. Removing A and then B while detached replays
        // only the removal of B.
        applyMapCall("removeCarMarker", view -> view.removeCarMarker(marker));
    }

    @Override
    public final void showCarMarker(Marker marker) {
        applyMapCall("showCarMarker", view -> view.showCarMarker(marker));
    }

    @Override
    public final void addDriverMarker(Driver driver, boolean animate) {
        // The driver and animate flag are captured by the lambda, and only the latest
        // addDriverMarker pair is replayed.
        applyMapCall("addDriverMarker", view -> view.addDriverMarker(driver, animate));
    }

    @Override
    public final void addFlagMarker(CustomMarkerModel customMarkerModel) {
        // Distinct from showCustomMarker, which uses FlagMarkerCommand. Only the latest
        // addFlagMarker model is kept.
        applyMapCall("addFlagMarker", view -> view.addFlagMarker(customMarkerModel));
    }

    @Override
    public final void addMarkersCircleAddress(GpsPosition position, int index) {
        // Position and index are captured together, so on replay the view receives the pair from
        // the latest call only.
        applyMapCall("addMarkersCircleAddress", view -> view.addMarkersCircleAddress(position, index));
    }

    @Override
    public final void addPolylinePosition(int color, float width, GpsPosition position) {
        // Each call carries one position, but only the newest is kept. Adding P1, P2 and P3 while
        // detached replays only P3 with its color and width.
        applyMapCall("addPolylinePosition", view -> view.addPolylinePosition(color, width, position));
    }

    @Override
    public final void showRoutePolyline(List<GpsPosition> points, float width) {
        // The lambda captures the points list itself. If the list is changed after this call, the
        // replayed command sees the changed contents.
        applyMapCall("showRoutePolyline", view -> view.showRoutePolyline(points, width));
    }

    @Override
    public final void setAutoZoom(List<GpsPosition> points, float padding) {
        // Same capture as showRoutePolyline. A later view gets the last points and padding passed
        // in.
        applyMapCall("setAutoZoom", view -> view.setAutoZoom(points, padding));
    }

    @Override
    public final void addPickupPointMarker(PickupPointMarker marker) {
        // Adding marker M and then removing M while detached leaves the add then the remove in the
        // queue, since the tags differ. Adding another marker afterwards drops the first add.
        applyMapCall("addPickupPointMarker", view -> view.addPickupPointMarker(marker));
    }

    @Override
    public final void removePickupPointMarker(PickupPointMarker marker) {
        // Only the most recent removal is kept for replay.
        applyMapCall("removePickupPointMarker", view -> view.removePickupPointMarker(marker));
    }

    @Override
    public final void smoothMoveToPickupPoint(PickupPointMarker marker) {
        // Only the latest target marker is kept, so a view attaching later receives a single
        // smoothMoveToPickupPoint.
        applyMapCall("smoothMoveToPickupPoint", view -> view.smoothMoveToPickupPoint(marker));
    }

    @Override
    public final void addPickupPointBubbleMarker(PickupPointBubble bubble) {
        // As with car markers, add and remove of bubbles are queued under separate tags, and only
        // the latest call of each is kept.
        applyMapCall("addPickupPointBubbleMarker", view -> view.addPickupPointBubbleMarker(bubble));
    }

    @Override
    public final void hidePickupPointBubbleMarkerWithAnim(PickupPointBubble bubble) {
        // Only the latest bubble passed here is kept for replay.
        applyMapCall("hidePickupPointBubbleMarkerWithAnim", view -> view.hidePickupPointBubbleMarkerWithAnim(bubble));
    }

    @Override
    public final void removePickupPointBubbleMarker(PickupPointBubble bubble) {
        // Removing bubble A and then B while detached keeps only the removal of B.
        applyMapCall("removePickupPointBubbleMarker", view -> view.removePickupPointBubbleMarker(bubble));
    }

    @Override
    public final void showPickupPointBubbleMarker(PickupPointBubble bubble) {
        // Queued separately from addPickupPointBubbleMarker, so add and show both replay in the
        // order they were last called.
        applyMapCall("showPickupPointBubbleMarker", view -> view.showPickupPointBubbleMarker(bubble));
    }

    @Override
    public final void moveMapToPoint(Location location) {
        // Only the latest target is replayed, separate from the LocationMarkerCommand methods
        // above.
        applyMapCall("moveMapToPoint", view -> view.moveMapToPoint(location));
    }

    @Override
    public final void moveMapToPointInSearchOnMapScreen(Location location) {
        // A separate tag from moveMapToPoint, so the latest call of each method is kept and both
        // can be replayed.
        applyMapCall("moveMapToPointInSearchOnMapScreen", view -> view.moveMapToPointInSearchOnMapScreen(location));
    }

    @Override
    public final void restoreMapLocationAndZoomLevel(Location pinLocation, Location userLocation, double zoom) {
        // The pin location, user location and zoom are captured together, and a later view gets
        // the triple from the latest call.
        applyMapCall("restoreMapLocationAndZoomLevel", view -> view.restoreMapLocationAndZoomLevel(pinLocation, userLocation, zoom));
    }

    @Override
    public final void showCurrentLocationMarker(Location location) {
        // Only the latest location is kept for replay.
        applyMapCall("showCurrentLocationMarker", view -> view.showCurrentLocationMarker(location));
    }

    @Override
    public final void updatePositionOfCurrentLocationMarker(Location location) {
        // Calling this many times while detached leaves one queued update holding the last
        // location.
        applyMapCall("updatePositionOfCurrentLocationMarker", view -> view.updatePositionOfCurrentLocationMarker(location));
    }

    @Override
    public final void setCopyrightOverlayPaddingBottom(float padding) {
        // The float is forwarded unchanged, and only the last value is replayed.
        applyMapCall("setCopyrightOverlayPaddingBottom", view -> view.setCopyrightOverlayPaddingBottom(padding));
    }

    @Override
    public final void setYCentrePaddingByDp(float padding) {
        applyMapCall("setYCentrePaddingByDp", view -> view.setYCentrePaddingByDp(padding));
    }

    @Override
    public final void isEnabledClickable(boolean enabled) {
        // Calling isEnabledClickable(false) and then isEnabledClickable(true) while detached keeps
        // only true, which is what the view gets on attach.
        applyMapCall("isEnabledClickable", view -> view.isEnabledClickable(enabled));
    }

    @Override
    public final void setOrderDelayMenuStatus(boolean enabled) {
        // Only the latest flag is replayed. This call is independent of hideOrderTimeDelay, which
        // is not stored.
        applyMapCall("setOrderDelayMenuStatus", view -> view.setOrderDelayMenuStatus(enabled));
    }

    @Override
    public final void showRoute(String mapName) {
        // Only the latest map name is replayed. Other route calls such as removeRoute are not
        // removed or replaced by it.
        applyMapCall("showRoute", view -> view.showRoute(mapName));
    }
}
