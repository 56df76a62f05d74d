package app.ui.callbacks;

/**
 * The four constants are compared by identity; no further instances are created here.
 */
public final class Choice extends Selection {
    public static final Choice first = new Choice();
    public static final Choice second = new Choice();
    public static final Choice third = new Choice();
    public static final Choice fourth = new Choice();

    /** The pin's states that carry what it shows. */
    public static final class First extends Address2 {
        public final String title;
        public final String subtitle;

        public First(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    public static final class Second extends Address2 {
        public final int icon;
        public final String title;
        public final String subtitle;

        public Second(int icon, String title, String subtitle) {
            this.icon = icon;
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    public static final class Third extends Address2 {
        public final String subtitle;
        public final int icon;
        public final String pinCounter;

        public Third(String subtitle, int icon, String pinCounter) {
            this.subtitle = subtitle;
            this.icon = icon;
            this.pinCounter = pinCounter;
        }
    }

    public static final class Fourth extends Address2 {
        public final int icon;
        public final String pinCounter;
        public final String subtitle;

        public Fourth(int icon, String pinCounter, String subtitle) {
            this.icon = icon;
            this.pinCounter = pinCounter;
            this.subtitle = subtitle;
        }
    }

    public static final class Fifth extends Address2 {
        public final String subtitle;

        public Fifth(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
