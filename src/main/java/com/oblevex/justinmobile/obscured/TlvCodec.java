/*
 * Encodes and decodes flat sequences of BER-style tag-length-value elements. Decoding walks the
 * buffer one element at a time. Each identifier gives the class (bits 7–6), primitive or
 * constructed (bit 5) and a tag number; the number sits either in the low five bits or, when those
 * are all ones, in following 7-bit groups with bit 7 marking continuation. A short or long form
 * length follows, then that many value bytes. Encoding reverses each step and concatenates the
 * results; constructed values stay raw bytes and are not parsed further.
 */
package com.oblevex.justinmobile.obscured;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TlvCodec {
    private byte[] valueBytes(TlvElement tlv) {
        return tlv.getData();
    }

    /**
     * Puts the class value in the top two bits; for example, a value of 1 gives 0x40 and 3 gives
     * 0xC0.
     */
    private static byte classBits(TagClass tagClass) {
        return (byte) ((byte) (tagClass.getValue() << 6) & (byte) 0xC0);
    }

    /**
     * Puts the type value in bit 5, so a value of 1 gives 0x20 and 0 gives 0x00.
     */
    private static byte constructedBit(TagType tagType) {
        return (byte) ((byte) (tagType.getValue() << 5) & (byte) 0x20);
    }

    /**
     * Rounds up to a power of two through base-2 logarithms; for example, 3 gives ceil(1.58) = 2
     * and so 4, while 1 gives 1.
     */
    private int nextPowerOfTwo(int x) {
        double raw = Math.log(x) / Math.log(2);
        double ceil = Math.ceil(raw);
        return (int) Math.pow(2, ceil);
    }

    /**
     * Left-pads with zeros to a power-of-two length before ByteUtils2.toLong; for example, a
     * 3-byte length gets one zero in front and becomes 4 bytes.
     */
    private long paddedToLong(byte[] v) {
        int nextSize = nextPowerOfTwo(v.length);
        int missing = nextSize - v.length;

        if (missing > 0) {
            byte[] result = new byte[v.length + missing];

            System.arraycopy(v, 0, result, missing, v.length);

            v = result;
        }

        return ByteUtils2.toLong(v);
    }

    /**
     * Returns the raw length octets and the position just after them. With bit 7 clear (short
     * form), the low seven bits are the length, so 0x05 gives {0x05}. With bit 7 set, those bits
     * count the octets that follow, so 0x82 0x01 0x2C gives {0x01, 0x2C} and advances three bytes.
     */
    private Pair2<byte[], Integer> readLength(byte[] dataBuffer, int position) {
        if (position < 0 || position >= dataBuffer.length) {
            throw new IllegalArgumentException("TLV length field missing.");
        }

        byte lengthByte = dataBuffer[position++];
        byte firstPart = (byte) (lengthByte & 0x7F);
        boolean shortForm = ((lengthByte & 0x80) >> 7) == 0;

        byte[] lengthBytes;

        if (shortForm) {
            // Short form
            lengthBytes = new byte[]{firstPart};
        } else {
            // Long form (ignoring first byte which just signifies it is long form + how many bytes to read)
            int octetCount = firstPart;

            if (octetCount > dataBuffer.length - position) {
                throw new IllegalArgumentException("TLV length octets exceed available data.");
            }

            lengthBytes = new byte[octetCount];

            for (int i = 0; i < octetCount; i++) {
                lengthBytes[i] = dataBuffer[position++];
            }
        }

        return new Pair2<>(lengthBytes, position);
    }

    /**
     * Mask i selects one 7-bit group of a 4-byte value whose last byte is least significant: mask
     * 0 covers bits 0–6, mask 1 bits 7–13, mask 2 bits 14–20 and mask 3 bits 21–27.
     */
    private static List<byte[]> masks = Arrays.asList(
            new byte[]{   // No need for shift
                    0, 0, 0, 127
            },
            new byte[]{ // shift 1
                    0, 0, 63, (byte) 128
            },
            new byte[]{ // shift 2
                    0, 31, (byte) 192, 0
            },
            new byte[]{ // shift 3
                    15, (byte) 224, 0, 0
            }
    );

    /**
     * length is bounded by the bytes left after position, so the int cast below cannot overflow
     * and the copy stays in range; a zero length gives an empty value.
     */
    private Pair2<byte[], Integer> readValue(byte[] dataBuffer, long length, int position) {
        if (position < 0 || position > dataBuffer.length
                || length < 0 || length > dataBuffer.length - position) {
            throw new IllegalArgumentException("TLV value length exceeds available data.");
        }

        int v = (int) length;

        byte[] copy = Arrays.copyOfRange(dataBuffer, position, position + v);

        position += v;

        return new Pair2<>(copy, position);
    }

    private TagClass tagClass(byte v) {
        TagClass tagClass;

        byte temp = (byte) ((v >> 6) & 3);

        switch (temp) {
            case 0:
                tagClass = TagClass.Universal;
                break;
            case 1:
                tagClass = TagClass.Application;
                break;
            case 2:
                tagClass = TagClass.ContextSpecific;
                break;
            case 3:
                tagClass = TagClass.Private;
                break;
            default:
                throw new IllegalArgumentException("this should never happen.");
        }

        return tagClass;
    }

    private TagType tagConstructed(byte v) {
        byte temp = (byte) ((v >> 5) & 1);
        TagType tagType = temp == 0 ? TagType.Primitive : TagType.Constructed;

        return tagType;
    }

    private static byte[] zeroBytes(int length) {
        byte[] result = new byte[length];

        Arrays.fill(result, (byte) 0);

        return result;
    }

    /**
     * Truncates the number to int, masks out its four 7-bit groups, shifts group i by i with
     * ByteUtils2.shiftRight and ORs the results; bits above 27 fall outside every mask.
     */
    private static byte[] encodeLong(long num) {
        byte[] bytes = ByteUtils2.intToBytes((int) num);
        byte[] result = zeroBytes(bytes.length);

        for (int i = 0; i < bytes.length; i++) {
            byte[] mask = masks.get(i);
            byte[] masked = ByteUtils2.bitwiseAnd(bytes, mask);
            byte[] shifted = ByteUtils2.shiftRight(masked, i);

            result = ByteUtils2.bitwiseOr(shifted, result);
        }

        return result;
    }

    private byte[] lengthBytes(TlvElement tlv) {
        return encodeLength(intToBytes(tlv.getData().length));
    }

    /**
     * Minimal length octets: empty after stripping gives {0x00}, and a single byte below 0x80 is
     * short form. Otherwise 0x80 | count is prefixed, so {0x01, 0x2C} becomes {0x82, 0x01, 0x2C}
     * and {0x90} becomes {0x81, 0x90}.
     */
    private byte[] encodeLength(byte[] data) {
        byte[] stripped = stripLeadingZeros(data);

        if (stripped.length == 0) {
            return new byte[]{0x00};
        } else if (stripped.length == 1 && (stripped[0] & 0xFF) < 0x80) {
            return new byte[]{stripped[0]};
        } else {
            byte[] prefix = new byte[]{(byte) (0x80 | (byte) stripped.length)};

            return ByteUtil.concat(prefix, stripped);
        }
    }

    /**
     * Takes the bytes one at a time from the last, shifts each left by its distance from the end
     * with ByteUtils2.shiftLeft and ORs them together. This packs the 7-bit groups from
     * readHighTagNumber, and the result is then zero-padded on the left to a power-of-two length
     * for toLong.
     */
    private long decodeLong(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        int limit = bytes.length - 1;

        for (int i = 0; i < bytes.length; i++) {
            byte[] byteData = new byte[bytes.length];
            // The left-hand index is fixed before limit-- runs, so both sides use the same index.
            byteData[limit] = bytes[limit--];

            byte[] shifted = ByteUtils2.shiftLeft(byteData, i);
            result = ByteUtils2.bitwiseOr(shifted, result);
        }

        int missing = nextPowerOfTwo(result.length) - result.length;

        if (missing > 0) {
            byte[] filled = new byte[result.length + missing];

            System.arraycopy(result, 0, filled, missing, result.length);

            result = filled;
        }

        return ByteUtils2.toLong(result);
    }

    /**
     * Reads identifier, length and value in that order from start and returns the element with the
     * total bytes consumed, which decode adds to its offset.
     */
    private Pair2<TlvElement, Integer> readElement(byte[] dataBuffer, int start) {
        int position = start;

        TagClass tagClass = tagClass(dataBuffer[position]);
        TagType tagType = tagConstructed(dataBuffer[position]);

        // Tag Number
        Pair2<byte[], Integer> tagNumberParsed = readHighTagNumber(dataBuffer, position);
        byte[] tagNumber = tagNumberParsed.getFirst();
        int v = tagNumberParsed.getSecond();
        long decodedTagNumber = decodeLong(tagNumber);
        position = v;

        // Length of raw value bytes
        Pair2<byte[], Integer> lengthParsed = readLength(dataBuffer, position);
        position = lengthParsed.getSecond();

        byte[] lengthBytes = lengthParsed.getFirst();
        long length = paddedToLong(lengthBytes);

        // The value
        Pair2<byte[], Integer> valueParsed = readValue(dataBuffer, length, position);
        Integer newPosition = valueParsed.getSecond();
        byte[] value = valueParsed.getFirst();
        // The consumed count covers identifier, length octets and value; for example, 0x02 0x01
        // 0x05 gives 3.
        int lengthTerm = newPosition - start;

        TlvElement tlvElement = new TlvElement(
                tagClass,
                tagType,
                decodedTagNumber,
                value);

        return new Pair2<>(tlvElement, lengthTerm);
    }

    private byte[] intToBytes(int iSource) {
        return ByteUtils2.intToBytes(iSource);
    }

    private byte[] encodeElement(TlvElement tlvElement) {
        byte[] encodedIdentifier = encodeIdentifier(tlvElement);
        byte[] encodedLength = lengthBytes(tlvElement);
        byte[] valueBytes = valueBytes(tlvElement);
        byte[] result = zeroBytes(encodedIdentifier.length + encodedLength.length + valueBytes.length);

        System.arraycopy(encodedIdentifier, 0, result, 0, encodedIdentifier.length);

        int offset = 0 + encodedIdentifier.length;

        System.arraycopy(encodedLength, 0, result, offset, encodedLength.length);

        offset += encodedLength.length;

        System.arraycopy(valueBytes, 0, result, offset, valueBytes.length);

        return result;
    }

    private byte[] concat(List<byte[]> toConcat) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        for (byte[] concat : toConcat){
            outputStream.write(concat, 0, concat.length);
        }

        return outputStream.toByteArray();
    }

    /**
     * Low-tag form applies when the stripped number is one byte of at most 0x1E, because 0x1F in
     * the low five bits flags the long form. Otherwise every byte but the last gets bit 7 as a
     * continuation flag and 0x1F is prepended, so {0x01, 0x05} becomes {0x1F, 0x81, 0x05}.
     */
    private static byte[] encodeTagNumber(byte[] data) {
        byte[] stripped = stripLeadingZeros(data);

        if (stripped.length == 0) {
            return new byte[]{0x00};
        } else if (stripped.length == 1 && stripped[0] <= 0x1E) {
            return new byte[]{stripped[0]};
        } else {
            for (int i = 0; i < stripped.length - 1; i++) {
                stripped[i] |= 0x80;
            }

            stripped[stripped.length - 1] &= 0x7F;

            byte prefix = 0x1F;

            return ByteUtil.prepend(prefix, stripped);
        }
    }

    /**
     * Returns the tag-number bytes and the position after them. Low five bits other than 0x1F are
     * the number itself; 0x1F means the following bytes each carry seven bits until one has bit 7
     * clear, so 0x1F 0x81 0x05 gives {0x01, 0x05}.
     */
    private Pair2<byte[], Integer> readHighTagNumber(byte[] dataBuffer, int position) {
        byte tagNumberPrep = dataBuffer[position++];
        byte tagNumberByte = (byte) (tagNumberPrep & 0x1F);

        if (tagNumberByte == 0x1F) {
            List<Byte> byteBuffer = new ArrayList<>();

            while (true) {
                if (position >= dataBuffer.length) {
                    throw new IllegalArgumentException("TLV tag number exceeds available data.");
                }

                byteBuffer.add((byte) (dataBuffer[position++] & 0x7F));

                byte maybeFinal = (byte) ((dataBuffer[position - 1] >> 7) & 1);

                if (maybeFinal != 1)
                    break;
            }

            int bufferSize = byteBuffer.size();
            byte[] result = new byte[bufferSize];

            for (int i = 0; i < bufferSize; i++) {
                result[i] = byteBuffer.get(i);
            }

            return new Pair2<>(result, position);
        } else {
            return new Pair2<>(new byte[]{tagNumberByte}, position);
        }
    }

    /**
     * Class and constructed bits are ORed into the first byte, which is either the low tag number
     * or the 0x1F prefix; for example, class 0x40, constructed 0x20 and tag 5 give 0x65.
     */
    private static byte[] encodeIdentifier(TlvElement tlv) {
        byte tagClass = classBits(tlv.getTagClass());
        byte tagConstructed = constructedBit(tlv.getTagType());
        byte[] tagNumber = encodeTagNumber(encodeLong(tlv.getTagNumber()));

        tagNumber[0] = (byte) (tagClass | tagNumber[0]);
        tagNumber[0] |= tagConstructed;

        return tagNumber;
    }

    /**
     * Returns the suffix from the first nonzero byte; all-zero or empty input gives an empty
     * array, which both encoders turn into {0x00}.
     */
    private static byte[] stripLeadingZeros(byte[] data) {
        int firstDigit = -1;

        for (int i = 0; i < data.length; i++) {
            if (data[i] != 0) {
                firstDigit = i;
                break;
            }
        }

        byte[] resultant;

        if (firstDigit != -1) {
            resultant = Arrays.copyOfRange(data, firstDigit, data.length);
        } else {
            resultant = new byte[0];
        }

        return resultant;
    }

    private Pair2<Boolean, Pair2<TlvElement, Integer>> readNext(byte[] data, int start) {
        if (start >= data.length) {
            return new Pair2<>(false, new Pair2<>(null, 0));
        }

        Pair2<TlvElement, Integer> element = readElement(data, start);
        return new Pair2<>(true, element);
    }

    /**
     * A length of -1 means no count limit, so elements are read until the data runs out.
     */
    public List<TlvElement> decodeAll(byte[] data) {
        return decode(data, 0, -1);
    }

    public List<TlvElement> decodeFrom(byte[] data, int start) {
        return decode(data, start, -1);
    }

    /**
     * A length above zero stops after that many elements; zero or negative reads to the end. Each
     * element's consumed byte count advances the offset, and malformed data can throw
     * IllegalArgumentException from the readers.
     */
    public List<TlvElement> decode(byte[] data, int start, int length) {
        List<TlvElement> list = new ArrayList<>();
        int skip = start;

        while (true) {
            if (length > 0 && length == list.size())
                break;

            Pair2<Boolean, Pair2<TlvElement, Integer>> toContinue = readNext(data, skip);

            if (!toContinue.getFirst())
                break;

            Pair2<TlvElement, Integer> skipAmountSection = toContinue.getSecond();
            int skipAmount = skipAmountSection.getSecond();
            TlvElement last = skipAmountSection.getFirst();
            skip += skipAmount;

            list.add(last);
        }

        return list;
    }

    /**
     * Encodes each element in list order and joins the results; an empty list gives an empty
     * array.
     */
    public byte[] encode(List<TlvElement> list) {
        List<byte[]> encodedList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            TlvElement tlv = list.get(i);
            byte[] encoded = encodeElement(tlv);

            encodedList.add(encoded);
        }

        return concat(encodedList);
    }
}
