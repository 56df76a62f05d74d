/*
 * Triggers paging from the scroll events of a linear list, reading and updating the paging state
 * held on the PagingRecyclerView.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.ui.customView.PagingRecyclerView

/** Requests the next page when the list is scrolled down close to its last item. */
class PagingScrollListener (private val pagingView: PagingRecyclerView) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)

    val layoutManager =  recyclerView.layoutManager as LinearLayoutManager? ?: return
    val totalItemCount: Int = layoutManager.itemCount
    // Only downward scrolls count. For example, with 20 items, a last visible position of 18 gives
    // 20 >= 20 and requests a page.
    if (dy > 0 && totalItemCount > 0 && layoutManager.findLastVisibleItemPosition() + 2 >= totalItemCount) {
      pagingView.let {
        if (!it.isLoading && !it.isLastPage) {
          // Set before the callback so that later scroll events skip the request; this listener
          // never clears it.
          it.isLoading = true
          it.pagingListener?.onPageRequested(it.currentPage)
          it.currentPage++
        }
      }
    }
  }
}
