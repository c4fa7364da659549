/*
 * Adapts a held launcher to the ActivityResultLauncher API, with launch forwarding input and
 * options to the holder unchanged. getContract reads the State on each call, so it returns the
 * latest contract rather than the one passed at construction. unregister always throws, since
 * registration is left to rememberLauncherForActivityResult.
 */
package androidx.activity.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.State
import androidx.core.app.ActivityOptionsCompat

internal class ManagedActivityResultLauncher<I, O>(
    launcher: ActivityResultLauncherHolder<I>,
    contract: State<ActivityResultContract<I, O>>
) : ActivityResultLauncher<I>() {

    private val launcher = launcher
    private val currentContract = contract

    override fun getContract(): ActivityResultContract<I, *> =
        currentContract.value

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        launcher.launch(input, options)
    }

    override fun unregister() =
        throw UnsupportedOperationException(
            "Registration is automatically handled by " +
                    "rememberLauncherForActivityResult"
        )
}
