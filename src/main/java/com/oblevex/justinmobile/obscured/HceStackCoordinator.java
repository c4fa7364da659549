/*
 * Connects the ISO-7816-4 layer to the JustIN Mobile protocol stack and reports the outcome to the
 * app's callbacks. For STACK_0100 the constructor builds a JustinStack, passing this object in
 * both constructor arguments, and requires a KeyRetriever from HceConfig. transceive forwards each
 * request to that stack. decodeTags loads the key for a reference and remembers the reference and
 * the key's encoded form. finish reads the result record stored on the key and calls onAccepted or
 * onRejected. releaseStack drops the stack, so later transceive calls throw.
 */
package com.oblevex.justinmobile.obscured;

import android.util.Pair;

import com.oblevex.justinmobile.obscured.Frames.Frame;
import com.oblevex.justinmobile.sdk.common.OpResult;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.hce.HceConfig;

public class HceStackCoordinator implements TagTableProvider, StackMarker {

    private Logger2 log = LoggerFactory.getLogger(HceStackCoordinator.class);
    private JustinStack stack;

    private KeyRetriever keyRetriever;
    private Frame key;
    private String keyId;
    private String keyRef;

    /**
     * Code given to the JustinException for results with no audit data or with an unmapped status;
     * setTimeout replaces the default of 400.
     */
    private int errorCode = 400;

    public HceStackCoordinator(StackVersionDetector.StackVersion stackVersion) {
        log.warning("Initializing HceStackCoordinator layer");

        // For STACK_UNKNOWN neither a stack nor a retriever is created, so every transceive call
        // throws IsoException.
        switch (stackVersion) {
            case STACK_0100:
                stack = new JustinStack(this, this);
                keyRetriever = HceConfig.getKeyRetriever();

                if (keyRetriever == null) {
                    throw new IsoException("Cannot retrieve Key: No KeyRetriever defined");
                }
                log.warning("HceStackCoordinator booting JustIN Mobile Protocol v1");
                break;
            case STACK_UNKNOWN:
            default:
                log.info("HceStackCoordinator error: Unknown stack version");
                break;
        }
        log.warning("HceStackCoordinator layer initialized");
    }

    /**
     * Any missing piece (the key, its result tag, the user callback or the key reference) ends the
     * method with only a log entry, so the app receives no callback in those cases.
     */
    private void completeOperation() {
        // Get our key
        if (key == null) {
            log.warning("HceStackCoordinator error: Process completed prior to obtaining a key");
            return;
        }

        // The key must contain result or audit data
        if (!key.hasTag(new ObjectId(ObjectId.ELEVEN_BYTE))) {
            log.info("HceStackCoordinator error: Key doesn't contain no result nor audit data!");
            return;
        }

        // Get our callback
        ResultCallback userCallback = HceConfig.getResultCallback();
        if (userCallback == null) {
            log.info("HceStackCoordinator error: No user callback defined!");
            return;
        }


        if (keyRef == null) {
            log.info("HceStackCoordinator error: Opening failed prior to selecting a key!");
            return;
        }

        // Get the result record
        FileRecord resultRecord = key.getTag(new ObjectId(ObjectId.ELEVEN_BYTE));

        // keyId holds the encoding captured in decodeTags, so onResult fires only when the key's
        // encoding changed during the exchange and the callback is a KeyResultCallback.
        if (!keyId.equalsIgnoreCase(key.toEncodedString())) {
            // Get the proper callback and call it
            if (userCallback instanceof KeyResultCallback) {
                KeyResultCallback keyResultCallback = (KeyResultCallback) userCallback;
                keyResultCallback.onResult(key, keyRef);
            }
        }

        // Create an AuditRecord
        if (resultRecord.getContent() != null && resultRecord.getContent().length > 0) {
            AuditTrailRecord auditTrailRecord = new AuditTrailRecord(resultRecord.getContent());
            // Return result according to the given result status
            Byte resRec = auditTrailRecord.getStatus();
            OpResult.Group group = OpResult.getGroup(resRec);
            // Statuses in both the ACCEPTED and the REJECTED group reach the app through
            // onAccepted with the audit trail; statuses in any other group go to onRejected.
            if (group == OpResult.Group.ACCEPTED || group == OpResult.Group.REJECTED) {
                // Deliver the audit trail to our callback
                userCallback.onAccepted(auditTrailRecord.toAuditTrail(), keyRef);
            } else {
                JustinException except;
                // Status 0x01 maps to code 414 and 0x05 to 402; any other status uses errorCode.
                switch (resRec) {
                    case 0x01: {
                        except = new JustinException(414);
                        break;
                    }
                    case 0x05: {
                        except = new JustinException(402);
                        break;
                    }
                    default: {
                        except = new JustinException(errorCode);
                        break;
                    }
                }
                userCallback.onRejected(except, keyRef);
            }
        } else { // Without audit data, report the default error code
            userCallback.onRejected(new JustinException(errorCode), keyRef);
        }
    }

    @Override
    public Frame getTagTable() {
        throw new UnsupportedOperationException("This version only supports rw keys");
    }

    /**
     * keyId records the key's encoding at load time, which completeOperation compares against to
     * detect a changed key. A null key throws IsoException, and the returned pair couples the key
     * with HceConfig's key flag.
     */
    @Override
    public Pair<Frame, Boolean> decodeTags(String keyRef) {
        this.keyRef = keyRef; // For callbacks
        // Retrieve our key
        key = keyRetriever.retrieve(keyRef);
        Boolean res = HceConfig.getKeyFlag();
        if (key != null) {
            keyId = key.toEncodedString();
        } else {
            throw new IsoException("Cannot retrieve Key: KeyRetriever returned null");
        }
        return new Pair<>(key, res);
    }

    /**
     * Only sets errorCode; Iso7816Layer.setMode forwards its mode here.
     */
    public void setTimeout(int val) {
        errorCode = val;
    }

    public byte[] transceive(byte[] data) {
        if (stack != null) {
            return stack.encode(data);
        } else {
            throw new IsoException("HceStackCoordinator error: NO stack initialized");
        }
    }

    public void finish() {
        completeOperation();
    }

    /**
     * After this call, transceive throws IsoException, because nothing in this class builds a
     * stack again.
     */
    public void releaseStack() {
        stack = null;
    }
}
