package com.oblevex.justinmobile.obscured;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles OPEN, CLOSE, READ TAG and WRITE TAG packets, tracking the READY/CONNECTED
 * state and the selected key. Every reply starts with one status byte.
 */
public class ProtocolLayer
{
    private static enum Status
    {
        /**
         * These codes are the status byte that starts every reply.
         */
        SUCCESS((byte) 0),
        GENERIC_ERROR((byte) 1),
        NOT_FOUND((byte) 2);

        private byte code;

        Status(byte code)
        {
            this.code = code;
        }

        public byte getCode()
        {
            return code;
        }
    }

    private static enum CommandType
    {
        Open,
        Close,
        ReadTag,
        WriteTag;
    }

    private enum ConnectionEvent implements Transport
    {
        onOpen,
        onClose;
    }

    private enum ProtocolState implements ErrorKind
    {
        READY,
        CONNECTED;
    }

    private Logger2 log = LoggerFactory.getLogger(ProtocolLayer.class);
    private DateFormatter<StateHolder> stateMachine;
    private StackMarker connection;
    private TagTableProvider keyProvider;
    private KeyContainer.Frame key;
    private boolean rwEnabled;

    // Holds the current protocol state
    private StateHolder stateHolder;

    public ProtocolLayer(StackMarker connection, TagTableProvider keyProvider)
    {
        log.warning("Initializing JustIN Mobile Protocol layer");
        this.connection = connection;
        this.keyProvider = keyProvider;

        initStateMachine();
        log.warning("JustIN Mobile Protocol layer initialized");
    }

    private void initStateMachine()
    {
        StateMachineBuilder builder = StateMachineBuilder.create(ProtocolState.READY);
        Transition[] transitions = new Transition[1];
        transitions[0] = StateMachineBuilder.on(ConnectionEvent.onOpen)
            .to(ProtocolState.CONNECTED)
            .then(
                    StateMachineBuilder.on(ConnectionEvent.onClose)
                    .to(ProtocolState.READY)
                    .end()
            );
        stateMachine = builder.withTransitions(transitions).build(new FallbackAction());

        stateHolder = new StateHolder();

        stateMachine.initialize(stateHolder);

        // Stacks other than HCE are opened right away and load the key immediately
        if (!(connection instanceof HceStackCoordinator))
        {
            // Forcing onOpen puts these stacks straight into CONNECTED, so they never need an OPEN
            // command, and a later OPEN is answered with GENERIC_ERROR.
            stateMachine.forceEvent(ConnectionEvent.onOpen, stateHolder);

            try
            {
                key = keyProvider.getTagTable();
                // Write access is granted only when the key loads. On failure rwEnabled stays
                // false and key-dependent commands throw.
                rwEnabled = true;
            }
            catch (Exception e)
            {
                log.warning("Failed retrieving Key: " + e.getLocalizedMessage());
                key = null;
            }
        }
    }

    /**
     * This needs a selected key. readKn also throws when the key has no TWO_BYTE tag.
     */
    protected byte[] getKn()
    {
        if (key == null)
        {
            throw new ProtocolLayerException("No key selected, cannot provide kN");
        }
        return readKn();
    }

