/*
 * Parses a status byte followed by a TLV-encoded payload and turns two of its tagged values into a
 * Base64 audit string paired with the status. The constructor does all of the parsing.
 * toAuditTrail and getCombinedData only read the fields the constructor set.
 */
package com.oblevex.justinmobile.obscured;

import android.util.Base64;

import org.json.JSONObject;

import java.util.List;

public class AuditTrailRecord {

    private Byte status;
    private byte[] rawBytes;
    private byte[] firstValue;
    private byte[] secondValue;
    private Logger2 log = LoggerFactory.getLogger(AuditTrailRecord.class);

    public AuditTrailRecord(byte[] data) {
        // Null or empty input leaves every field null, so getStatus returns null and toAuditTrail
        // yields a null string.
        if (data == null || data.length == 0) {
            return;
        }

        // Inputs of one to three bytes skip TLV parsing; for example {0x05, 0x07} gives status 5
        // and rawBytes {0x05, 0x00}.
        if (data.length < 4) {
            status = data[0];
            rawBytes = new byte[] {
                data[0],
                0x00
            };
        } else {
            // rawBytes holds the caller's own array rather than a copy, so later changes to that
            // array show through getRawBytes.
            rawBytes = data;
            status = data[0];

            byte[] automationInfoBytes = new byte[data.length - 1];
            System.arraycopy(data, 1, automationInfoBytes, 0, automationInfoBytes.length);

            TlvCodec tlvCodec = new TlvCodec();
            List<TlvElement> elements = tlvCodec.decodeAll(automationInfoBytes);
            // Only tags 1 and 2 are kept and other tags are ignored; if a tag repeats, the last
            // occurrence wins.
            for (TlvElement element : elements) {
                if (element.getTagNumber() == 0x01) {
                    firstValue = element.getData();
                } else if (element.getTagNumber() == 0x02) {
                    secondValue = element.getData();
                }
            }
        }
    }

    public LockOperation.AuditResult toAuditTrail() {

        String encodedAudit = null;
        try {
            byte[] jsonData = getCombinedData();
            if (jsonData != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data", Base64.encodeToString(jsonData, Base64.NO_WRAP));
                jsonObject.put("version", "v1");

                // The JSON text is Base64-encoded again, so the combined bytes end up Base64
                // inside a Base64 string.
                encodedAudit = Base64.encodeToString(jsonObject.toString().getBytes("UTF-8"), Base64.NO_WRAP);
            }
        } catch (Exception ignored) {
            // Any failure leaves encodedAudit null, but the status is still returned.
            log.info("Error parsing audit trail information");
        }

        return new LockOperation.AuditResult(status, encodedAudit);
    }

    public Byte getStatus() {
        return status;
    }

    public byte[] getCombinedData() {
        if (secondValue != null && firstValue != null) {
            // The order is secondValue followed by firstValue; the result is null unless both tags
            // were present.
            return CodecUtils.concat(secondValue, firstValue);
        }

        return null;
    }

    public byte[] getRawBytes() { return rawBytes; }
}
