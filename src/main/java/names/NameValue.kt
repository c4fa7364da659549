/*
 * A Koin Qualifier that wraps one string; equality, hash code and string form all come from that
 * string, so two instances with the same text count as the same qualifier.
 */
package names

import org.koin.core.qualifier.Qualifier

public class NameValue(override val value: String) : Qualifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is NameValue) {
            return other.value == this.value
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