    /**
     * Pass packet through State Machine to verify consistency in the sequence
     * and ensure the command will be valid afterwards
     */
    public byte[] processCommand(byte[] packet, boolean sessionActive)
    {
        log.warning("JustIN Mobile Protocol layer, identifying command for packet: " + ByteUtil.toHex(packet));
        // parseCommand throws on a null or empty packet or an unknown first byte before the state
        // is looked at, so such packets never get a status byte.
        CommandType commandType = parseCommand(packet);
        ProtocolState currentState = (ProtocolState) stateHolder.getSession();
        byte[] response;

        try
        {
            switch (currentState)
            {
                case READY:
                    switch (commandType)
                    {
                        case Open:
                            log.warning("JustIN Mobile Protocol layer, treating OPEN command: " + ByteUtil.toHex(packet));
                            Status openValidation = validateOpen(packet);
                            if (openValidation == Status.SUCCESS)
                            {
                                response = encodeOpenStatus(handleOpen(packet));
                            }
                            else
                            {
                                response = buildResponse(new Pair<Status, byte[]>(openValidation, new byte[0]));
                            }
                            log.warning("JustIN Mobile Protocol layer, responding to OPEN command: " + ByteUtil.toHex(response));
                            // The state moves to CONNECTED only after an OPEN that succeeded and
                            // selected a key. A failed OPEN leaves the layer in READY.
                            if (response[0] == Status.SUCCESS.getCode())
                            {
                                stateMachine.fireEvent(ConnectionEvent.onOpen, stateHolder);
                            }
                            break;
                        default:
                            // In READY any command other than OPEN gets a one-byte GENERIC_ERROR
                            // and leaves the state unchanged.
                            response = encodeOpenStatus(Status.GENERIC_ERROR);
                            log.warning("JustIN Mobile Protocol layer, received something aside from OPEN when READY");
                            break;
                    }
                    break;
                case CONNECTED:
                    switch (commandType)
                    {
                        case ReadTag:
                            log.warning("JustIN Mobile Protocol layer, treating READ TAG command: " + ByteUtil.toHex(packet));
                            Status readTagValidation = validateReadTag(packet);
                            response = buildResponse(
                                    (readTagValidation == Status.SUCCESS) ? readTagFromPacket(packet, sessionActive)
                                            : new Pair<Status, byte[]>(readTagValidation, new byte[0]));
                            log.warning("JustIN Mobile Protocol layer, responding to READ TAG command: " + ByteUtil.toHex(response));
                            break;
                        case Close:
                            log.warning("JustIN Mobile Protocol layer, treating CLOSE command: " + ByteUtil.toHex(packet));
                            Status closeValidation = validateClose(packet);
                            if (closeValidation == Status.SUCCESS)
                            {
                                response = encodeCloseStatus(handleClose(packet));
                            }
                            else
                            {
                                response = encodeCloseStatus(closeValidation);
                            }
                            log.warning("JustIN Mobile Protocol layer, responding to CLOSE command: " + ByteUtil.toHex(response));
                            // onClose fires whatever status was returned, so a CLOSE with a bad
                            // length still takes the layer back to READY.
                            stateMachine.fireEvent(ConnectionEvent.onClose, stateHolder);
                            break;
                        case WriteTag:
                            log.warning("JustIN Mobile Protocol layer, treating WRITE TAG command: " + ByteUtil.toHex(packet));
                            Status writeTagValidation = validateWriteTag(packet);
                            if (writeTagValidation == Status.SUCCESS)
                            {
                                response = encodeWriteStatus(writeTagFromPacket(packet, sessionActive));
                            }
                            else
                            {
                                response = encodeWriteStatus(writeTagValidation);
                            }
                            log.warning("JustIN Mobile Protocol layer, responding to WRITE TAG command: " + ByteUtil.toHex(response));
                            break;
                        // A repeated OPEN while CONNECTED is refused and the session is kept.
                        case Open:
                        default:
                            response = encodeOpenStatus(Status.GENERIC_ERROR);
                            break;
                    }
                    break;
                default:
                    throw new ProtocolLayerException("Unrecognized JustIN Mobile Protocol Stack status");
            }
        }
        catch (InvalidEventException e)
        {
            // State machine rule violations reach the caller as ProtocolLayerException, the same
            // type the handlers throw.
            log.info("Invalid event, logic violation: " + e.getLocalizedMessage());
            throw new ProtocolLayerException(e.getLocalizedMessage());
        }

        return response;
    }

    /**
     * The packet is command byte 0x03 and a one-byte tag number, followed by any number of data
     * bytes, possibly none.
     */
    private Status validateWriteTag(byte[] packet)
    {
        Status result;

        if (packet == null)
        {
            log.warning("Invalid WRITE TAG is null");
            result = Status.GENERIC_ERROR;
        }
        else if (packet.length < 2)
        {
            log.warning("Invalid WRITE TAG size");
            result = Status.GENERIC_ERROR;
        }
        else if (packet[0] != 0x03)
        {
            log.warning("Invalid WRITE TAG Command value");
            result = Status.GENERIC_ERROR;
        }
        else
        {
            result = Status.SUCCESS;
        }

        return result;
    }

