/*
 * Sits between a presenter and the screens that implement SearchOnMapView. It implements that
 * interface itself, so each call is wrapped in a Moxy ViewCommand, recorded in the inherited
 * viewCommands queue, forwarded to every attached view, and then handed to afterApply. There are
 * two families of wrappers. The earlier methods build a dedicated command object or a NapiCommand
 * for each call, while the later ones all go through replay with a SearchOnMapCall holding a
 * lambda. No field is declared here: the only shared state is the views set and the viewCommands
 * queue inherited from MvpViewState. Whether a call is kept for a view that attaches later depends
 * on the Moxy strategy each command carries, not on anything these methods do.
 */
package app.map.commands;

import app.dispatch.NapiCommand;
import app.dispatch.StringViewCommand;

import android.location.Location;

import com.gartebex.models.ui.CustomMarkerModel;
import com.gartebex.models.ui.Driver;
import com.gartebex.models.ui.GpsPosition;
import com.gartebex.models.ui.Marker;
import com.gartebex.models.ui.PickupPointBubble;
import com.gartebex.models.ui.PickupPointMarker;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Every method is final and follows the same three steps: beforeApply, forward the call to each
 * view, then afterApply. A new SearchOnMapView method therefore needs a matching wrapper here in
 * the same shape, or the presenter's call never reaches a view.
 */
public final class SearchOnMapViewState extends MvpViewState<SearchOnMapView> implements SearchOnMapView {
    /**
     * BooleanStateCommand is shared with setControlsEnabled. This method passes 1 and that one
     * passes 0, and each stores the flag exactly as it was at call time.
     */
    @Override
    public final void setLoading(boolean isLoading) {
        ViewCommand booleanStateCommand = new BooleanStateCommand(isLoading, 1);
        // beforeApply runs before the view check, so the command reaches the queue even when no
        // view is attached. Moxy can then replay queued commands to a view when it attaches.
        this.viewCommands.beforeApply(booleanStateCommand);
        // hasNotView is true when the views set is null or empty. In that case both the loop and
        // afterApply are skipped, and the command stays as beforeApply left it in the queue.
        if (!hasNotView()) {
            for (SearchOnMapView view : this.views) {
                view.setLoading(isLoading);
            }
            // afterApply runs only after every attached view has executed the call. Under
            // OneExecutionStateStrategy, this is the step where Moxy drops the command so it is
            // not replayed again.
            this.viewCommands.afterApply(booleanStateCommand);
        }
    }

