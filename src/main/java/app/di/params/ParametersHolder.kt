/*
 * Holds injection parameters in positional order and hands them back by index with an unchecked
 * cast to the caller's type.
 */
package app.di.params

import org.koin.core.error.NoParameterFoundException

/**
 * Parameters Holder - Used to store parameters for injections
 */
class ParametersHolder(vararg values: Any?) {
    private val values: Array<out Any?>
    fun <T> getFirst(): T {
        return getValue(0)
    }

    fun <T> getSecond(): T {
        return getValue(1)
    }

    private fun <T> getValue(index: Int): T {
        // An index past the end throws. A wrong type only fails with ClassCastException where the
        // caller uses the value.
        if (values.size <= index) throw NoParameterFoundException("Can't get parameter value #$index from $this")
        return values[index] as T
    }

    companion object {}

    init {
        this.values = values
    }
}