    /**
     * The packet must be exactly two bytes: command 0x01 and the op result byte stored on close.
     */
    private Status validateClose(byte[] packet)
    {
        Status result;

        if (packet == null)
        {
            log.warning("Invalid CLOSE is null");
            result = Status.GENERIC_ERROR;
        }
        else if (packet.length != 2)
        {
            log.warning("Invalid CLOSE size");
            result = Status.GENERIC_ERROR;
        }
        else if (packet[0] != 0x01)
        {
            log.warning("Invalid CLOSE Command value");
            result = Status.GENERIC_ERROR;
        }
        else
        {
            result = Status.SUCCESS;
        }

        return result;
    }

    /**
     * The packet must be exactly nine bytes: command 0x00 and an 8-byte challenge.
     */
    private Status validateOpen(byte[] packet)
    {
        Status result;

        if (packet == null)
        {
            log.warning("Invalid OPEN is null");
            result = Status.GENERIC_ERROR;
        }
        else if (packet.length != 9)
        {
            log.warning("Invalid OPEN size");
            result = Status.GENERIC_ERROR;
        }
        else if (packet[0] != 0x00)
        {
            log.warning("Invalid OPEN Command value");
            result = Status.GENERIC_ERROR;
        }
        else
        {
            result = Status.SUCCESS;
        }

        return result;
    }

    /**
     * The packet must be exactly two bytes: command 0x02 and a one-byte tag number.
     */
    private Status validateReadTag(byte[] packet)
    {
        Status result;

        if (packet == null)
        {
            log.warning("Invalid READ TAG is null");
            result = Status.GENERIC_ERROR;
        }
        else if (packet.length != 2)
        {
            log.warning("Invalid READ TAG size");
            result = Status.GENERIC_ERROR;
        }
        else if (packet[0] != 0x02)
        {
            log.warning("Invalid READ TAG Command value");
            result = Status.GENERIC_ERROR;
        }
        else
        {
            result = Status.SUCCESS;
        }

        return result;
    }

    /**
     * The codes here must match the first-byte checks in the validate methods.
     */
    private CommandType parseCommand(byte[] packet)
    {
        final byte OPEN = 0x00;
        final byte CLOSE = 0x01;
        final byte READ_TAG = 0x02;
        final byte WRITE_TAG = 0x03;

        CommandType result;

        if (packet != null && packet.length >= 1)
        {
            switch (packet[0])
            {
                case OPEN:
                    log.warning("JustIN Mobile Protocol layer, identified command OPEN for packet: " + ByteUtil.toHex(packet));
                    result = CommandType.Open;
                    break;
                case CLOSE:
                    log.warning("JustIN Mobile Protocol layer, identified command CLOSE for packet: " + ByteUtil.toHex(packet));
                    result = CommandType.Close;
                    break;
                case READ_TAG:
                    log.warning("JustIN Mobile Protocol layer, identified command READ TAG for packet: " + ByteUtil.toHex(packet));
                    result = CommandType.ReadTag;
                    break;
                case WRITE_TAG:
                    log.warning("JustIN Mobile Protocol layer, identified command WRITE TAG for packet: " + ByteUtil.toHex(packet));
                    result = CommandType.WriteTag;
                    break;
                default:
                    throw new ProtocolLayerException("Invalid JustIN Mobile Protocol Command Tag");
            }
        }
        else
        {
            throw new ProtocolLayerException("Invalid JustIN Mobile Protocol Command size");
        }

        return result;
    }

    private Status handleOpen(byte[] packet)
    {
        byte[] challenge = new byte[8];
        byte[] response = new byte[10];
        System.arraycopy(packet, 1, challenge, 0, 8);
        byte[] signature = RealmModel.digest(challenge);
        String tagString;
        Status command = null;

        // Create challenge response
        System.arraycopy(challenge, 0, response, 0, 8);
        // The reply is the 8 challenge bytes followed by the first and last digest bytes, 10 bytes
        // in all. For example, challenge c0..c7 and digest d0..dn give c0..c7 d0 dn.
        response[8] = signature[0];
        response[9] = signature[signature.length - 1];
        tagString = BitStringEncoder.encode(response);

        try
        {
            Pair<KeyContainer.Frame, Boolean> foundKey = keyProvider.decodeTags(tagString);
            // Key and rwEnabled change only when both halves are present. With a null half the
            // previously selected key stays in place, while an exception clears it.
            if (foundKey.first != null && foundKey.second != null)
            {
                key = foundKey.first;
                rwEnabled = foundKey.second;
                command = Status.SUCCESS;
            }
            else
            {
                log.info("Failed processing OPEN Command: Invalid key retrieved");
                command = Status.NOT_FOUND;
            }
        }
        catch (Exception e)
        {
            log.warning("Failed processing OPEN Command: " + e.getLocalizedMessage());
            key = null;
            command = Status.NOT_FOUND;
        }

        return command;
    }

