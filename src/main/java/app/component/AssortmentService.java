package app.component;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The process-wide set of entries that ComponentInfo appends at each describe(). */
public final class AssortmentService {
    private static final AssortmentService INSTANCE = new AssortmentService();
    private final Set<BuildingService> entries = new CopyOnWriteArraySet<>();

    public static AssortmentService getInstance() {
        return INSTANCE;
    }

    public Set<BuildingService> getEntries() {
        return entries;
    }
}
