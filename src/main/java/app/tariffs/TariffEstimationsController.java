/*
 * Requests price estimations for a list of locations and reports them to the attached
 * TariffRecycler. subscribeEstimations cancels the previous request and tells the recycler's
 * estimate listener that loading started for the tariff id. It then runs the use case's Single off
 * the main thread and hands the result to an ObjectCallback bound to this controller and that id.
 * tariffRecycler must be set from outside for any listener to be notified.
 */
package app.tariffs;

import com.gartebex.domain.usecases.EstimationsUseCase;
import com.gartebex.models.ui.EstimationOrder;
import com.gartebex.ui.customView.tariffsRecycler.EstimateDataListener;
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class TariffEstimationsController {
    /**
     * Holds only the latest request; it is replaced on each subscribeEstimations call and cleared
     * by destroy.
     */
    public Disposable disposable;
    public final EstimationsUseCase estimationsUseCase;
    /**
     * Looked up with a boxed Long tariff id, so entries must use Long keys to be found.
     */
    public final LinkedHashMap ordersById;
    public List items;
    public Double price;
    public TariffRecycler tariffRecycler;
    /**
     * Keeps every subscription added by subscribeEstimations; destroy disposes only the latest one
     * directly.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public TariffEstimationsController(EstimationsUseCase useCase) {
        this.estimationsUseCase = useCase;
        this.ordersById = new LinkedHashMap();
    }

    public final void notifySubmissionTime(long tariffId) {
        // Does nothing without an attached recycler or without an order for the id.
        TariffRecycler recycler = this.tariffRecycler;
        if (recycler != null) {
            EstimationOrder order = (EstimationOrder) this.ordersById.get(tariffId);
            if (order != null) {
                order.getSubmissionTime();
            }
        }
    }

    /**
     * Stops the estimation request still running; its result no longer reaches the recycler.
     */
    public final void destroy() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposable = null;
    }

    public final void subscribeEstimations(long tariffId, ArrayList locations) {
        // Cancelling first means only the newest request can deliver a result, so an older, slower
        // one cannot overwrite it.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        TariffRecycler recycler = this.tariffRecycler;
        if (recycler != null) {
            EstimateDataListener listener = recycler.estimateListener;
            if (listener != null) {
                listener.onLoadingStarted(tariffId);
            }
        }

        Single<?> single = this.estimationsUseCase.getEstimations(locations);
        // Binds the success result to this controller and the tariff id.
        ObjectCallback observer = new ObjectCallback(this, 0, tariffId);
        // The request runs on a background scheduler and its result is delivered on the main
        // thread; a failure is logged.
        Disposable d = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer, error -> Timber.e(error));
        CompositeDisposable subscriptions = this.subscriptions;
        subscriptions.add(d);
        this.disposable = d;
    }
}
