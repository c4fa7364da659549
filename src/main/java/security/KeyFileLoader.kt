package security

import android.content.Context

/** Reads a key kept as a text file in the app's assets. */
object KeyFileLoader {
    fun readKey(context: Context, name: String): CharArray =
        context.assets.open(name).bufferedReader().use { it.readText().trim().toCharArray() }
}
