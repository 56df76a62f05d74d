/*
 * Turns a paging request from the list into a load query: the requested offset, the presenter's
 * tags and a callback built with 3 go into a LoadPrinonoUiModel, which is pushed onto the
 * presenter's querySubject.
 */
package app.prinono.editticket;

import com.gartebex.models.ui.LoadPrinonoUiModel;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketPresenter;

public final class HitchhikingPagingListener implements com.gartebex.ui.customView.PagingRecyclerView.PagingListener
{
   public final HitchhikingEditTicketFragment fragment;
   
   public HitchhikingPagingListener(HitchhikingEditTicketFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPageRequested(int offset)
   {
      // The presenter is fetched from the fragment on every request rather than stored.
      HitchhikingEditTicketPresenter presenter = fragment.getPresenter();
   
      LoadPrinonoUiModel model = new LoadPrinonoUiModel(offset, presenter.tags, 
         new EditTicketPresenterCallback(presenter, 3));
      
      presenter.querySubject.onNext(model);
   }
}
