/*
 * Finds the position of the first order in the presenter's history list whose id equals orderId,
 * or returns -1 when none matches; the list is read as it stands when call runs.
 */
package app.history.ui;

import com.gartebex.models.ui.ShortOrderInfo;
import com.gartebex.ui.main.history.HistoryPresenter;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class OrderIndexFinder implements Callable
{
    public final HistoryPresenter presenter;
    public final long orderId;

    public OrderIndexFinder(HistoryPresenter historyPresenter, long orderId) {
        this.presenter = historyPresenter;
        this.orderId = orderId;
    }

    @Override
    public final Object call() {
        final Iterator<ShortOrderInfo> iterator = this.presenter.getHistoryList().iterator();
        int n = 0;
        // Each mismatch bumps n and continues, a match returns n, and running out sets -1; for ids
        // 5, 9, 7 and orderId 9 the result is 1.
        do {
            if (iterator.hasNext()) {
                if (true ^ iterator.next().getId() == this.orderId) {
                    ++n;
                    continue;
                }
            }
            else {
                n = -1;
            }
            return n;
        } while (true);
    }
}
