package app.frontdesk.callbacks;

/**
 * A tap on an access-point row and a tap on its star arrive through separate calls, each with the row's id.
 */
public interface TextCallback {
    void onFavouriteClick(String accessPointId);
    void onAccessPointClick(String accessPointId);
}
