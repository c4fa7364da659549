/*
 * Splits a raw advertising payload into records, each a length byte, a type byte and data, and
 * stores them in a SparseArray keyed by type. A later record with the same type replaces the
 * earlier one. Static helpers then read a record in one of three ways: as a FrameHeader for type
 * 0xFF, as a signed transmit power for type 10, or as a byte-reversed copy of type 7 data.
 */
package com.oblevex.justinmobile.obscured;

import android.util.SparseArray;

import java.util.Arrays;

public class AdvertisingStructure {
	static {
		LoggerFactory.getLogger(AdvertisingStructure.class);
	}

	private int type;
	private byte[] data;

	public AdvertisingStructure(int length, int type, byte[] data) {
		this.type = type;
		this.data = data;
	}

	public static SparseArray<AdvertisingStructure> parseStructures(byte[] bytes) {
		SparseArray<AdvertisingStructure> result = new SparseArray<>();

		int length = 0;
		// Example: {02, 0A, F4, 03, FF, 01, 02} gives type 0x0A with data {F4}, then type 0xFF
		// with data {01, 02}, ending at index 7. A zero length byte or a zero type stops the
		// parse. A length that runs past the array still copies, because copyOfRange pads the
		// missing bytes with zeros.
		for (int iterator = 0; iterator < bytes.length;) {
			length = bytes[iterator++] & 0xFF;

			if (length < 1 || iterator >= bytes.length) {
				break;
			}

			// the length byte counts the type byte and the data
			int type = bytes[iterator] & 0xFF;

			if (type < 1) {
				break;
			}

			// The length counts the type byte, so data spans the length minus one bytes after it,
			// and a length of 1 gives empty data.
			byte[] data = Arrays.copyOfRange(bytes, iterator + 1, iterator + length);

			AdvertisingStructure structure = new AdvertisingStructure(length, type, data);
			result.put(type, structure);

			iterator += length;
		}

		return result;
	}

	public static FrameHeader toFrameHeader(AdvertisingStructure advertisingStructure) {
		switch (advertisingStructure.type & 0xFF) {
		case 0xFF:
			// The record's bytes are copied so the header gets its own array. A constructor
			// rejection comes back as null, the same as a non-0xFF type.
			byte[] frameHeader = Arrays.copyOf(advertisingStructure.data, advertisingStructure.data.length);
			try {
				return new FrameHeader(frameHeader);
			} catch (IllegalArgumentException ex) {
				return null;
			}
		default:
			return null;
		}
	}

	public static int getTransmitPower(AdvertisingStructure advertisingStructure) {
		switch (advertisingStructure.type) {
		case 10:
			// The byte is returned signed, so 0xF4 gives -12. Empty data throws
			// ArrayIndexOutOfBoundsException.
			return advertisingStructure.data[0];
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Returns null for any type other than 7.
	 */
	public static byte[] getReversedData(AdvertisingStructure advertisingStructure) {
		byte[] reversedData = null;
		switch (advertisingStructure.type) {
		case 7:
			reversedData = Arrays.copyOf(advertisingStructure.data, advertisingStructure.data.length);
			ByteArrayUtils.reverse(reversedData);
			return reversedData;
		default:
			return reversedData;
		}
	}

	@Override
	public String toString() {
		switch (this.type) {
		case 1:
			return "Flags";
		case 8:
		case 9:
			return "Name";
		case 10:
			return "Transmit Power";
		case 18:
			return "Connect Interval";
		case 22:
			return "Service Data";
		case 2:
		case 3:
		case 6:
		case 7:
			return "UUIDs";
		case -1:
		case 0xFF:
			return "Manufacturer Specific Data";
		default:
			return "Unknown Structure: " + this.type;
		}
	}
}
