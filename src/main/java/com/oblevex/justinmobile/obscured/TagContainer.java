/*
 * Holds the tag map decoded by TagCodec from a hex string. Malformed hex becomes 402, and errors
 * raised by decodeTags propagate unchanged. equals and hashCode look only at the set of tag ids,
 * never at record content, so two containers with the same ids but different data compare equal
 * and share a hash. hasValidSecrets requires the TWO record to be exactly 32 valid hex characters,
 * meaning 16 bytes, and the ONE record to be any non-empty valid hex.
 */
package com.oblevex.justinmobile.obscured;

import android.text.TextUtils;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.Map;
import java.util.Set;

public abstract class TagContainer {

	private Map<ObjectId, FileRecord> tags;

	public TagContainer(String contentTags) throws JustinException {
		byte[] data;
		try {
			data = HexUtils.hexToBytes(contentTags);
		} catch (IllegalArgumentException ex) {
			throw new JustinException(402);
		}

		tags = TagCodec.decodeTags(data);
	}

	public String toEncodedString() {
		return TagCodec.encodeTags(tags);
	}

	public boolean hasTag(ObjectId objectId) {
		return tags.containsKey(objectId);
	}

	public FileRecord getTag(ObjectId objectId) {
		if (hasTag(objectId))
			return tags.get(objectId);
		// Returns null for an absent id instead of throwing.
		return null;
	}

	/**
	 * The returned set is the map's live key view, so removing from it removes tags from this
	 * container.
	 */
	public Set<ObjectId> getTagKeys() { return this.tags.keySet(); }

	public boolean hasValidSecrets() {
		ObjectId twoObjectID = new ObjectId(ObjectId.TWO_BYTE);
		ObjectId oneObjectID = new ObjectId(ObjectId.ONE_BYTE);
		return tags.containsKey(twoObjectID) &&
				!TextUtils.isEmpty(tags.get(twoObjectID).getContentHex()) &&
				HexUtils.isValidHex(tags.get(twoObjectID).getContentHex()) &&
				tags.get(twoObjectID).getContentHex().length() == 32 &&
				tags.containsKey(oneObjectID) &&
				!TextUtils.isEmpty(tags.get(oneObjectID).getContentHex())
				&& HexUtils.isValidHex(tags.get(oneObjectID).getContentHex());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;

		TagContainer that = (TagContainer) obj;

		if (!this.tags.keySet().equals(that.tags.keySet()))
			return false;

		return true;
	}

	public void putTag(FileRecord fileRecord) {
		this.tags.put(fileRecord.getIdentifier(), fileRecord);
	}

	@Override
	public int hashCode() {
		if (tags == null) {
			return 0;
		}

		int hashCode = 0;
		for (ObjectId objectId : tags.keySet()) {
			hashCode += objectId.hashCode();
		}

		return hashCode;
	}
}
