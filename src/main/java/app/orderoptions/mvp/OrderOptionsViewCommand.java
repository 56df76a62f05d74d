/*
 * Moxy command shared by two views. Built from (options, text), it carries a showOptions call for
 * EditOrderOptionsView; built from (text, options), it carries a showQuestion call for RatingView.
 * apply dispatches on the mode set by whichever constructor was used.
 */
package app.orderoptions.mvp;

import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsView;
import com.gartebex.ui.main.rating.RatingView;

import java.util.ArrayList;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class OrderOptionsViewCommand extends ViewCommand {
    // 0 applies to EditOrderOptionsView, any other value to RatingView
    public final int mode;
    public final String text;
    public final ArrayList options;

    public OrderOptionsViewCommand(ArrayList arrayList, String str) {
        // AddToEndSingleTagStrategy keeps only the newest command with this tag, so a view that
        // attaches again gets the latest options.
        super("showListOptionsOrder", AddToEndSingleTagStrategy.class);
        this.mode = 0;
        this.options = arrayList;
        this.text = str;
    }

    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // apply casts to the view type that matches the mode, so running a command on the other
        // view type throws ClassCastException.
        switch (this.mode) {
            case 0:
                ((EditOrderOptionsView) mvpView).showOptions(this.text, this.options);
                return;
            default:
                ((RatingView) mvpView).showQuestion(this.text, this.options);
                return;
        }
    }

    /**
     * Only the parameter order tells this constructor apart from the first one. SkipStrategy means
     * the command is not kept, so only views attached at that moment receive it.
     */
    public OrderOptionsViewCommand(String str, ArrayList arrayList) {
        super("setSuggestions", SkipStrategy.class);
        this.mode = 1;
        this.text = str;
        this.options = arrayList;
    }
}
