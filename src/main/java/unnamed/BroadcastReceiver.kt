package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welravia.mainapp.core.utils.applicationContext

/**
 * A broadcast receiver bound to [owner]'s lifecycle: registered on the application context for the
 * actions given with [onAction] when the owner is created, unregistered when it is destroyed.
 */
class BroadcastReceiver(owner: LifecycleOwner, setup: BroadcastReceiver.() -> Unit) : LifecycleEventObserver {
    private val handlers = mutableMapOf<String, (Intent) -> Unit>()

    private val receiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handlers[intent.action]?.invoke(intent)
        }
    }

    init {
        setup()
        owner.lifecycle.addObserver(this)
    }

    fun onAction(action: String, handler: (Intent) -> Unit) {
        handlers[action] = handler
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> applicationContext.registerReceiver(receiver, IntentFilter().apply { handlers.keys.forEach(::addAction) })
            Lifecycle.Event.ON_DESTROY -> applicationContext.unregisterReceiver(receiver)
            else -> Unit
        }
    }
}
