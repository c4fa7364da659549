/*
 * Converts between a TLV byte encoding and a map from ObjectId to FileRecord. On encoding, keys
 * are sorted and reserved tags dropped. Hidden records are written as plain elements under their
 * own tag. Every other record is wrapped in a THREE_BYTE element whose content holds a permission
 * flag byte and a nested TLV holding the record. Decoding reverses this: ZERO, ONE and TWO
 * elements become hidden records with no permissions, and each THREE_BYTE wrapper becomes a
 * visible record whose permissions come from its flag byte. TEN and ELEVEN placeholders are always
 * added, and a result missing ZERO, ONE or TWO fails with 402.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.obscured.FileRecord.FilePermission;
import com.oblevex.justinmobile.obscured.TagFrames.Frame;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TagCodec {
	private static Logger2 log = LoggerFactory.getLogger(TagCodec.class);

	/**
	 * Tags are compared by content with Arrays.equals. These are skipped when encoding and
	 * decoding and removed by removeReservedTags.
	 */
	private static List<byte[]> reservedTags = Arrays.asList(ObjectId.TEN_BYTE, ObjectId.ELEVEN_BYTE,
					ObjectId.SIXTEEN_BYTE);

	public static String encodeTags(Map<ObjectId, FileRecord> tags) {
		byte[] contentTags;
		TlvCodec encoder = new TlvCodec();
		Set<ObjectId> keys = tags.keySet();
		List<ObjectId> sortedKeys = new ArrayList<>(keys);
		// Sorting by ObjectId's natural order gives the same output for the same map, whatever its
		// iteration order.
		Collections.sort(sortedKeys);
		List<TlvElement> elements = new ArrayList<>();
		for (ObjectId key : sortedKeys) {
			FileRecord record = tags.get(key);
			if (isReservedTag(record.getIdentifier().bytes))
				continue;
			TlvElement element;
			if (record.isHidden()) {
				element = new TlvElement(CodecUtils.toTagNumber(record.getIdentifier().bytes), record.getContent());
			} else {
				TlvElement child = new TlvElement(CodecUtils.toTagNumber(record.getIdentifier().bytes), record.getContent());
				List<TlvElement> children = new ArrayList<>();
				children.add(child);
				byte[] contentChild = encoder.encode(children);
				// Every permission's bits are OR-ed into one flag byte. decodeTags reads this flag
				// back from the first content byte of the wrapper.
				byte value = 0;
				for (FilePermission permission : record.getPermissions())
					value = (byte) (value | permission.bits);
				byte[] content = CodecUtils.withFlags(value, contentChild);
				element = new TlvElement(CodecUtils.toTagNumber(ObjectId.THREE_BYTE), content);
			}
			elements.add(element);
		}
		contentTags = encoder.encode(elements);
		return CodecUtils.toHex(contentTags);
	}

	public static Map<ObjectId, FileRecord> decodeTags(byte[] bytes) throws JustinException {
		Map<ObjectId, FileRecord> tags = new ConcurrentHashMap<>();
		TlvCodec encoder = new TlvCodec();
		List<TlvElement> elements;
		try {
			// Any failure while decoding the top level is reported as 402.
			elements = encoder.decodeAll(bytes);
		} catch (Exception ex) {
			throw new JustinException(402);
		}

		List<FilePermission> zeroFilePermissions = new ArrayList<>();
		zeroFilePermissions.add(FilePermission.WRITABLE);
		zeroFilePermissions.add(FilePermission.WRITE_WITHOUT_SECURITY);
		// The ELEVEN and TEN placeholders are reserved tags, so the loop below never replaces them
		// and encodeTags never writes them back out.
		ObjectId zeroObjectId = new ObjectId(ObjectId.ELEVEN_BYTE);
		tags.put(zeroObjectId, new FileRecord(zeroObjectId, new byte[0], zeroFilePermissions, false));

		List<FilePermission> oneFilePermissions = new ArrayList<>();
		oneFilePermissions.add(FilePermission.WRITABLE);
		oneFilePermissions.add(FilePermission.WRITE_WITHOUT_SECURITY);
		ObjectId oneObjectId = new ObjectId(ObjectId.TEN_BYTE);
		tags.put(oneObjectId, new FileRecord(oneObjectId, new byte[0], oneFilePermissions, false));

		int elementsSize = elements.size();

		for (int i = 0; i < elementsSize; i++) {
			TlvElement element = elements.get(i);
			List<FilePermission> permissions = new ArrayList<>();
			// Tag numbers are stripped of leading zero bytes so they compare equal to the short
			// ObjectId constants; {00, 00, 01, 02} becomes {01, 02}.
			byte[] objectIdBytes = stripLeadingZeros(
				CodecUtils.toBytes(element.getTagNumber()));
			if (isReservedTag(objectIdBytes))
				continue;
			FileRecord record;
			// ZERO, ONE and TWO are stored as hidden records with an empty permission list. A
			// repeated element of the same tag overwrites the earlier one.
			if (Arrays.equals(objectIdBytes, ObjectId.ZERO_BYTE)) {
				ObjectId objectId = new ObjectId(ObjectId.ZERO_BYTE);
				record = new FileRecord(objectId, element.getData(), permissions, true);
				tags.put(objectId, record);
			} else if (Arrays.equals(objectIdBytes, ObjectId.ONE_BYTE)) {
				ObjectId objectId = new ObjectId(ObjectId.ONE_BYTE);
				record = new FileRecord(objectId, element.getData(), permissions, true);
				tags.put(objectId, record);
			} else if (Arrays.equals(objectIdBytes, ObjectId.TWO_BYTE)) {
				ObjectId objectId = new ObjectId(ObjectId.TWO_BYTE);
				record = new FileRecord(objectId, element.getData(), permissions, true);
				tags.put(objectId, record);
			} else if (Arrays.equals(objectIdBytes, ObjectId.THREE_BYTE)) {
				try {
					byte[] content = element.getData();
					// Empty content throws here. That exception, and the 402 thrown below, is
					// caught by the enclosing catch, so the element is logged and skipped rather
					// than failing the whole decode.
					byte flagByte = content[0];
					if ((flagByte & FilePermission.WRITE_WITHOUT_SECURITY.bits) == FilePermission.WRITE_WITHOUT_SECURITY.bits)
						permissions.add(FilePermission.WRITE_WITHOUT_SECURITY);
					if ((flagByte & FilePermission.READ_WITHOUT_SECURITY.bits) == FilePermission.READ_WITHOUT_SECURITY.bits)
						permissions.add(FilePermission.READ_WITHOUT_SECURITY);
					if ((flagByte & FilePermission.WRITABLE.bits) == FilePermission.WRITABLE.bits)
						permissions.add(FilePermission.WRITABLE);
					if ((flagByte & FilePermission.READABLE.bits) == FilePermission.READABLE.bits)
						permissions.add(FilePermission.READABLE);
					if ((flagByte & FilePermission.REMOVE_IF_ABSENT.bits) == FilePermission.REMOVE_IF_ABSENT.bits)
						permissions.add(FilePermission.REMOVE_IF_ABSENT);
					if ((flagByte & FilePermission.OVERWRITE_IF_PRESENT.bits) == FilePermission.OVERWRITE_IF_PRESENT.bits)
						permissions.add(FilePermission.OVERWRITE_IF_PRESENT);
					List<TlvElement> children;
					try {
						children = encoder.decodeFrom(content, 1);
					} catch (Exception ex) {
						throw new JustinException(402);
					}
					// A wrapper must hold exactly one nested element; otherwise it is skipped
					// silently.
					if (children.size() != 1)
						continue;
					TlvElement child = children.get(0);
					ObjectId objectId = new ObjectId(stripLeadingZeros(
						CodecUtils.toBytes(child.getTagNumber())));
					if (isReservedTag(stripLeadingZeros(CodecUtils.toBytes(child.getTagNumber()))))
						continue;
					// Here the first occurrence wins. An id already present, including the
					// placeholders, is not replaced, and ZERO, ONE or TWO found inside a wrapper
					// is ignored.
					boolean found = false;
					for (ObjectId id : tags.keySet()) {
						if (id.equals(objectId)) {
							found = true;
							break;
						}
					}
					if (Arrays.equals(objectId.bytes, ObjectId.ZERO_BYTE) ||
						Arrays.equals(objectId.bytes, ObjectId.ONE_BYTE) ||
						Arrays.equals(objectId.bytes, ObjectId.TWO_BYTE) ||
						found)
						continue;
					record = new FileRecord(objectId, child.getData(), permissions, false);
					tags.put(objectId, record);
				} catch (Exception e) {
					log.verboseWithCause("Error adding general purpose tags", e);
				}
			}
		}
		// The three hidden tags must all have been present as top-level elements.
		if (!tags.containsKey(new ObjectId(ObjectId.ZERO_BYTE)) || !tags.containsKey(new ObjectId(ObjectId.ONE_BYTE)) || !tags.containsKey(new ObjectId(ObjectId.TWO_BYTE)))
			throw new JustinException(402);
		return tags;
	}

	public static void removeReservedTags(Frame frame) {
		// Removing through the key set removes the entry from the frame's backing map.
		Set<ObjectId> keys = frame.getTagKeys();
		for (ObjectId objectId : keys) {
			for (int i = 0; i < reservedTags.size(); i++) {
				if (Arrays.equals(reservedTags.get(i), objectId.bytes)) {
					keys.remove(objectId);
					break;
				}
			}
		}
	}

	public static void addReadableTag(Frame frame, int tagValue) {
		// Only the value 0x01 adds anything: a readable SIXTEEN_BYTE record with content {01}.
		// Because that tag is reserved, encodeTags leaves it out.
		if (tagValue != 0x01)
			return;
		List<FilePermission> permissions = new ArrayList<>();
		permissions.add(FilePermission.READABLE);
		ObjectId objectId = new ObjectId(ObjectId.SIXTEEN_BYTE);
		frame.putTag(new FileRecord(objectId, new byte[]{(byte) tagValue}, permissions, false));
	}

	private static boolean isReservedTag(byte[] tag) {
		boolean result = false;
		for (int i = 0; i < reservedTags.size() && !result; i++)
			if (Arrays.equals(reservedTags.get(i), tag))
				result = true;
		return result;
	}

	/**
	 * Empty input, like input with no non-zero byte, returns the single byte {0}.
	 */
	private static byte[] stripLeadingZeros(byte[] bytes) {
		int firstNonZero = -1;
		for (int i = 0; i < bytes.length; i++) {
			if (bytes[i] != 0x00) {
				firstNonZero = i;
				break;
			}
		}
		if (firstNonZero == -1) return new byte[]{0};
		else {
			byte[] result = new byte[bytes.length - firstNonZero];
			System.arraycopy(bytes, firstNonZero, result, 0, result.length);
			return result;
		}
	}
}