    private byte[] encodeOpenStatus(Status status)
    {
        return new byte[] { status.getCode() };
    }

    private Pair<Status, byte[]> readTagFromPacket(byte[] packet, boolean sessionActive)
    {
        Pair<Status, byte[]> response = null;
        ObjectId tagNum;

        if (key == null)
        {
            throw new ProtocolLayerException("No key is present or requested tag is not valid");
        }

        // The tag number is the single byte after the command, which is all that a two-byte READ
        // TAG holds.
        tagNum = new ObjectId(new byte[] { packet[1] });
        response = readTagData(tagNum, sessionActive);

        return response;
    }

    private Pair<Status, byte[]> readTagData(ObjectId tagNum, boolean sessionActive)
    {
        Pair<Status, byte[]> response = null;

        if (key == null)
        {
            throw new ProtocolLayerException("Key wasn't initialized");
        }

        log.warning("JustIN Mobile Protocol layer (getTagData)");
        FileRecord tag = key.getTag(tagNum);

        // Hidden tags, and reads outside a session without READ_WITHOUT_SECURITY, give
        // GENERIC_ERROR. Missing and unreadable tags give NOT_FOUND.
        if (tag == null)
        {
            log.warning("JustIN Mobile Protocol layer (getTagData): Tag doesn't exist in key");
            response = new Pair<Status, byte[]>(Status.NOT_FOUND, null);
        }
        else
        {
            if (tag.isHidden())
            {
                log.warning("JustIN Mobile Protocol layer (getTagData - " + ByteUtil.toHex(tag.getIdentifier().bytes) + "): Forbidden");
                response = new Pair<Status, byte[]>(Status.GENERIC_ERROR, null);
            }
            else if (!tag.getPermissions().contains(FileRecord.FilePermission.READABLE))
            {
                log.warning("JustIN Mobile Protocol layer (getTagData - " + ByteUtil.toHex(tag.getIdentifier().bytes) + "): Tag not readable");
                response = new Pair<Status, byte[]>(Status.NOT_FOUND, null);
            }
            else if (!sessionActive && !tag.getPermissions().contains(FileRecord.FilePermission.READ_WITHOUT_SECURITY))
            {
                log.warning("JustIN Mobile Protocol layer (getTagData - " + ByteUtil.toHex(tag.getIdentifier().bytes) + "): READ_WITHOUT_SECURITY flag missing while not in a session");
                response = new Pair<Status, byte[]>(Status.GENERIC_ERROR, null);
            }
            else
            {
                log.warning("JustIN Mobile Protocol layer (getTagData - " + ByteUtil.toHex(tag.getIdentifier().bytes) + "): Sending " + tag.getContentHex());
                response = new Pair<Status, byte[]>(Status.SUCCESS, tag.getContent());
            }
        }

        return response;
    }

    private Status writeTagFromPacket(byte[] packet, boolean sessionActive)
    {
        Status response = null;
        ObjectId tagNum;
        byte[] tagData;

        if (key == null)
        {
            throw new ProtocolLayerException("No key is present or requested tag is not valid");
        }

        tagNum = new ObjectId(new byte[] { packet[1] });
        // The data is everything after the tag number. For example, 03 05 AA BB writes AA BB to
        // tag 05, and a two-byte packet gives empty data.
        tagData = new byte[packet.length - 2];
        System.arraycopy(packet, 2, tagData, 0, packet.length - 2);

        response = writeTagData(tagNum, tagData, sessionActive);

        return response;
    }

