/*
 * On click, toggles one suggestion's selected flag, sets the checkbox to match the new flag, then
 * passes the suggestion to the callback. The order matters: the callback sees the model already
 * updated. The box is set from the model rather than from its own state, so it follows the model
 * after every click.
 */
package app.ui.rating;

import android.view.View;
import android.widget.CheckBox;

import com.gartebex.models.ui.Suggestion;

public final class SuggestionClickListener implements View.OnClickListener {

    public final Suggestion suggestion;
    public final CheckBox checkBox;
    public final SuggestionSelectionCallback onSelected;

    public SuggestionClickListener(Suggestion suggestion, CheckBox checkBox, SuggestionSelectionCallback function) {
        this.suggestion = suggestion;
        this.checkBox = checkBox;
        this.onSelected = function;
    }

    @Override
    public final void onClick(View view) {
        Suggestion suggestion = this.suggestion;
        suggestion.setSelected(!suggestion.isSelected());
        boolean checked = suggestion.isSelected();
        this.checkBox.setChecked(checked);
        this.onSelected.invoke(suggestion);
    }

}
