package app.textcommands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import java.lang.reflect.InvocationTargetException;

/**
 * A view call with one text: the number names the view method it calls (21 to 23 the departure
 * map's, 27 the map implementation's), as the command Moxy generates for that method would.
 */
public final class StringCommand extends ViewCommand {
    public final String value;
    public final int index;

    public StringCommand(String value, int index) {
        super(tagOf(index), AddToEndSingleTagStrategy.class);
        this.value = value;
        this.index = index;
    }

    private static String tagOf(int index) {
        switch (index) {
            case 21:
                return "updatePinAddress";
            case 22:
                return "showMessage";
            default:
                return "showRoute";
        }
    }

    @Override
    public void apply(MvpView view) {
        try {
            view.getClass().getMethod(getTag(), String.class).invoke(view, value);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getTag(), e);
        }
    }
}