    /**
     * Four methods use LocationMarkerCommand, each with the Location passed in: centerOnLocation
     * passes 0, showCurrentLocation 1, setLocation 2 and moveToLocation 3.
     */
    @Override
    public final void centerOnLocation(Location location) {
        ViewCommand locationMarkerCommand = new LocationMarkerCommand(location, 0);
        this.viewCommands.beforeApply(locationMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView view : this.views) {
                view.centerOnLocation(location);
            }
            this.viewCommands.afterApply(locationMarkerCommand);
        }
    }

    /**
     * PaddingCommand serves this method with 0 and setZoom with 1. The float is forwarded
     * unchanged, with no range check here, so a negative or NaN value reaches the view as given.
     */
    @Override
    public final void setMapPadding(float f) {
        ViewCommand paddingCommand = new PaddingCommand(f, 0);
        this.viewCommands.beforeApply(paddingCommand);
        if (!hasNotView()) {
            for (SearchOnMapView view : this.views) {
                view.setMapPadding(f);
            }
            this.viewCommands.afterApply(paddingCommand);
        }
    }

    /**
     * PinPositionCommand is used only here. x and y go to each view unchanged and in the same
     * order.
     */
    @Override
    public final void moveCenterPin(int x, int y) {
        ViewCommand pinPositionCommand = new PinPositionCommand(x, y, 0);
        this.viewCommands.beforeApply(pinPositionCommand);
        if (!hasNotView()) {
            for (SearchOnMapView moveCenterPin : this.views) {
                moveCenterPin.moveCenterPin(x, y);
            }
            this.viewCommands.afterApply(pinPositionCommand);
        }
    }

    /**
     * NapiCommand takes a string, an int and a Moxy strategy class. Here the string is "hideTitle"
     * rather than the method name, and showToolbar is its counterpart, using "showTitle" with the
     * same AddToEndSingleTagStrategy.
     */
    @Override
    public final void hideToolbar() {
        ViewCommand napiCommand = new NapiCommand("hideTitle", 10, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView hideToolbar : this.views) {
                hideToolbar.hideToolbar();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * cameraZoomPlus and cameraZoomMinus both use AddToEndSingleTagStrategy. Under that Moxy
     * strategy, any queued command with the same tag is removed before the new one is added to the
     * end.
     */
    @Override
    public final void cameraZoomPlus() {
        ViewCommand napiCommand = new NapiCommand("cameraZoomPlus", 2, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView cameraZoomPlus : this.views) {
                cameraZoomPlus.cameraZoomPlus();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * Under Moxy's SkipStrategy the command is not kept in the queue. Only views attached at this
     * moment get the call, and a view that attaches afterwards never sees it.
     */
    @Override
    public final void showNoServiceZone() {
        ViewCommand napiCommand = new NapiCommand("showNoServiceZone", 19, SkipStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showNoServiceZone : this.views) {
                showNoServiceZone.showNoServiceZone();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * removeRoute also uses SkipStrategy, so the removal is not replayed to a view that attaches
     * later.
     */
    @Override
    public final void removeRoute() {
        ViewCommand napiCommand = new NapiCommand("removeRoute", 11, SkipStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView removeRoute : this.views) {
                removeRoute.removeRoute();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    @Override
    public final void setLocation(Location location) {
        ViewCommand locationMarkerCommand = new LocationMarkerCommand(location, 2);
        this.viewCommands.beforeApply(locationMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView view : this.views) {
                view.setLocation(location);
            }
            this.viewCommands.afterApply(locationMarkerCommand);
        }
    }

    /**
     * PickupPointMarkerCommand backs five methods with the ints 0 to 4: removePickupMarker 0,
     * updatePickupMarker 1, addPickupMarker 2, highlightPickupMarker 3 and selectPickupMarker 4.
     */
    @Override
    public final void addPickupMarker(PickupPointMarker pickupPointMarker) {
        ViewCommand pickupPointMarkerCommand = new PickupPointMarkerCommand(pickupPointMarker, 2);
        this.viewCommands.beforeApply(pickupPointMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView addPickupMarker : this.views) {
                addPickupMarker.addPickupMarker(pickupPointMarker);
            }
            this.viewCommands.afterApply(pickupPointMarkerCommand);
        }
    }

    /**
     * setZoom goes through PaddingCommand with 1, the same class setMapPadding uses with 0. The
     * float is passed to each view exactly as received.
     */
    @Override
    public final void setZoom(float f) {
        ViewCommand paddingCommand = new PaddingCommand(f, 1);
        this.viewCommands.beforeApply(paddingCommand);
        if (!hasNotView()) {
            for (SearchOnMapView zoom : this.views) {
                zoom.setZoom(f);
            }
            this.viewCommands.afterApply(paddingCommand);
        }
    }

    /**
     * Moxy's OneExecutionStateStrategy keeps the command queued until it has run once on a view.
     * afterApply then removes it, so a later attach does not run clearMap a second time.
     */
    @Override
    public final void clearMap() {
        ViewCommand napiCommand = new NapiCommand("clearMap", 3, OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView clearMap : this.views) {
                clearMap.clearMap();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * The NapiCommand string here is "showLayoutAddress", and hideAddressText pairs with it using
     * "hideLayoutAddress". Both use AddToEndSingleTagStrategy.
     */
    @Override
    public final void showAddressText() {
        ViewCommand napiCommand = new NapiCommand("showLayoutAddress", 17, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showAddressText : this.views) {
                showAddressText.showAddressText();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * CarMarkerCommand backs four Marker calls: addMarker passes 0, highlightMarker 1,
     * updateMarker 2 and removeMarker 3.
     */
    @Override
    public final void updateMarker(Marker marker) {
        ViewCommand carMarkerCommand = new CarMarkerCommand(marker, 2);
        this.viewCommands.beforeApply(carMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView updateMarker : this.views) {
                updateMarker.updateMarker(marker);
            }
            this.viewCommands.afterApply(carMarkerCommand);
        }
    }

    /**
     * cameraZoomMinus is the counterpart of cameraZoomPlus, built as a NapiCommand with its own
     * string and int and the same strategy.
     */
    @Override
    public final void cameraZoomMinus() {
        ViewCommand napiCommand = new NapiCommand("cameraZoomMinus", 1, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView cameraZoomMinus : this.views) {
                cameraZoomMinus.cameraZoomMinus();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * PickupPointBubbleCommand serves four methods: hidePickupBubble passes 0, removePickupBubble
     * 1, showPickupBubble 2 and updatePickupBubble 3.
     */
    @Override
    public final void removePickupBubble(PickupPointBubble pickupPointBubble) {
        ViewCommand pickupPointBubbleCommand = new PickupPointBubbleCommand(pickupPointBubble, 1);
        this.viewCommands.beforeApply(pickupPointBubbleCommand);
        if (!hasNotView()) {
            for (SearchOnMapView removePickupBubble : this.views) {
                removePickupBubble.removePickupBubble(pickupPointBubble);
            }
            this.viewCommands.afterApply(pickupPointBubbleCommand);
        }
    }

    /**
     * Both tile-source switches in this class use SkipStrategy. A view that attaches after this
     * call gets no tile-source command from the queue.
     */
    @Override
    public final void setDefaultTileSource() {
        ViewCommand napiCommand = new NapiCommand("setDefaultTileSource", 13, SkipStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView defaultTileSource : this.views) {
                defaultTileSource.setDefaultTileSource();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * restoreCopyright uses OneExecutionStateStrategy, so if no view is attached it waits in the
     * queue and runs once on the next attach.
     */
    @Override
    public final void restoreCopyright() {
        ViewCommand napiCommand = new NapiCommand("restoreCopyright", 12, OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView restoreCopyright : this.views) {
                restoreCopyright.restoreCopyright();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    @Override
    public final void highlightMarker(Marker marker) {
        ViewCommand carMarkerCommand = new CarMarkerCommand(marker, 1);
        this.viewCommands.beforeApply(carMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView highlightMarker : this.views) {
                highlightMarker.highlightMarker(marker);
            }
            this.viewCommands.afterApply(carMarkerCommand);
        }
    }

    @Override
    public final void removeMarker(Marker marker) {
        ViewCommand carMarkerCommand = new CarMarkerCommand(marker, 3);
        this.viewCommands.beforeApply(carMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView removeMarker : this.views) {
                removeMarker.removeMarker(marker);
            }
            this.viewCommands.afterApply(carMarkerCommand);
        }
    }

    @Override
    public final void hidePickupBubble(PickupPointBubble pickupPointBubble) {
        ViewCommand pickupPointBubbleCommand = new PickupPointBubbleCommand(pickupPointBubble, 0);
        this.viewCommands.beforeApply(pickupPointBubbleCommand);
        if (!hasNotView()) {
            for (SearchOnMapView hidePickupBubble : this.views) {
                hidePickupBubble.hidePickupBubble(pickupPointBubble);
            }
            this.viewCommands.afterApply(pickupPointBubbleCommand);
        }
    }

    @Override
    public final void updatePickupMarker(PickupPointMarker pickupPointMarker) {
        ViewCommand pickupPointMarkerCommand = new PickupPointMarkerCommand(pickupPointMarker, 1);
        this.viewCommands.beforeApply(pickupPointMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView updatePickupMarker : this.views) {
                updatePickupMarker.updatePickupMarker(pickupPointMarker);
            }
            this.viewCommands.afterApply(pickupPointMarkerCommand);
        }
    }

    @Override
    public final void updatePickupBubble(PickupPointBubble pickupPointBubble) {
        ViewCommand pickupPointBubbleCommand = new PickupPointBubbleCommand(pickupPointBubble, 3);
        this.viewCommands.beforeApply(pickupPointBubbleCommand);
        if (!hasNotView()) {
            for (SearchOnMapView updatePickupBubble : this.views) {
                updatePickupBubble.updatePickupBubble(pickupPointBubble);
            }
            this.viewCommands.afterApply(pickupPointBubbleCommand);
        }
    }

    /**
     * FlagMarkerCommand is used only here, with 0, and carries the CustomMarkerModel to each view.
     */
    @Override
    public final void showCustomMarker(CustomMarkerModel customMarkerModel) {
        ViewCommand flagMarkerCommand = new FlagMarkerCommand(customMarkerModel, 0);
        this.viewCommands.beforeApply(flagMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showCustomMarker : this.views) {
                showCustomMarker.showCustomMarker(customMarkerModel);
            }
            this.viewCommands.afterApply(flagMarkerCommand);
        }
    }

    @Override
    public final void setYandexTileSource() {
        ViewCommand napiCommand = new NapiCommand("setYandexTileSource", 14, SkipStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView yandexTileSource : this.views) {
                yandexTileSource.setYandexTileSource();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * hideMessage is a NapiCommand with AddToEndSingleTagStrategy, while showMessage goes through
     * StringViewCommand with 3. The two are different command types.
     */
    @Override
    public final void hideMessage() {
        ViewCommand napiCommand = new NapiCommand("hideMessage", 8, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView hideMessage : this.views) {
                hideMessage.hideMessage();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * RoutePolylineCommand takes the int first, then the float and the list, which differs from
     * this method's parameter order. fitMarkers passes 1 and showMarkers passes 0.
     */
    @Override
    public final void fitMarkers(List list, float f) {
        ViewCommand routePolylineCommand = new RoutePolylineCommand(1, f, list);
        this.viewCommands.beforeApply(routePolylineCommand);
        if (!hasNotView()) {
            for (SearchOnMapView fitMarkers : this.views) {
                fitMarkers.fitMarkers(list, f);
            }
            this.viewCommands.afterApply(routePolylineCommand);
        }
    }

    /**
     * The show side of the locate-me button is a NapiCommand with AddToEndSingleTagStrategy, the
     * same strategy as hideLocateMeButton.
     */
    @Override
    public final void showLocateMeButton() {
        ViewCommand napiCommand = new NapiCommand("showLocateMeButton", 18, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showLocateMeButton : this.views) {
                showLocateMeButton.showLocateMeButton();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    @Override
    public final void addMarker(Marker marker) {
        ViewCommand carMarkerCommand = new CarMarkerCommand(marker, 0);
        this.viewCommands.beforeApply(carMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView addMarker : this.views) {
                addMarker.addMarker(marker);
            }
            this.viewCommands.afterApply(carMarkerCommand);
        }
    }

    /**
     * StringViewCommand carries three string calls: setSearchText passes 1, setAddressName 2 and
     * showMessage 3. No null check is made here, so a null str goes to each view as is.
     */
    @Override
    public final void setAddressName(String str) {
        ViewCommand stringViewCommand = new StringViewCommand(str, 2);
        this.viewCommands.beforeApply(stringViewCommand);
        if (!hasNotView()) {
            for (SearchOnMapView addressName : this.views) {
                addressName.setAddressName(str);
            }
            this.viewCommands.afterApply(stringViewCommand);
        }
    }

    /**
     * DriverMarkerCommand is used only here, with 0. It carries both the Driver and the boolean,
     * and both are forwarded to each view unchanged.
     */
    @Override
    public final void showDriver(Driver driver, boolean z) {
        ViewCommand driverMarkerCommand = new DriverMarkerCommand(driver, z, 0);
        this.viewCommands.beforeApply(driverMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showDriver : this.views) {
                showDriver.showDriver(driver, z);
            }
            this.viewCommands.afterApply(driverMarkerCommand);
        }
    }

    @Override
    public final void showCurrentLocation(Location location) {
        ViewCommand locationMarkerCommand = new LocationMarkerCommand(location, 1);
        this.viewCommands.beforeApply(locationMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showCurrentLocation : this.views) {
                showCurrentLocation.showCurrentLocation(location);
            }
            this.viewCommands.afterApply(locationMarkerCommand);
        }
    }

    @Override
    public final void hideCurrentLocationMarker() {
        // hideCurrentLocationMarker is kept with AddToEndSingleTagStrategy, so a view attached later
        // still gets the hide call.
        ViewCommand napiCommand = new NapiCommand("hideCurrentLocationMarker", 4, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView hideCurrentLocationMarker : this.views) {
                hideCurrentLocationMarker.hideCurrentLocationMarker();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    @Override
    public final void highlightPickupMarker(PickupPointMarker pickupPointMarker) {
        ViewCommand pickupPointMarkerCommand = new PickupPointMarkerCommand(pickupPointMarker, 3);
        this.viewCommands.beforeApply(pickupPointMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView highlightPickupMarker : this.views) {
                highlightPickupMarker.highlightPickupMarker(pickupPointMarker);
            }
            this.viewCommands.afterApply(pickupPointMarkerCommand);
        }
    }

    @Override
    public final void setSearchText(String str) {
        ViewCommand stringViewCommand = new StringViewCommand(str, 1);
        this.viewCommands.beforeApply(stringViewCommand);
        if (!hasNotView()) {
            for (SearchOnMapView searchText : this.views) {
                searchText.setSearchText(str);
            }
            this.viewCommands.afterApply(stringViewCommand);
        }
    }

    /**
     * showContent uses SkipStrategy, so it reaches only views attached at the moment of the call.
     */
    @Override
    public final void showContent() {
        ViewCommand napiCommand = new NapiCommand("showContent", 15, SkipStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showContent : this.views) {
                showContent.showContent();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    @Override
    public final void showMarkers(List list, float f) {
        ViewCommand routePolylineCommand = new RoutePolylineCommand(0, f, list);
        this.viewCommands.beforeApply(routePolylineCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showMarkers : this.views) {
                showMarkers.showMarkers(list, f);
            }
            this.viewCommands.afterApply(routePolylineCommand);
        }
    }

    /**
     * The done button's hide and show are separate NapiCommands, "hideDoneButton" and
     * "showDoneButton", both with AddToEndSingleTagStrategy.
     */
    @Override
    public final void hideDoneButton() {
        ViewCommand napiCommand = new NapiCommand("hideDoneButton", 5, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView hideDoneButton : this.views) {
                hideDoneButton.hideDoneButton();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * AddPolylinePositionCommand is used only here, receiving i, f and gpsPosition in the method's
     * own order followed by 0. addPolylinePosition further down takes the same parameter types
     * through a SearchOnMapCall instead.
     */
    @Override
    public final void showGpsPosition(int i, float f, GpsPosition gpsPosition) {
        ViewCommand addPolylinePositionCommand = new AddPolylinePositionCommand(i, f, gpsPosition, 0);
        this.viewCommands.beforeApply(addPolylinePositionCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showGpsPosition : this.views) {
                showGpsPosition.showGpsPosition(i, f, gpsPosition);
            }
            this.viewCommands.afterApply(addPolylinePositionCommand);
        }
    }

    @Override
    public final void selectPickupMarker(PickupPointMarker pickupPointMarker) {
        ViewCommand pickupPointMarkerCommand = new PickupPointMarkerCommand(pickupPointMarker, 4);
        this.viewCommands.beforeApply(pickupPointMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView selectPickupMarker : this.views) {
                selectPickupMarker.selectPickupMarker(pickupPointMarker);
            }
            this.viewCommands.afterApply(pickupPointMarkerCommand);
        }
    }

    /**
     * hideLocateMeButton mirrors showLocateMeButton, with the same strategy and its own string and
     * int.
     */
    @Override
    public final void hideLocateMeButton() {
        ViewCommand napiCommand = new NapiCommand("hideLocateMeButton", 7, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView hideLocateMeButton : this.views) {
                hideLocateMeButton.hideLocateMeButton();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * The NapiCommand string here is "hidePin", paired with showPin's "showPin". A separate
     * showCenterPin wrapper further down uses a SearchOnMapCall instead.
     */
    @Override
    public final void hideCenterPin() {
        ViewCommand napiCommand = new NapiCommand("hidePin", 9, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView hideCenterPin : this.views) {
                hideCenterPin.hideCenterPin();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * setControlsEnabled passes 0 to BooleanStateCommand, while setLoading passes 1 for its flag.
     */
    @Override
    public final void setControlsEnabled(boolean z) {
        ViewCommand booleanStateCommand = new BooleanStateCommand(z, 0);
        this.viewCommands.beforeApply(booleanStateCommand);
        if (!hasNotView()) {
            for (SearchOnMapView controlsEnabled : this.views) {
                controlsEnabled.setControlsEnabled(z);
            }
            this.viewCommands.afterApply(booleanStateCommand);
        }
    }

    @Override
    public final void hideAddressText() {
        ViewCommand napiCommand = new NapiCommand("hideLayoutAddress", 6, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView hideAddressText : this.views) {
                hideAddressText.hideAddressText();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    /**
     * MarkersCircleAddressCommand is used only here. It receives the int before the position, the
     * reverse of this method's parameter order, followed by 0.
     */
    @Override
    public final void showCircle(GpsPosition gpsPosition, int i) {
        ViewCommand markersCircleAddressCommand = new MarkersCircleAddressCommand(i, gpsPosition, 0);
        this.viewCommands.beforeApply(markersCircleAddressCommand);
        if (!hasNotView()) {
            for (SearchOnMapView view : this.views) {
                view.showCircle(gpsPosition, i);
            }
            this.viewCommands.afterApply(markersCircleAddressCommand);
        }
    }

    @Override
    public final void moveToLocation(Location location) {
        ViewCommand locationMarkerCommand = new LocationMarkerCommand(location, 3);
        this.viewCommands.beforeApply(locationMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView moveToLocation : this.views) {
                moveToLocation.moveToLocation(location);
            }
            this.viewCommands.afterApply(locationMarkerCommand);
        }
    }

    /**
     * This showRoute overload uses RestoreMapPositionCommand with 0.
     * restoreMapLocationAndZoomLevel takes the same Location, Location, double types but goes
     * through a SearchOnMapCall, and a String overload of showRoute appears at the end of the
     * class.
     */
    @Override
    public final void showRoute(Location location, Location location2, double d) {
        ViewCommand restoreMapPositionCommand = new RestoreMapPositionCommand(location, location2, d, 0);
        this.viewCommands.beforeApply(restoreMapPositionCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showRoute : this.views) {
                showRoute.showRoute(location, location2, d);
            }
            this.viewCommands.afterApply(restoreMapPositionCommand);
        }
    }

    /**
     * showToolbar is the "showTitle" half of the pair described at hideToolbar.
     */
    @Override
    public final void showToolbar() {
        ViewCommand napiCommand = new NapiCommand("showTitle", 21, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showToolbar : this.views) {
                showToolbar.showToolbar();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    @Override
    public final void showPin() {
        ViewCommand napiCommand = new NapiCommand("showPin", 20, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showPin : this.views) {
                showPin.showPin();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    @Override
    public final void showDoneButton() {
        ViewCommand napiCommand = new NapiCommand("showDoneButton", 16, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(napiCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showDoneButton : this.views) {
                showDoneButton.showDoneButton();
            }
            this.viewCommands.afterApply(napiCommand);
        }
    }

    @Override
    public final void showPickupBubble(PickupPointBubble pickupPointBubble) {
        ViewCommand pickupPointBubbleCommand = new PickupPointBubbleCommand(pickupPointBubble, 2);
        this.viewCommands.beforeApply(pickupPointBubbleCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showPickupBubble : this.views) {
                showPickupBubble.showPickupBubble(pickupPointBubble);
            }
            this.viewCommands.afterApply(pickupPointBubbleCommand);
        }
    }

    @Override
    public final void removePickupMarker(PickupPointMarker pickupPointMarker) {
        ViewCommand pickupPointMarkerCommand = new PickupPointMarkerCommand(pickupPointMarker, 0);
        this.viewCommands.beforeApply(pickupPointMarkerCommand);
        if (!hasNotView()) {
            for (SearchOnMapView removePickupMarker : this.views) {
                removePickupMarker.removePickupMarker(pickupPointMarker);
            }
            this.viewCommands.afterApply(pickupPointMarkerCommand);
        }
    }

    @Override
    public final void showMessage(String str) {
        ViewCommand stringViewCommand = new StringViewCommand(str, 3);
        this.viewCommands.beforeApply(stringViewCommand);
        if (!hasNotView()) {
            for (SearchOnMapView showMessage : this.views) {
                showMessage.showMessage(str);
            }
            this.viewCommands.afterApply(stringViewCommand);
        }
    }

    // The calls of the map and screen members that the view declares beyond the first commit's
    // list, each kept and replayed as a SearchOnMapCall (map objects once, states as the last one).
    private void replay(SearchOnMapCall command) {
        // SearchOnMapCall has to be a ViewCommand of SearchOnMapView for this call to compile. It
        // passes through beforeApply first, just like the dedicated commands above.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchOnMapView view : this.views) {
                // Every attached view receives the same command instance. Each lambda built below
                // calls exactly one matching SearchOnMapView method on the view it is given.
                command.apply(view);
            }
            // As above, afterApply is reached only when at least one view exists, so when no view
            // is attached the command is left as queued.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Each wrapper from here on builds a new SearchOnMapCall per call with a name string, a Moxy
     * strategy class and a lambda. The lambda captures the arguments by reference, so this Marker
     * stays referenced for as long as the command object is kept.
     */
    @Override
    public final void addCarMarker(Marker marker) {
        replay(new SearchOnMapCall("addCarMarker", OneExecutionStateStrategy.class, view -> view.addCarMarker(marker)));
    }

    /**
     * animate is a primitive, so the lambda captures its value at call time. A later replay passes
     * the same flag even if the caller's state has changed since.
     */
    @Override
    public final void addDriverMarker(Driver driver, boolean animate) {
        replay(new SearchOnMapCall("addDriverMarker", OneExecutionStateStrategy.class, view -> view.addDriverMarker(driver, animate)));
    }

    @Override
    public final void addFlagMarker(CustomMarkerModel customMarkerModel) {
        replay(new SearchOnMapCall("addFlagMarker", OneExecutionStateStrategy.class, view -> view.addFlagMarker(customMarkerModel)));
    }

    /**
     * Unlike showCircle, nothing is reordered here: the lambda calls addMarkersCircleAddress with
     * position and index exactly as received.
     */
    @Override
    public final void addMarkersCircleAddress(GpsPosition position, int index) {
        replay(new SearchOnMapCall("addMarkersCircleAddress", OneExecutionStateStrategy.class, view -> view.addMarkersCircleAddress(position, index)));
    }

    @Override
    public final void addPickupPointBubbleMarker(PickupPointBubble bubble) {
        replay(new SearchOnMapCall("addPickupPointBubbleMarker", OneExecutionStateStrategy.class, view -> view.addPickupPointBubbleMarker(bubble)));
    }

    @Override
    public final void addPickupPointMarker(PickupPointMarker marker) {
        replay(new SearchOnMapCall("addPickupPointMarker", OneExecutionStateStrategy.class, view -> view.addPickupPointMarker(marker)));
    }

    /**
     * Each point is its own command under OneExecutionStateStrategy. For example, three calls made
     * while detached queue three commands, which run in that order when a view attaches and are
     * then dropped.
     */
    @Override
    public final void addPolylinePosition(int color, float width, GpsPosition position) {
        replay(new SearchOnMapCall("addPolylinePosition", OneExecutionStateStrategy.class, view -> view.addPolylinePosition(color, width, position)));
    }

    /**
     * The bottom panel's hide and show are separate SearchOnMapCall commands, each using
     * AddToEndSingleTagStrategy.
     */
    @Override
    public final void hideBottomPanel() {
        replay(new SearchOnMapCall("hideBottomPanel", AddToEndSingleTagStrategy.class, view -> view.hideBottomPanel()));
    }

    @Override
    public final void hideCarMarker(Marker marker) {
        replay(new SearchOnMapCall("hideCarMarker", AddToEndSingleTagStrategy.class, view -> view.hideCarMarker(marker)));
    }

    @Override
    public final void hideDepartureField() {
        replay(new SearchOnMapCall("hideDepartureField", AddToEndSingleTagStrategy.class, view -> view.hideDepartureField()));
    }

    @Override
    public final void hideDestinationField() {
        replay(new SearchOnMapCall("hideDestinationField", AddToEndSingleTagStrategy.class, view -> view.hideDestinationField()));
    }

    @Override
    public final void hidePickupPointBubbleMarkerWithAnim(PickupPointBubble bubble) {
        replay(new SearchOnMapCall("hidePickupPointBubbleMarkerWithAnim", AddToEndSingleTagStrategy.class, view -> view.hidePickupPointBubbleMarkerWithAnim(bubble)));
    }

    @Override
    public final void hidePickupPointMarker(PickupPointMarker marker) {
        replay(new SearchOnMapCall("hidePickupPointMarker", AddToEndSingleTagStrategy.class, view -> view.hidePickupPointMarker(marker)));
    }

    @Override
    public final void hideSearchPanel() {
        replay(new SearchOnMapCall("hideSearchPanel", AddToEndSingleTagStrategy.class, view -> view.hideSearchPanel()));
    }

    /**
     * The boolean is captured by value, so the flag replayed later is the one given in this call.
     */
    @Override
    public final void isEnabledClickable(boolean enabled) {
        replay(new SearchOnMapCall("isEnabledClickable", AddToEndSingleTagStrategy.class, view -> view.isEnabledClickable(enabled)));
    }

    /**
     * moveMapToPoint and moveMapToPointInSearchOnMapScreen both use OneExecutionStateStrategy and
     * forward the same Location reference they receive.
     */
    @Override
    public final void moveMapToPoint(Location location) {
        replay(new SearchOnMapCall("moveMapToPoint", OneExecutionStateStrategy.class, view -> view.moveMapToPoint(location)));
    }

    @Override
    public final void moveMapToPointInSearchOnMapScreen(Location location) {
        replay(new SearchOnMapCall("moveMapToPointInSearchOnMapScreen", OneExecutionStateStrategy.class, view -> view.moveMapToPointInSearchOnMapScreen(location)));
    }

    @Override
    public final void removeCarMarker(Marker marker) {
        replay(new SearchOnMapCall("removeCarMarker", OneExecutionStateStrategy.class, view -> view.removeCarMarker(marker)));
    }

    @Override
    public final void removePickupPointBubbleMarker(PickupPointBubble bubble) {
        replay(new SearchOnMapCall("removePickupPointBubbleMarker", OneExecutionStateStrategy.class, view -> view.removePickupPointBubbleMarker(bubble)));
    }

    @Override
    public final void removePickupPointMarker(PickupPointMarker marker) {
        replay(new SearchOnMapCall("removePickupPointMarker", OneExecutionStateStrategy.class, view -> view.removePickupPointMarker(marker)));
    }

    /**
     * text goes to the view without any check, so a null or empty string is passed on as is.
     */
    @Override
    public final void replaceMap(String text) {
        replay(new SearchOnMapCall("replaceMap", AddToEndSingleTagStrategy.class, view -> view.replaceMap(text)));
    }

    @Override
    public final void resetSearchState() {
        replay(new SearchOnMapCall("resetSearchState", AddToEndSingleTagStrategy.class, view -> view.resetSearchState()));
    }

    /**
     * This uses OneExecutionStateStrategy, while the showRoute overload with the same parameter
     * types uses RestoreMapPositionCommand. Each of the two is a separate view method.
     */
    @Override
    public final void restoreMapLocationAndZoomLevel(Location pinLocation, Location userLocation, double zoom) {
        replay(new SearchOnMapCall("restoreMapLocationAndZoomLevel", OneExecutionStateStrategy.class, view -> view.restoreMapLocationAndZoomLevel(pinLocation, userLocation, zoom)));
    }

    /**
     * points is captured as a list reference, not copied. If the caller changes that list after
     * this call, a view attached later sees the changed contents on replay, and an empty list is
     * forwarded as is.
     */
    @Override
    public final void setAutoZoom(List<GpsPosition> points, float padding) {
        replay(new SearchOnMapCall("setAutoZoom", AddToEndSingleTagStrategy.class, view -> view.setAutoZoom(points, padding)));
    }

    /**
     * The padding float is forwarded unchanged, with no range check here.
     */
    @Override
    public final void setCopyrightOverlayPaddingBottom(float padding) {
        replay(new SearchOnMapCall("setCopyrightOverlayPaddingBottom", AddToEndSingleTagStrategy.class, view -> view.setCopyrightOverlayPaddingBottom(padding)));
    }

    @Override
    public final void setDestinationDoneVisible() {
        replay(new SearchOnMapCall("setDestinationDoneVisible", AddToEndSingleTagStrategy.class, view -> view.setDestinationDoneVisible()));
    }

    @Override
    public final void setOrderDelayMenuStatus(boolean enabled) {
        replay(new SearchOnMapCall("setOrderDelayMenuStatus", AddToEndSingleTagStrategy.class, view -> view.setOrderDelayMenuStatus(enabled)));
    }

    /**
     * This is another padding value passed straight through, with AddToEndSingleTagStrategy like
     * the other screen-state calls nearby.
     */
    @Override
    public final void setYCentrePaddingByDp(float padding) {
        replay(new SearchOnMapCall("setYCentrePaddingByDp", AddToEndSingleTagStrategy.class, view -> view.setYCentrePaddingByDp(padding)));
    }

    @Override
    public final void showBottomPanel() {
        replay(new SearchOnMapCall("showBottomPanel", AddToEndSingleTagStrategy.class, view -> view.showBottomPanel()));
    }

    /**
     * showCarMarker and hideCarMarker use AddToEndSingleTagStrategy, while addCarMarker and
     * removeCarMarker use OneExecutionStateStrategy. Each of these is separate from the
     * CarMarkerCommand methods such as addMarker.
     */
    @Override
    public final void showCarMarker(Marker marker) {
        replay(new SearchOnMapCall("showCarMarker", AddToEndSingleTagStrategy.class, view -> view.showCarMarker(marker)));
    }

    /**
     * showCenterPin is a SearchOnMapCall, separate from the NapiCommand-based showPin and
     * hideCenterPin above.
     */
    @Override
    public final void showCenterPin() {
        replay(new SearchOnMapCall("showCenterPin", AddToEndSingleTagStrategy.class, view -> view.showCenterPin()));
    }

    /**
     * The current-location marker has three differently queued calls: this one with
     * AddToEndSingleTagStrategy, updatePositionOfCurrentLocationMarker with
     * OneExecutionStateStrategy, and hideCurrentLocationMarker through a NapiCommand.
     */
    @Override
    public final void showCurrentLocationMarker(Location location) {
        replay(new SearchOnMapCall("showCurrentLocationMarker", AddToEndSingleTagStrategy.class, view -> view.showCurrentLocationMarker(location)));
    }

    @Override
    public final void showDepartureField() {
        replay(new SearchOnMapCall("showDepartureField", AddToEndSingleTagStrategy.class, view -> view.showDepartureField()));
    }

    /**
     * The departure hint and departure message are separate SearchOnMapCall commands with
     * AddToEndSingleTagStrategy and no arguments.
     */
    @Override
    public final void showDepartureHint() {
        replay(new SearchOnMapCall("showDepartureHint", AddToEndSingleTagStrategy.class, view -> view.showDepartureHint()));
    }

    @Override
    public final void showDepartureMessage() {
        replay(new SearchOnMapCall("showDepartureMessage", AddToEndSingleTagStrategy.class, view -> view.showDepartureMessage()));
    }

    @Override
    public final void showDestinationDoneText() {
        replay(new SearchOnMapCall("showDestinationDoneText", AddToEndSingleTagStrategy.class, view -> view.showDestinationDoneText()));
    }

    @Override
    public final void showDestinationField() {
        replay(new SearchOnMapCall("showDestinationField", AddToEndSingleTagStrategy.class, view -> view.showDestinationField()));
    }

    @Override
    public final void showPickupPointBubbleMarker(PickupPointBubble bubble) {
        replay(new SearchOnMapCall("showPickupPointBubbleMarker", AddToEndSingleTagStrategy.class, view -> view.showPickupPointBubbleMarker(bubble)));
    }

    @Override
    public final void showPickupPointMarker(PickupPointMarker marker) {
        replay(new SearchOnMapCall("showPickupPointMarker", AddToEndSingleTagStrategy.class, view -> view.showPickupPointMarker(marker)));
    }

    /**
     * As with setAutoZoom, the list reference is captured rather than copied, and width is
     * forwarded unchanged.
     */
    @Override
    public final void showRoutePolyline(List<GpsPosition> points, float width) {
        replay(new SearchOnMapCall("showRoutePolyline", AddToEndSingleTagStrategy.class, view -> view.showRoutePolyline(points, width)));
    }

    @Override
    public final void showSearchPanel() {
        replay(new SearchOnMapCall("showSearchPanel", AddToEndSingleTagStrategy.class, view -> view.showSearchPanel()));
    }

    /**
     * smoothMoveToPickupPoint uses OneExecutionStateStrategy, so when detached it waits in the
     * queue and runs once on attach.
     */
    @Override
    public final void smoothMoveToPickupPoint(PickupPointMarker marker) {
        replay(new SearchOnMapCall("smoothMoveToPickupPoint", OneExecutionStateStrategy.class, view -> view.smoothMoveToPickupPoint(marker)));
    }

    /**
     * Each location update is a separate one-shot command. Updates made while detached all queue
     * up and replay in order when a view attaches.
     */
    @Override
    public final void updatePositionOfCurrentLocationMarker(Location location) {
        replay(new SearchOnMapCall("updatePositionOfCurrentLocationMarker", OneExecutionStateStrategy.class, view -> view.updatePositionOfCurrentLocationMarker(location)));
    }

    /**
     * This String overload of showRoute is separate from the Location-based one above and is
     * queued with AddToEndSingleTagStrategy.
     */
    @Override
    public final void showRoute(String mapName) {
        replay(new SearchOnMapCall("showRoute", AddToEndSingleTagStrategy.class, view -> view.showRoute(mapName)));
    }
}
