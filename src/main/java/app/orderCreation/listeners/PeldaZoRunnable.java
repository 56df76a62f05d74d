/*
 * Defers a showTariffs call until run is invoked. The view, the list and the position are fixed at
 * construction and read only when run executes.
 */
package app.orderCreation.listeners;

import com.gartebex.ui.customView.peldaZo.PeldaZoView;

import java.util.List;

/**
 * Runnable that hands a tariff list and a selected position to a PeldaZoView. Both kind
 * branches make the same call.
 */
public final class PeldaZoRunnable implements Runnable {
    public final PeldaZoView view;
    /**
     * Only the reference is stored, so changes made to the list before run executes reach the
     * view.
     */
    public final List tariffs;
    public final int position;
    public final int kind;

    public PeldaZoRunnable(PeldaZoView view,List tariffs, int position,int kind){
        this.kind = kind;
        this.view = view;
        this.tariffs = tariffs;
        this.position = position;
    }

    @Override
    public void run(){
        switch (this.kind) {
            default: {
                final PeldaZoView view = this.view;
                final List tariffs = this.tariffs;
                final int position = this.position;
                // showTariffs takes the position before the list, the reverse of the constructor's
                // parameter order.
                view.showTariffs(position, tariffs);
                break;
            }
            case 0: {
                final PeldaZoView view2 = this.view;
                final List tariffs2 = this.tariffs;
                final int position2 = this.position;
                view2.showTariffs(position2, tariffs2);
                break;
            }
        }
    }
}
