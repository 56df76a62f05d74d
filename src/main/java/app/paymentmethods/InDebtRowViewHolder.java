/*
 * RecyclerView holder that just wraps the given row view; it adds nothing else.
 */
package app.paymentmethods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InDebtRowViewHolder extends RecyclerView.ViewHolder
{
    public InDebtRowViewHolder(View view) {
        super(view);
    }
}
