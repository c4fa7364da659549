/*
 * Turns the command APDUs a reader sends into requests for HceStackCoordinator and wraps the
 * replies in ISO-7816-4 status words. process is called once per APDU: it classifies the command
 * with parseCommand, then acts on the current LayerState held by stateMachine. Chained MULTI_REQ
 * commands accumulate in requestBuffer until a SIMPLE_REQ ends the request. The whole request then
 * goes to the coordinator, and a reply longer than the expected length is paid out in pieces from
 * responseBuffer across later commands. An IsoException or EventViolationException releases the
 * coordinator's stack, resets the layer and answers 6F00. complete triggers the coordinator's
 * result callbacks.
 */
package com.oblevex.justinmobile.obscured;

import static com.oblevex.justinmobile.obscured.StateMachineBuilder.on;

/**
 * An ISO-7816-4 command layer.
 * <p>
 * Converts ISO-7816-4 binary data into requests for {@link HceStackCoordinator} and its
 * responses back into ISO-7816-4 responses.
 */
public class Iso7816Layer implements ProtocolChannel {
//    *---------------------------------------------------------------------------------------------*
//    | INTERNAL STATES & TRANSITIONS                                                               |
//    *---------------------------------------------------------------------------------------------*

    private enum ProtocolEvent implements Transport {
        onDisconnected,
        onSelect,
        onMultiReq,
        onSimpleReq,
        onMultiRsp,
        onSimpleRsp,
    }
    /**
     * SELECTED waits for a new request, MULTI_RECV collects chained chunks, PROCESS hands the
     * request to the coordinator, and MULTI_SEND pays out the rest of a long reply.
     */
    private enum LayerState implements StateId {
        SELECTED,
        MULTI_RECV,
        PROCESS,
        MULTI_SEND,
    }
    /**
     * The only command kinds parseCommand accepts; any other APDU is refused with IsoException.
     */
    private enum ApduCommand {
        GET_RESP,
        SIMPLE_REQ,
        MULTI_REQ
    }

//    *---------------------------------------------------------------------------------------------*
//    | INTERNAL ISO-7816-4 STATEFUL MACHINE DEFINITIONS                                                |
//    *---------------------------------------------------------------------------------------------*

    private class IsoStateMachine extends BleOperation { }

//    *---------------------------------------------------------------------------------------------*
//    | INTERNAL DEFINITIONS & PROPERTIES                                                           |
//    *---------------------------------------------------------------------------------------------*

    private Logger2 log = LoggerFactory.getLogger(Iso7816Layer.class);
    /**
     * Holds the current LayerState through setSession and getSession; the allowed moves come from
     * the table built in buildStateMachine.
     */
    private IsoStateMachine stateMachine;
    public HceStackCoordinator coordinator;
    /**
     * The complete request for the coordinator, set just before each move to PROCESS.
     */
    private byte[] commandData;
    /**
     * Data of the chained MULTI_REQ chunks received so far; set to null when the chain ends and on
     * reset.
     */
    private byte[] requestBuffer;
    /**
     * Reply bytes still to be sent while the layer is in MULTI_SEND.
     */
    private byte[] responseBuffer;
    /**
     * Maximum data bytes per reply, taken from the Le of the latest SIMPLE_REQ and capped at 196;
     * -1 until one arrives.
     */
    private int expectedLe = -1;

//    *---------------------------------------------------------------------------------------------*
//    | INITIALIZATIONS                                                                             |
//    *---------------------------------------------------------------------------------------------*

    public Iso7816Layer(StackVersionDetector.StackVersion stackVersion) {
        log.warning("Initializing ISO-7816-4 layer");
        // buildStateMachine must run before reset, because reset calls setSession on the machine
        // that buildStateMachine creates; the coordinator constructor throws IsoException when no
        // KeyRetriever is configured.
        buildStateMachine();
        coordinator = new HceStackCoordinator(stackVersion);
        reset();
        log.warning("ISO-7816-4 layer initialized");
    }

//    *---------------------------------------------------------------------------------------------*
//    | HELPERS                                                                                     |
//    *---------------------------------------------------------------------------------------------*

