/*
 * Moxy view state for the rating screen. Each method wraps its arguments in a command and records
 * it in the command queue. It then forwards the call to every attached view and finally marks the
 * command applied.
 */
package app.ui.rating;

import commands.QuestionViewCommand;

import app.dispatch.IntViewCommand;

import com.gartebex.ui.main.rating.RatingView;

import java.util.ArrayList;
import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class RatingViewState extends MvpViewState implements RatingView {
    @Override
    public void showRating(int rating) {
        IntViewCommand cmd = new IntViewCommand(rating, 17);
        this.viewCommands.beforeApply(cmd);
        // With no view attached, only beforeApply has run and afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            RatingView view = (RatingView)next;
            view.showRating(rating);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showQuestion(String title, ArrayList questions) {
        QuestionViewCommand cmd = new QuestionViewCommand(title, questions);
        this.viewCommands.beforeApply(cmd);
        // Follows the same steps as showRating but uses a positive check. afterApply sits inside
        // the branch, so it is skipped when no view is attached.
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                Object next = iterator.next();
                RatingView view = (RatingView)next;
                view.showQuestion(title, questions);
            }

            this.viewCommands.afterApply(cmd);
        }
    }
}
