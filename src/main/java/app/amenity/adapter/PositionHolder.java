/*
 * Holds an int position set once in the constructor and read back through getPosition; nothing
 * else here changes it.
 */
package app.amenity.adapter;

import com.welravia.mainapp.amenity.view.adapters.AmenityAdapterMarker;

public final class PositionHolder implements AmenityAdapterMarker {
    private int position;

    public PositionHolder(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }
}