    private ApduCommand parseCommand(byte[] apdu) {
        // Classification by class byte and INS: 0x00 with INS 0xC0 is GET_RESP, 0x00 with any
        // other INS is SIMPLE_REQ, and 0x10 with INS 0xC2 is MULTI_REQ. Byte 4 must be at least 1
        // in each case, and for both request kinds the total length must match it.
        if (apdu.length < 5) {
            throw new IsoException("Invalid ISO-7816-4 packet length");
        }

        if ((apdu[0] == 0x00)) {
            if (apdu[1] == (byte) 0xC0) {
                if (apdu[2] != 0x00) {
                    throw new IsoException("Invalid ISO-7816-4 GET_REST P1 byte");
                }

                if (apdu[3] != 0x00) {
                    throw new IsoException("Invalid ISO-7816-4 GET_REST P2 byte");
                }

                // For GET_RESP byte 4 is the length the reader asks for, and zero is refused.
                int r = apdu[4] & 0xff;

                if (r < 1) {
                    throw new IsoException("Invalid ISO-7816-4 GET_REST Le byte");
                }
                return ApduCommand.GET_RESP;
            } else {
                int r = apdu[4] & 0xff;

                if (r < 1) {
                    throw new IsoException("Invalid ISO-7816-4 SIMPLE_REQ Lc byte");
                }

                // Four header bytes, Lc, the data and one trailing Le byte: Lc = 3 needs 3 + 2 + 1
                // + 3 = 9 bytes.
                if (apdu.length != (3 + 2 + 1 + r)) {
                    throw new IsoException("Unknown ISO-7816-4 command");
                }
                return ApduCommand.SIMPLE_REQ;
            }
        } else if (apdu[0] == 0x10) {
            if (apdu[1] != (byte) 0xC2) {
                throw new IsoException("Invalid ISO-7816-4 MULTI_REQ INS byte");
            }

            if (apdu[2] != 0x00) {
                throw new IsoException("Invalid ISO-7816-4 MULTI_REQ P1 byte");
            }

            if (apdu[3] != 0x00) {
                throw new IsoException("Invalid ISO-7816-4 MULTI_REQ P2 byte");
            }

            int r = apdu[4] & 0xff;

            if (r < 1) {
                throw new IsoException("Invalid ISO-7816-4 MULTI_REQ Lc byte");
            }

            // MULTI_REQ carries no trailing Le byte, so Lc = 3 needs exactly 8 bytes.
            if (apdu.length != (3 + 2 + r)) {
                throw new IsoException("Invalid ISO-7816-4 MULTI_REQ packet length");
            }
            return ApduCommand.MULTI_REQ;
        }

        throw new IsoException("Invalid ISO-7816-4 packet");
    }

    /**
     * Fixed status word 66 00 with no data, reachable without an instance.
     */
    public static byte[] errorResponse() {
        byte[] sw = new byte[]{(byte) 0x66, (byte) 0x00};
        return sw;
    }


    /**
     * Status word 6F 00, the reply to every refused command and every error caught in process.
     */
    private byte[] failureResponse() {
        byte[] sw = new byte[]{(byte) 0x6F, (byte) 0x00};
        return sw;
    }

    /**
     * Appends 61 XX, the ISO-7816-4 status telling the reader how many bytes remain to fetch;
     * counts above 255 are reported as FF, so 300 remaining bytes give 61 FF.
     */
    private byte[] appendGetResponseStatus(byte[] data, int more) {
        byte[] sw;
        if (more > 255) {
            sw = new byte[]{(byte) 0x61, (byte) 0xFF}; // More than 255 remaining bytes (Overflow)
        } else {
            sw = new byte[]{(byte) 0x61, (byte) more}; // 'more' remaining bytes
        }

        byte[] retVal = new byte[data.length + 2];
        System.arraycopy(data, 0, retVal, 0, data.length);
        System.arraycopy(sw, 0, retVal, data.length, 2);

        return retVal;
    }

