package util.support;

public final class Counters {
    public int pendingCount = 0;
    public int activeCount = 0;
    public int completedCount = 0;
}
