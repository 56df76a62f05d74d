/*
 * Turns a paging request into a load query like the tags listener, but the model carries the
 * presenter's comment field and a callback built with 1, then goes onto the presenter's
 * querySubject.
 */
package app.prinono.editticket;

import com.gartebex.models.ui.LoadPrinonoUiModel;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketPresenter;

public final class HitchhikingRefreshPagingListener implements com.gartebex.ui.customView.PagingRecyclerView.PagingListener
{
   public final HitchhikingEditTicketFragment fragment;
   
   public HitchhikingRefreshPagingListener(HitchhikingEditTicketFragment fragment) {
      super();
      this.fragment = fragment;
   }
   
   @Override
   public final void onPageRequested(int offset)
   {
      // Fetched per request, so the query uses whatever comment the presenter holds at that
      // moment.
      HitchhikingEditTicketPresenter presenter = fragment.getPresenter();
      
      LoadPrinonoUiModel model = new LoadPrinonoUiModel(offset, presenter.comment, 
         new EditTicketPresenterCallback(presenter, 1));
      
      presenter.querySubject.onNext(model);
   }

}