    /**
     * Appends 90 00 after the data; an empty array yields just the two status bytes.
     */
    private byte[] appendSuccessStatus(byte[] data) {
        byte[] sw = new byte[]{(byte) 0x90, (byte) 0x00};

        byte[] retVal = new byte[data.length + 2];
        System.arraycopy(data, 0, retVal, 0, data.length);
        System.arraycopy(sw, 0, retVal, data.length, 2);

        return retVal;
    }

    private byte[] successResponse() {
        return new byte[]{(byte) 0x90, (byte) 0x00};
    }

    private byte[] extractData(byte[] apdu) {
        if (apdu.length < (3 + 2 + 1)) {
            throw new IsoException("Trying to extract data but it's not long enough to have data!");
        }
        // Lc is read as an unsigned byte here, so a SIMPLE_REQ handled in SELECTED carries up
        // to 255 data bytes.
        int dataSize = apdu[(3 + 2)] & 0xff;
        if (dataSize < 1) {
            throw new IsoException("Trying to extract data but size is invalid!");
        }

        byte[] data = new byte[dataSize];
        System.arraycopy(apdu, 5, data, 0, dataSize);
        return data;
    }

//    *---------------------------------------------------------------------------------------------*
//    | REQUEST OPERATIONS                                                                          |
//    *---------------------------------------------------------------------------------------------*

    private void buildStateMachine() {
        // Each on(event).once(state) call yields a Transition toward that state, and fromAll sets
        // its own target state as the source state of every transition passed to it. The table
        // therefore reads: onMultiReq into MULTI_RECV, onSimpleReq into PROCESS (also from
        // MULTI_RECV), onSimpleRsp from PROCESS or MULTI_SEND back to SELECTED, onMultiRsp from
        // PROCESS into MULTI_SEND, and onDisconnected from MULTI_RECV, PROCESS or MULTI_SEND back
        // to SELECTED.
        StateMachineBuilder.create(LayerState.SELECTED)
                .buildOnce(
                        on(ProtocolEvent.onMultiReq).once(LayerState.MULTI_RECV).fromAll(
                                on(ProtocolEvent.onSimpleReq).once(LayerState.PROCESS).fromAll(),
                                on(ProtocolEvent.onDisconnected).once(LayerState.SELECTED).fromAll()
                        ),
                        on(ProtocolEvent.onSimpleReq).once(LayerState.PROCESS).fromAll(
                                on(ProtocolEvent.onSimpleRsp).once(LayerState.SELECTED).fromAll(),
                                on(ProtocolEvent.onMultiRsp).once(LayerState.MULTI_SEND).fromAll(
                                        on(ProtocolEvent.onSimpleRsp).once(LayerState.SELECTED).fromAll(),
                                        on(ProtocolEvent.onDisconnected).once(LayerState.SELECTED).fromAll()
                                ),
                                on(ProtocolEvent.onDisconnected).once(LayerState.SELECTED).fromAll()
                        )
                )
                .withFallback(new FallbackAction()).attach(stateMachine = new IsoStateMachine());
    }

//    *-----				 ----------------------------------------------------------------------------*
//    | PUBLIC LOGIC																							   |
//    *-----------				 --------------------------------------------------------------------*

    @Override
    public void setMode(int mode) {
        // The mode becomes the coordinator's fallback error code for rejected results.
        coordinator.setTimeout(mode);
    }

    @Override
    public void complete() {
        // Delivers the outcome of the finished exchange to the app's callbacks through the
        // coordinator.
        coordinator.finish();
    }

    private void reset() {
        // Returns to SELECTED with no buffered request or reply, the same state as after
        // construction.
        stateMachine.setSession(LayerState.SELECTED);
        requestBuffer = null;
        responseBuffer = null;
        expectedLe = -1;

    }

