/*
 * RecyclerView holder that only wraps the given row view, with no fields or binding of its own.
 */
package app.paymentmethods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContractorRowViewHolder extends RecyclerView.ViewHolder
{
    public ContractorRowViewHolder(View view) {
        super(view);
    }
}
