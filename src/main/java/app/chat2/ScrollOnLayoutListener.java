/*
 * Layout listener for the messaging list. When the view's bottom edge moves, it posts a runnable
 * that carries the move distance, the fragment and the list.
 */
package app.chat2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartebex.chat.ui.chat.MessagingFragment;

public final class ScrollOnLayoutListener implements View.OnLayoutChangeListener {
    public final MessagingFragment fragment;
    public final RecyclerView recyclerView;

    public ScrollOnLayoutListener(RecyclerView recyclerView, MessagingFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only react when the bottom edge actually moved (e.g. keyboard shown or hidden)
        int bottomDelta = oldBottom - bottom;
        // bottomDelta is positive when the bottom edge rose: an old bottom of 1800 and a new
        // bottom of 1200 give 600. A zero delta posts nothing.
        if (Math.abs(bottomDelta) > 0) {
            this.recyclerView.post(new androidx.activity.f(bottomDelta, this.fragment, this.recyclerView));
        }
    }
}
