package startup

import android.content.Context
import timber.log.Timber

/** First step of the SDK's start: its logging goes to the debug log unless the app planted a tree. */
object LibraryInit {
    fun init(context: Context) {
        if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
    }
}
