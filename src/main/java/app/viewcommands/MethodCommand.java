package app.viewcommands;

import moxy.viewstate.strategy.StateStrategy;

import ui.departuremap.NamedViewCommand;

/** The departure map view state's name for {@link NamedViewCommand}: a view call named by its tag. */
public final class MethodCommand extends NamedViewCommand {
    /**
     * Adds nothing to NamedViewCommand: tag, index and strategy pass through unchanged.
     */
    public MethodCommand(String tag, int index, Class<? extends StateStrategy> strategy) {
        super(tag, index, strategy);
    }
}