    private Status writeTagData(ObjectId tagNum, byte[] tagData, boolean sessionActive)
    {
        Status response;
        FileRecord tag;

        if (key == null)
        {
            throw new ProtocolLayerException("Key wasn't retrieved on initialization");
        }

        log.warning("JustIN Mobile Protocol layer (writeTagData)");

        tag = key.getTag(tagNum);

        // Missing and non-writable tags give NOT_FOUND. Hidden tags, and writes outside a session
        // without WRITE_WITHOUT_SECURITY, give GENERIC_ERROR.
        if (tag == null)
        {
            log.warning("JustIN Mobile Protocol layer (writeTagData): Invalid tagNum code");
            response = Status.NOT_FOUND;
        }
        else if (tag.isHidden())
        {
            log.warning("JustIN Mobile Protocol layer (writeTagData - " + ByteUtil.toHex(tag.getIdentifier().bytes) + "): Forbidden");
            response = Status.GENERIC_ERROR;
        }
        else if (!tag.getPermissions().contains(FileRecord.FilePermission.WRITABLE))
        {
            log.warning("JustIN Mobile Protocol layer (writeTagData - " + ByteUtil.toHex(tag.getIdentifier().bytes) + "): Tag not writable");
            response = Status.NOT_FOUND;
        }
        else if (!sessionActive && !tag.getPermissions().contains(FileRecord.FilePermission.WRITE_WITHOUT_SECURITY))
        {
            log.warning("JustIN Mobile Protocol layer (writeTagData - " + ByteUtil.toHex(tag.getIdentifier().bytes) + "): WRITE_WITHOUT_SECURITY flag missing while not in a session");
            response = Status.GENERIC_ERROR;
        }
        else if (tag.getIdentifier().equals(new ObjectId(ObjectId.ELEVEN_BYTE)))
        {
            // updateAudit throws on empty data, so a two-byte WRITE TAG to this tag leaves
            // processCommand as an exception, not as a status byte.
            updateAudit(tagData);
            response = Status.SUCCESS;
        }
        else if (rwEnabled || tagNum.equals(new ObjectId(ObjectId.TEN_BYTE)))
        {
            log.warning("JustIN Mobile Protocol layer (writeTagData - " + ByteUtil.toHex(tag.getIdentifier().bytes) + "): Got " + ByteUtil.toHex(tagData));
            if (tag.getIdentifier().equals(new ObjectId(ObjectId.TEN_BYTE)))
            {
                // The result is stored in the ELEVEN_BYTE tag. Data that is not exactly 29 bytes
                // throws out of processCommand.
                updateLegacyAudit(tagData);
            }
            else if (tag.getIdentifier().equals(new ObjectId(ObjectId.ELEVEN_BYTE)))
            {
                updateAudit(tagData);
            }
            else
            {
                tag.setContent(tagData);
                key.updateTag(tag);
            }
            response = Status.SUCCESS;
        }
        else
        {
            log.warning("JustIN Mobile Protocol layer (writeTagData - " + ByteUtil.toHex(tag.getIdentifier().bytes) + "): R/W operation not enabled");
            response = Status.NOT_FOUND;
        }

        return response;
    }

    private Status handleClose(byte[] packet)
    {
        // A CLOSE after an OPEN that selected no key throws here. The onClose event is then never
        // fired, so the state stays CONNECTED.
        if (key == null)
        {
            throw new ProtocolLayerException("No key is present");
        }

        // validateClose already required exactly two bytes, so the op result byte is always
        // present here.
        if (packet.length > 1)
        {
            updateOpResult(packet[1]);
        }

        return Status.SUCCESS;
    }

    private byte[] encodeWriteStatus(Status status)
    {
        return new byte[] { status.getCode() };
    }

    private byte[] encodeCloseStatus(Status status)
    {
        return new byte[] { status.getCode() };
    }

    private byte[] buildResponse(Pair<Status, byte[]> writeTagStatus)
    {
        byte[] response;

        // This builds READ TAG replies and failed OPEN replies. SUCCESS with payload AA BB gives
        // 00 AA BB, and NOT_FOUND gives 02.
        byte[] statusArr = new byte[] { writeTagStatus.first.getCode() };

        // Failed reads carry a null payload, so the payload is touched only when the status is
        // SUCCESS.
        if (writeTagStatus.first != Status.SUCCESS)
        {
            // If not success tagValue is empty
            response = statusArr;
        }
        else
        {
            // Append the payload to the response
            response = new byte[1 + writeTagStatus.second.length];
            System.arraycopy(statusArr, 0, response, 0, statusArr.length);
            System.arraycopy(writeTagStatus.second, 0, response, statusArr.length, writeTagStatus.second.length);
        }

        return response;
    }

