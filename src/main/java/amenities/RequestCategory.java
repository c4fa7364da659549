package amenities;

/** The host-callback marker of the reservation view. */
public interface RequestCategory {
}
