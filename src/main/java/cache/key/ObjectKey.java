/*
 * Wraps any non-null object as a Glide cache key. Memory-cache identity follows the object's
 * equals and hashCode, while the disk key hashes the object's toString text.
 */
package cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
	private final Object object;

	public ObjectKey(Object object) {
		this.object = Preconditions.checkNotNull(object);
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// Encodes toString with the Key charset, so two objects with the same text produce the
		// same disk digest.
		messageDigest.update(object.toString().getBytes(CHARSET));
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof ObjectKey) {
			ObjectKey other = (ObjectKey) o;
			return object.equals(other.object);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return object.hashCode();
	}

	@Override
	public String toString() {
		return "ObjectKey{" +
				"object=" + object +
				'}';
	}
}
