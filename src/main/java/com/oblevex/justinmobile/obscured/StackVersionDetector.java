/*
 * Reads the SELECT AID command a reader sends and decides which protocol stack version to run.
 * detectStackVersion hands the APDU to parseSelectAid. That method checks the header bytes and the
 * Lc-derived length, then compares the APDU's last two bytes with the hex id of STACK_0100. A
 * mismatch or any exception yields STACK_UNKNOWN. getStatusBytes gives the status word for each
 * version: 90 00 for STACK_0100 and 6F 00 otherwise.
 */
package com.oblevex.justinmobile.obscured;

import java.util.Arrays;

public class StackVersionDetector {

    private Logger2 log = LoggerFactory.getLogger(StackVersionDetector.class);

    public enum StackVersion {
        STACK_UNKNOWN("FFFF"),
        STACK_0100("0100");

        private final String hexId;

        StackVersion(String hexId) {
            this.hexId = hexId;
        }

        public byte[] getStatusBytes() {
            if (this == STACK_0100) {
                return new byte[]{(byte) 0x90, (byte) 0x00};
            } else {
                return new byte[]{(byte) 0x6F, (byte) 0x00};
            }
        }
    }

//    ----------------------------------------------------------------------------------------------
//     Private Methods
//    ----------------------------------------------------------------------------------------------
    private byte[] extractStatusWord(byte[] data) {
        byte[] statusBytes = new byte[2];
        System.arraycopy(data, data.length - 2, statusBytes, 0, 2);
        return statusBytes;
    }

    private StackVersion parseSelectAid(byte[] apdu) {
        if (apdu.length < 5) {
            throw new RuntimeException("Invalid ISO-7816-4 packet length");
        }

//         SELECT_AID = 0x00 0xA4 0x04 0x00 Lc App.Id

        if (apdu[0] != 0x00) {
            throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID packet");
        }

        if (apdu[1] != (byte) 0xA4) {
            throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID packet");
        }

        if (apdu[2] != 0x04) { // Select by DF name
            throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID P1 byte");
        }

        if (apdu[3] != 0x00) {
            throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID P2 byte");
        }

        int r = apdu[4] & 0xff;

        if (r < 1) {
            throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID Lc byte");
        }

        // The APDU must be exactly the five header bytes plus Lc data bytes, with no trailing Le;
        // Lc = 7 needs 12 bytes.
        if (apdu.length != (3 + 2 + r)) {
            throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID packet length");
        }

        // The version sits in the last two bytes of the AID data: an AID ending in 01 00 gives
        // STACK_0100, and any other ending gives STACK_UNKNOWN.
        byte[] statusRaw = extractStatusWord(apdu);

        StackVersion version = StackVersion.STACK_0100;

        if (Arrays.equals(statusRaw, HexUtils.hexToBytes(version.hexId))) {
            log.warning("Select stack version is 0100");
            return version;
        }

        log.warning("Unknown stack version announced: " + ByteUtil.toHexString(statusRaw));
        return StackVersion.STACK_UNKNOWN;
    }

    /**
     * Any Exception from parsing, including the RuntimeExceptions thrown above, is logged and
     * turned into STACK_UNKNOWN.
     */
    public StackVersion detectStackVersion(byte[] selectAidApdu) {
        try {
            return parseSelectAid(selectAidApdu);
        } catch (Exception e) {
            log.info("Error determining stack version: " + e.getLocalizedMessage());
        }
        return StackVersion.STACK_UNKNOWN;
    }
}
