/*
 * Holds a tariff row and the adapter that created it, and recolors the row's name, cost and
 * submission-time texts together.
 */
package app.tariffs;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gartebex.client.by7204.R;

public final class TariffViewHolder extends RecyclerView.ViewHolder {
    public final TariffSelectionAdapter binder;

    public TariffViewHolder(TariffSelectionAdapter adapter, View view) {
        super(view);
        this.binder = adapter;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it against the row's context. All
     * three text views must exist in the layout, or findViewById returns null and setTextColor
     * throws.
     */
    public final void setTariffColor(int i) {
        int colorColor = ContextCompat.getColor(this.itemView.getContext(), i);
        View itemView = this.itemView;
        ((TextView) itemView.findViewById(R.id.tariffNameTextView)).setTextColor(colorColor);
        ((TextView) itemView.findViewById(R.id.tariffCostTextView)).setTextColor(colorColor);
        ((TextView) itemView.findViewById(R.id.tariffSubmissionTimeTextView)).setTextColor(colorColor);
    }
}
