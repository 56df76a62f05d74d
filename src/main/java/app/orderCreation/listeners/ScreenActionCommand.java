/*
 * Moxy view command for view methods that take no arguments, chosen by an action code. Unlike the
 * other commands here, the caller supplies both the tag and the strategy class, so replay
 * behaviour is decided at each call site. Codes 0 to 15 target OneScreenOrderCreationView, 16
 * targets TestMapView, 17 to 19 AddressDetailsEditView, and 20 and 21 TimePickerView. Codes 22 to
 * 29, plus any other value, target OrderCreationMapView.
 */
package app.orderCreation.listeners;

import com.gartebex.ui.main.addressDetails.AddressDetailsEditView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.testMap.TestMapView;
import com.gartebex.ui.main.timePicker.TimePickerView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

public final class ScreenActionCommand extends ViewCommand {
    /**
     * Selects the view method in apply. The code must belong to the same view type the command is
     * sent to, or the cast in apply throws a ClassCastException.
     */
    public final int action;


    public ScreenActionCommand(String tag,int kind,Class clazz){
        // The cast to raw Class removes the compile-time check that clazz is a Moxy strategy type,
        // so passing any other class still compiles.
        super(tag,(Class) clazz);
        this.action = kind;
    }

    @Override
    public void apply(MvpView mvpView) {
        // The cases are listed from 29 down to 0 after the default. A Java switch selects by
        // value, so this ordering has no effect on which branch runs.
        switch(action) {
            // Any code outside 0 to 29 lands here and clears the map, the same call that code 24
            // makes.
            default:
                OrderCreationMapView mapView = (OrderCreationMapView)mvpView;
                mapView.clearMap();
                break;
            case 29:
                OrderCreationMapView mapView9 = (OrderCreationMapView)mvpView;
                mapView9.enableAddressEditing();
                break;
            case 28:
                OrderCreationMapView mapView8 = (OrderCreationMapView)mvpView;
                mapView8.hideCityName();
                break;
            case 27:
                OrderCreationMapView mapView7 = (OrderCreationMapView)mvpView;
                mapView7.clearAddresses();
                break;
            case 26:
                OrderCreationMapView mapView6 = (OrderCreationMapView)mvpView;
                mapView6.showPriceHint();
                break;
            case 25:
                OrderCreationMapView mapView5 = (OrderCreationMapView)mvpView;
                mapView5.showProgress();
                break;
            case 24:
                OrderCreationMapView mapView2 = (OrderCreationMapView) mvpView;
                mapView2.clearMap();
                break;
            case 23:
                OrderCreationMapView mapView3 = (OrderCreationMapView) mvpView;
                mapView3.cameraZoomPlus();
                break;
            case 22:
                OrderCreationMapView mapView4 = (OrderCreationMapView) mvpView;
                mapView4.cameraZoomMinus();
                break;
            // Codes 21 and 20 need a TimePickerView, and sending either one to another view type
            // fails at the cast.
            case 21:
                TimePickerView timePickerView = (TimePickerView) mvpView;
                timePickerView.hideKeyboard();
                break;
            case 20:
                TimePickerView timePickerView2 = (TimePickerView) mvpView;
                timePickerView2.showIncorrectOrderDelayError();
                break;
            // Codes 19 to 17 need an AddressDetailsEditView. Code 18 shares the hideKeyboard name
            // with 21 but targets a different view type, so the two codes are not interchangeable.
            case 19:
                AddressDetailsEditView editView3 = (AddressDetailsEditView)mvpView;
                editView3.showAddressSaved();
                break;
            case 18:
                AddressDetailsEditView editView2 = (AddressDetailsEditView)mvpView;
                editView2.hideKeyboard();
                break;
            case 17:
                AddressDetailsEditView editView1 = (AddressDetailsEditView)mvpView;
                editView1.showMapPrompt();
                break;
            // Code 16 is the only one served by TestMapView.
            case 16:
                TestMapView testMapView = (TestMapView)mvpView;
                testMapView.onMapRefresh();
                break;
            // Codes 15 down to 0 all target OneScreenOrderCreationView, the largest group.
            case 15:
                OneScreenOrderCreationView screenView15 = (OneScreenOrderCreationView)mvpView;
                screenView15.updateEstimateToken();
                break;
            case 14:
                OneScreenOrderCreationView screenView14 = (OneScreenOrderCreationView)mvpView;
                screenView14.showToOrder();
                break;
            case 13:
                OneScreenOrderCreationView screenView13 = (OneScreenOrderCreationView)mvpView;
                screenView13.showToBook();
                break;
            case 12:
                OneScreenOrderCreationView screenView12 = (OneScreenOrderCreationView)mvpView;
                screenView12.showPin();
                break;
            case 11:
                OneScreenOrderCreationView screenView11 = (OneScreenOrderCreationView)mvpView;
                screenView11.showNotEnoughMoney();
                break;
            case 10:
                OneScreenOrderCreationView screenView10 = (OneScreenOrderCreationView)mvpView;
                screenView10.showNoServiceZone();
                break;
            case 9:
                OneScreenOrderCreationView screenView9 = (OneScreenOrderCreationView)mvpView;
                screenView9.showInvalidToken();
                break;
            case 8:
                OneScreenOrderCreationView screenView8 = (OneScreenOrderCreationView)mvpView;
                screenView8.showDrivers();
                break;
            case 7:
                OneScreenOrderCreationView screenView7 = (OneScreenOrderCreationView)mvpView;
                screenView7.showContent();
                break;
            case 6:
                OneScreenOrderCreationView screenView6 = (OneScreenOrderCreationView)mvpView;
                screenView6.showBonuses();
                break;
            case 5:
                OneScreenOrderCreationView screenView5 = (OneScreenOrderCreationView)mvpView;
                screenView5.showAlertInDebtDialog();
                break;
            case 4:
                OneScreenOrderCreationView screenView4 = (OneScreenOrderCreationView)mvpView;
                screenView4.showAddAddressIcon();
                break;
            // Codes 3 and 2 each set a map tile source, choosing between two tile-source methods
            // on the same view.
            case 3:
                OneScreenOrderCreationView screenView3 = (OneScreenOrderCreationView)mvpView;
                screenView3.setYandexTileSource();
                break;
            case 2:
                OneScreenOrderCreationView screenView2 = (OneScreenOrderCreationView)mvpView;
                screenView2.setDefaultTileSource();
                break;
            case 1:
                OneScreenOrderCreationView screenView1 = (OneScreenOrderCreationView)mvpView;
                screenView1.restoreCopyright();
                break;
            // Code 0 is the last case, so it needs no break.
            case 0:
                OneScreenOrderCreationView screenView0 = (OneScreenOrderCreationView)mvpView;
                screenView0.requestGpsPermission();
        }
    }
}