    @Override
    public byte[] process(byte[] data) {
        // The reply stays 6F 00 unless a branch below replaces it.
        byte[] retVal = failureResponse();

        boolean processed = false;
        // The loop runs a second pass only after a SIMPLE_REQ has moved the state to PROCESS
        // without setting processed. That pass parses the same APDU again and reaches the PROCESS
        // branch, so a request and its first reply happen within one call.
        while (!processed) {
            LayerState ourState = (LayerState) stateMachine.getSession();
            try {
                // Parsing runs on every pass and in every state, so even in MULTI_SEND the
                // reader's command must be well formed.
                ApduCommand lastTag = parseCommand(data);
                switch (ourState) {
                    case SELECTED: {
                        log.warning("ISO-7816-4 layer (SELECTED), treating data: " + ByteUtil.toHexString(data));

                        switch (lastTag) {
                            case MULTI_REQ: {
                                log.warning("ISO-7816-4 layer (SELECTED), got MULTI_REQ");
                                // Starts a chained request: this chunk's data becomes
                                // requestBuffer, and the reader gets 90 00 with no data.
                                int bytesToCopy = data[4] & 0xff;
                                if (bytesToCopy < 1) {
                                    throw new IsoException("Invalid Lc size!");
                                }
                                requestBuffer = new byte[bytesToCopy];
                                System.arraycopy(data, 5, requestBuffer, 0, bytesToCopy);

                                retVal = successResponse();
                                stateMachine.handle(ProtocolEvent.onMultiReq);
                                processed = true;
                                break;
                            }
                            case SIMPLE_REQ: {
                                log.warning("ISO-7816-4 layer (SELECTED), got SIMPLE_REQ");
                                // Le is the last byte; Le = 0xFF gives expectedLe = 196, while Le
                                // = 0x20 gives 32.
                                int le = data[data.length - 1] & 0xff;
                                if (le < 1) {
                                    throw new IsoException("Invalid Le size!");
                                }
                                expectedLe = (le < 0xC4) ? le : 0xC4; // Responses are capped at 196 bytes
                                commandData = extractData(data);
                                // processed stays false, so the loop runs again in PROCESS with
                                // this commandData.
                                stateMachine.handle(ProtocolEvent.onSimpleReq);
                                break;
                            }
                            case GET_RESP: {
                                log.warning("ISO-7816-4 layer (SELECTED), got GET_RESP");
                                // A GET_RESP with no pending reply is refused, which resets the
                                // layer through the catch below.
                                throw new IsoException("Invalid command!");
                            }
                        }

                        break;
                    }
                    case MULTI_RECV: { // Continuously get MULTI_WRITEs
                        log.warning("ISO-7816-4 layer (MULTI_RECV), treating data: " + ByteUtil.toHexString(data));
                        switch (lastTag) {
                            case MULTI_REQ: {
                                log.warning("ISO-7816-4 layer (MULTI_REQ), got MULTI_REQ");
                                int copySize = data[4] & 0xff;
                                if (copySize < 1) {
                                    throw new IsoException("Invalid Lc size!");
                                }
                                // Appends this chunk: with 200 bytes buffered and Lc = 50, the new
                                // buffer holds 250 bytes.
                                byte[] extBuffer = new byte[requestBuffer.length + copySize];
                                System.arraycopy(requestBuffer, 0, extBuffer, 0, requestBuffer.length);
                                System.arraycopy(data, 5, extBuffer, requestBuffer.length, copySize);
                                requestBuffer = extBuffer;
                                retVal = successResponse();
                                processed = true;
                                break;
                            }
                            case SIMPLE_REQ: {
                                log.warning("ISO-7816-4 layer (MULTI_WRITE), got MULTI_WRITE");
                                int copySize = data[4] & 0xff;
                                if (copySize < 1) {
                                    throw new IsoException("Invalid Lc size!");
                                }
                                int le = data[data.length - 1] & 0xff;
                                if (le < 1) {
                                    throw new IsoException("Invalid Le size!");
                                }
                                expectedLe = (le < 0xC4) ? le : 0xC4;

                                // Final chunk of a chain: the buffered data plus this chunk form
                                // commandData, and requestBuffer is cleared before the move to
                                // PROCESS.
                                byte[] extBuffer = new byte[requestBuffer.length + copySize];
                                System.arraycopy(requestBuffer, 0, extBuffer, 0, requestBuffer.length);
                                System.arraycopy(data, 5, extBuffer, requestBuffer.length, copySize);

                                commandData = extBuffer;
                                requestBuffer = null;
                                stateMachine.handle(ProtocolEvent.onSimpleReq);
                                break;
                            }
                            case GET_RESP: {
                                log.warning("ISO-7816-4 layer (MULTI_RECV), got GET_RESP");
                                throw new IsoException("Invalid command!");
                            }
                        }

                        break;
                    }

                    case PROCESS: {
                        log.warning("ISO-7816-4 layer (PROCESS), treating data: " + ByteUtil.toHexString(data));
                        // transceive throws IsoException when the coordinator has no stack, and
                        // that exception lands in the catch below.
                        byte[] retData = coordinator.transceive(commandData);

                        // Worked case: with expectedLe 196 and a 300-byte reply, 196 bytes go out
                        // with 61 68 (104 left), the other 104 bytes wait in responseBuffer, and
                        // the state moves to MULTI_SEND. A reply of 196 bytes or fewer goes out
                        // whole with 90 00.
                        if (retData.length > expectedLe) {
                            byte[] preData = new byte[expectedLe];
                            System.arraycopy(retData, 0, preData, 0, expectedLe);

                            responseBuffer = new byte[retData.length - expectedLe];
                            System.arraycopy(retData, expectedLe, responseBuffer, 0, retData.length - expectedLe);
                            retVal = appendGetResponseStatus(preData, retData.length - expectedLe);
                            stateMachine.handle(ProtocolEvent.onMultiRsp);
                            processed = true;
                        } else {
                            retVal = appendSuccessStatus(retData);
                            stateMachine.handle(ProtocolEvent.onSimpleRsp);
                            processed = true;
                        }
                        log.warning("ISO-7816-4 layer (PROCESS), responding data: " + ByteUtil.toHexString(retVal));
                        break;
                    }

                    case MULTI_SEND: { //  Respond with continuous GET_RESPONSE statuses and corresponding
                        // data
                        log.warning("ISO-7816-4 layer (MULTI_SEND), treating data: " + ByteUtil.toHexString(data));

                        // Any well-formed command receives the next piece here, whatever its type
                        // or Le. The state stays MULTI_SEND until the rest fits: 104 remaining
                        // bytes under a limit of 196 go out with 90 00, and the state returns to
                        // SELECTED.
                        if (responseBuffer.length > expectedLe) {
                            byte[] preData = new byte[expectedLe];
                            System.arraycopy(responseBuffer, 0, preData, 0, expectedLe);

                            byte[] postData = new byte[responseBuffer.length - expectedLe];
                            System.arraycopy(responseBuffer, expectedLe, postData, 0, responseBuffer.length - expectedLe);

                            retVal = appendGetResponseStatus(preData, responseBuffer.length - expectedLe);

                            responseBuffer = postData;
                            processed = true;
                        } else {
                            retVal = appendSuccessStatus(responseBuffer);
                            stateMachine.handle(ProtocolEvent.onSimpleRsp);
                            processed = true;
                        }

                        log.warning("ISO-7816-4 layer (MULTI_SEND), responding data: " + ByteUtil.toHexString
                                (retVal));

                        break;
                    }
                }
            } catch (EventViolationException e) {
                log.info("ISO-7816-4 layer, event logic violation: " + e.getLocalizedMessage());
                // With the stack dropped, later requests that reach PROCESS also fail with 6F 00
                // for as long as this coordinator is used.
                coordinator.releaseStack();
                reset();
                retVal = failureResponse();
                processed = true;
            } catch (IsoException e) {
                log.info("ISO-7816-4 layer, runtime exception: " + e.getLocalizedMessage());
                coordinator.releaseStack();
                reset();
                retVal = failureResponse();
                processed = true;
            }
        }

        return retVal;
    }

    @Override
    public void close() {
        log.verbose("ISO-7816-4 layer, performing full-stack cleanUp");
        // Unlike reset, close leaves the request and reply buffers and expectedLe as they are;
        // only the state returns to SELECTED.
        coordinator.releaseStack();
        stateMachine.setSession(LayerState.SELECTED);
    }
}
