package ui.departuremap;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

import java.lang.reflect.InvocationTargetException;

/**
 * A view call without arguments, named by its tag: applying it calls the view's method of that
 * name, as the command Moxy generates for that method would. The number tells the calls of one
 * view state apart.
 */
public class NamedViewCommand extends ViewCommand {
    public final int index;

    public NamedViewCommand(String tag, int index, Class<? extends StateStrategy> strategy) {
        super(tag, strategy);
        this.index = index;
    }

    @Override
    public void apply(MvpView view) {
        try {
            // Looks up a public no-argument method named by the tag. A tag naming no such method
            // fails here.
            view.getClass().getMethod(getTag()).invoke(view);
        } catch (InvocationTargetException e) {
            // The view method's own exception is unwrapped from the reflection layer and rethrown
            // inside a RuntimeException.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure carries the tag.
            throw new IllegalStateException(getTag(), e);
        }
    }
}
