/*
 * Handles the two buttons of the rating screen, chosen by actionType: 0 leaves the screen through
 * the presenter's router, and any other value sends driver feedback. To send, it gathers the
 * rating from the store, the titles of the selected suggestions, and the title of the first
 * view-type-2 suggestion as the comment. The presenter then subscribes to the API call. Nothing is
 * sent when either the rating or the order id is null.
 */
package app.ui.rating;

import android.view.View;

import app.order.OrderProcessor;
import orderstate.ErrorHandler;
import app.payment.ReplenishmentDeferredAction;
import app.repository.CompositeDataSource;
import app.repository.RemoteDataSourceImpl;

import com.gartebex.models.ModelMapperKt;
import com.gartebex.models.ui.Feedback;
import com.gartebex.models.ui.Suggestion;
import com.gartebex.ui.main.rating.RatingFragment;
import com.gartebex.ui.main.rating.RatingPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RatingClickListener implements View.OnClickListener {
    public final RatingFragment fragment;
    public final int actionType;

    public RatingClickListener(RatingFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
            {
                this.fragment.getPresenter().router.exit();
                return;
            }
            default:
            {
                RatingPresenter presenter = this.fragment.getPresenter();
                OrderProcessor store = presenter.ratingStore;
                // Without a rating the method returns and does nothing, so feedback can only be
                // sent once the store holds a rating.
                Number rating = store.getDriverRating();
                if (rating != null) {
                    int rate = rating.intValue();
                    Iterable checkedItems = (Iterable) presenter.suggestions;
                    Collection destination = new ArrayList();
                    for (Object element : checkedItems) {
                        // Items of view type 2 are left out even when selected. For example, A
                        // (type 1, selected), B (type 1, not selected) and C (type 2, selected)
                        // yield just A.
                        if (((Suggestion) element).getViewType() != 2 && ((Suggestion) element).isSelected()) {
                            destination.add(element);
                        }
                    }
                    Iterable selectedItems = (List) destination;
                    // The filtered list is a collection, so the new list is presized to its count.
                    // The 10 is only a fallback for inputs that are not collections.
                    ArrayList<String> checkedSuggestions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    for (Object item : selectedItems) {
                        checkedSuggestions.add(((Suggestion) item).getTitle());
                    }
                    Iterable allSuggestions = (Iterable) presenter.suggestions;
                    Object it = null;
                    // Only the first view-type-2 item counts. Its title becomes the comment, and
                    // when no such item exists the comment is null.
                    for (Object element : allSuggestions) {
                        if (((Suggestion) element).getViewType() == 2) {
                            it = element;
                            break;
                        }
                    }
                    Suggestion suggestion = (Suggestion) it;
                    Feedback feedback = new Feedback(
                            rate,
                            checkedSuggestions,
                            suggestion != null ? suggestion.getTitle() : null
                    );
                    Number id = presenter.orderId;
                    if (id != null) {
                        long orderId = id.longValue();
                        // An empty comment string is turned into null before sending, so the
                        // request never carries an empty comment.
                        if (feedback.getComment() != null && feedback.getComment().length() == 0) {
                            feedback.setComment(null);
                        }
                        CompositeDataSource dataSource = store.getDataSource();
                        RemoteDataSourceImpl source = dataSource.getRemoteDataSourceImpl();
                        // The feedback is converted to its network model and sent with the order
                        // id. The presenter subscribes to the result with the two handler objects
                        // built here.
                        presenter.subscribe(source.getApi().sendFeedback(orderId, ModelMapperKt.toNetworkModel(feedback)),
                                new ReplenishmentDeferredAction(presenter, 12), new ErrorHandler(22));
                    }
                    return;
                }
                return;
            }
        }
    }
}
