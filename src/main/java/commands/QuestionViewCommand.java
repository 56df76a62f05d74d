package commands;

import com.gartebex.ui.main.rating.RatingView;

import java.util.ArrayList;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * The rating screen's question and its suggestions, replayed to a view that attaches later.
 */
public final class QuestionViewCommand extends ViewCommand<RatingView> {
    public final String title;
    public final ArrayList questions;

    public QuestionViewCommand(String title, ArrayList questions) {
        // AddToEndSingle under "showQuestion": a new question replaces the queued one, so a later
        // view gets only the last.
        super("showQuestion", AddToEndSingleStrategy.class);
        this.title = title;
        // The list is stored as given, so changes made to it later show up on replay.
        this.questions = questions;
    }

    @Override
    public void apply(RatingView mvpView) {
        mvpView.showQuestion(title, questions);
    }
}
