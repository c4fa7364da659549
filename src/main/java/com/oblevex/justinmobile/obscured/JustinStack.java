/*
 * Builds a two-layer stack at construction: a ProtocolLayer from the marker and tag tables,
 * wrapped by an UpperLayer. encode passes data to the upper layer only.
 */
package com.oblevex.justinmobile.obscured;

public class JustinStack {

    private Logger2 log = LoggerFactory.getLogger(JustinStack.class);

    private ProtocolLayer lowerLayer;
    private UpperLayer upperLayer;

    public JustinStack(StackMarker marker, TagTableProvider tagTables) {
        log.warning("Initializing JustinStack0100 layer");

        this.lowerLayer = new ProtocolLayer(marker, tagTables);
        this.upperLayer = new UpperLayer(lowerLayer);

        log.warning("JustinStack0100 layer initialized");
    }

    public byte[] encode(byte[] data) {
        return upperLayer.encode(data);
    }
}
