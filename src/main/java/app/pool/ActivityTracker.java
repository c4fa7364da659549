package app.pool;

/** Holds the recycled mark that FactoryPools sets on release and clears on acquire. */
public interface ActivityTracker {
    void setRecycled(boolean isRecycled);
}
