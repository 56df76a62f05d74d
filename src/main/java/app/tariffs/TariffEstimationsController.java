package app.tariffs;

import com.gartebex.domain.usecases.EstimationsUseCase;
import com.gartebex.models.ui.EstimationOrder;
import com.gartebex.ui.customView.tariffsRecycler.EstimateDataListener;
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler;

import app.ui.callbacks.ErrorCallback;
import app.delegates.TaggedDelegate;

import app.android.MainThreadSchedulers;
import app.disposal.DisposalHelper;
import app.disposables.DisposableGroup;
import app.errors.ErrorUtils;
import app.observers.ConsumerPair;
import app.operators.ObserveOnObserver;
import app.reactive.SingleTask;
import app.reactive.TaskScheduler;
import app.schedulers.BackgroundSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Loads fare estimations for a tariff and reports loading to the recycler's estimate listener;
 * orders are kept by tariff id in insertion order.
 */
public final class TariffEstimationsController {
    public ConsumerPair disposable;
    public final EstimationsUseCase estimationsUseCase;
    public final LinkedHashMap ordersById;
    public List items;
    public Double price;
    public TariffRecycler tariffRecycler;
    public final DisposableGroup subscriptions = new DisposableGroup(0);

    public TariffEstimationsController(EstimationsUseCase useCase) {
        this.estimationsUseCase = useCase;
        this.ordersById = new LinkedHashMap();
    }

    /**
     * Does nothing when no recycler is attached or no order is stored for the id.
     */
    public final void notifySubmissionTime(long tariffId) {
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
        ConsumerPair disposable = this.disposable;
        if (disposable != null) {
            DisposalHelper.dispose(disposable);
        }
        this.disposable = null;
    }

    /**
     * Only one estimation request is tracked at a time; starting a new one cancels the previous
     * one first.
     */
    public final void subscribeEstimations(long tariffId, ArrayList locations) {
        // Disposing before the new request begins keeps a slow earlier result from arriving after
        // the newer one.
        ConsumerPair disposable = this.disposable;
        if (disposable != null) {
            DisposalHelper.dispose(disposable);
        }
        TariffRecycler recycler = this.tariffRecycler;
        if (recycler != null) {
            EstimateDataListener listener = recycler.estimateListener;
            // Loading is signalled before the request is built, so the listener may see a start
            // with no later result if subscribing throws.
            if (listener != null) {
                listener.onLoadingStarted(tariffId);
            }
        }

        SingleTask single = this.estimationsUseCase.getEstimations(locations);
        ObjectCallback observer = new ObjectCallback(this, 0, tariffId);
        ErrorCallback errorCb = new ErrorCallback(this, 9);
        // The request runs on a background scheduler and its result is delivered on the main
        // thread.
        SingleTask subscribedOn = single.subscribeOn(BackgroundSchedulers.background);
        TaskScheduler mainThread = MainThreadSchedulers.main();
        ConsumerPair d = new ConsumerPair(new TaggedDelegate(observer, 4), new TaggedDelegate(errorCb, 3));
        // Non-fatal failures while subscribing are rethrown wrapped in a NullPointerException
        try {
            subscribedOn.subscribe(new ObserveOnObserver(d, mainThread));
        } catch (NullPointerException e) {
            // A NullPointerException is passed through unchanged so it is not wrapped twice.
            throw e;
        } catch (Throwable e) {
            // Fatal errors propagate as they are; only non-fatal ones get wrapped.
            ErrorUtils.throwIfFatal(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
        DisposableGroup subscriptions = this.subscriptions;
        subscriptions.add(subscriptions);
        // Stored only after subscribing succeeds, so a failed subscribe leaves no handle to
        // dispose.
        this.disposable = d;
    }
}
