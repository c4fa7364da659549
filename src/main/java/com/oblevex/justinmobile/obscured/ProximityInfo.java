/*
 * Interprets a flags byte. When bit 0, as tested by BuildingService.isBitSet, is set the result is
 * REMOTE, and when it is clear the result is NEAR. hasExtendedFlag reports bit 1.
 */
package com.oblevex.justinmobile.obscured;

public class ProximityInfo {

    public enum Proximity {
        NEAR,
        REMOTE
    }

    private byte flags;

    public ProximityInfo(byte fg) {
        this.flags = fg;
    }

    public Proximity getProximity() {
        return BuildingService.isBitSet(flags, 0) ? Proximity.REMOTE : Proximity.NEAR;
    }

    public boolean hasExtendedFlag() {
        return BuildingService.isBitSet(flags, 1);
    }
}