    private void updateAudit(byte[] audit)
    {
        if (key == null)
        {
            throw new ProtocolLayerException("Key wasn't retrieved on initialization");
        }

        if (audit == null || audit.length < 1)
        {
            throw new ProtocolLayerException("Invalid audit and opResult size");
        }

        try
        {
            FileRecord tag = key.getTag(new ObjectId(ObjectId.ELEVEN_BYTE));
            AuditTrailRecord record = new AuditTrailRecord(audit);

            tag.setContent(record.getRawBytes());
            key.updateTag(tag);
        }
        catch (Exception e)
        {
            // Failures here are logged and passed on, so the WRITE TAG caller does not answer SUCCESS.
            log.info("JustIN Mobile Protocol layer, updateAudit: " + e.getLocalizedMessage());
            throw new ProtocolLayerException(e.getLocalizedMessage());
        }
    }

    private void updateOpResult(byte opResult)
    {
        if (key == null)
        {
            throw new ProtocolLayerException("Key wasn't retrieved on initialization");
        }

        try
        {
            FileRecord tag = key.getTag(new ObjectId(ObjectId.ELEVEN_BYTE));
            byte[] rawContent = tag.getContent();

            // With no prior content the tag ends up holding only the op result byte.
            if (rawContent == null || rawContent.length == 0)
            {
                tag.setContent(new byte[] { opResult });
            }
            else
            {
                // Maintain the existing AUDIT content, and modify only the result byte
                rawContent[0] = opResult;
                tag.setContent(rawContent);
            }

            key.updateTag(tag);

            log.warning("JustIN Mobile Protocol layer, updateOpResult set as " + opResult);
        }
        catch (Exception e)
        {
            // Failures are only logged, and CLOSE still answers SUCCESS.
            log.info("JustIN Mobile Protocol layer,updateOpResult: " + e.getLocalizedMessage());
        }
    }

    private void updateLegacyAudit(byte[] audit)
    {
        byte[] reservedArr;
        byte[] auditData;
        byte[] auditAndResult;
        List<TlvElement> rootTlv;

        if (key == null)
        {
            throw new ProtocolLayerException("Key wasn't retrieved on initialization");
        }

        // First 13 bytes are RESERVED, last 16 bytes are AUDIT
        if (audit == null || audit.length != (13 + 16))
        {
            throw new ProtocolLayerException("Invalid legacy audit size");
        }

        try
        {
            FileRecord tag = key.getTag(new ObjectId(ObjectId.ELEVEN_BYTE));

            byte[] rawContent = tag.getContent();
            reservedArr = new byte[13];
            // Payload bytes 0 to 12 become TLV tag 2 and bytes 13 to 28 become TLV tag 1.
            System.arraycopy(audit, 0, reservedArr, 0, reservedArr.length);
            TlvElement reservedData = new TlvElement(2L, reservedArr);

            auditData = new byte[16];
            System.arraycopy(audit, reservedArr.length, auditData, 0, auditData.length);
            TlvElement auditDataTlvObj = new TlvElement(1L, auditData);

            rootTlv = new ArrayList<TlvElement>();
            rootTlv.add(reservedData);
            rootTlv.add(auditDataTlvObj);

            // Result is only the first byte
            Byte auditResultByte = (rawContent.length > 0) ? Byte.valueOf(rawContent[0]) : Byte.valueOf((byte) 0);
            BerTlvCodec codec = new BerTlvCodec();
            // The new content is the result byte followed by the BER-TLV encoding of tag 2 and
            // then tag 1. When the previous content is empty, the result byte is 0.
            auditAndResult = ByteUtil.concat(auditResultByte, codec.encode(rootTlv));

            // Update the value of the tag with the new audit
            tag.setContent(new AuditTrailRecord(auditAndResult).getRawBytes());
            key.updateTag(tag);
        }
        catch (Exception e)
        {
            log.info("JustIN Mobile Protocol layer, updateAudit: " + e.getLocalizedMessage());
            throw new ProtocolLayerException(e.getLocalizedMessage());
        }
    }

    private byte[] readKn()
    {
        byte[] kNData;
        ObjectId twoByteId = new ObjectId(ObjectId.TWO_BYTE);

        if (key == null || key.getTag(twoByteId) == null)
        {
            throw new ProtocolLayerException("Key wasn't initialized");
        }
        else
        {
            kNData = key.getTag(twoByteId).getContent();
        }

        return kNData;
    }

    private class StateHolder extends BleOperation
    {
    }
}
