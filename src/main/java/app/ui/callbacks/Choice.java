package app.ui.callbacks;

/**
 * The four constants are compared by identity; no further instances are created here.
 */
public final class Choice extends Selection {
    public static final Choice first = new Choice();
    public static final Choice second = new Choice();
    public static final Choice third = new Choice();
    public static final Choice fourth = new Choice();
}
