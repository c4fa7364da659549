/*
 * Names the steps of a connection handshake as Transport values, the event type that triggers a
 * Transition.
 */
package com.oblevex.justinmobile.obscured;

public enum ConnectionEvent implements Transport {
    unexpectedResponse,
    connectedWithServices,
    writeAppProtocol,
    readProtocolInfo,
    receivedProtocolInfo,
    enableIndication,
    writeIddAndAt,
    writeIddAndAtAck,
    writeRandomSigned,
    writeRandomSignedAck,
    disconnect,

}
