/*
 * Installs a Compose UI as the activity's content view. setContent reuses a ComposeView that is
 * already the first child of the android.R.id.content container, swapping in the new parent
 * composition context and content. Otherwise it builds a new ComposeView, registers the activity
 * as view tree owner on the decor view, and only then attaches the view with setContentView.
 */
package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

fun ComponentActivity.setContent(
    parentComposition: CompositionContext? = null,
    content: @Composable () -> Unit
) {
    val decorContent = window.decorView.findViewById<ViewGroup>(android.R.id.content)
    // Only the first child is checked, so any other view there leads to a new ComposeView that
    // replaces the existing content.
    val existingCompose = decorContent!!.getChildAt(0) as? ComposeView

    if (existingCompose != null) {
        existingCompose.apply {
            setParentCompositionContext(parentComposition)
            setContent(content)
        }
    } else {
        ComposeView(this).apply {
            setParentCompositionContext(parentComposition)
            setContent(content)

            // The owners go on the decor view before the view is attached, so the ComposeView can
            // find them by walking up from itself.
            setOwners(this@setContent)

            // Place the ComposeView in the activity
            setContentView(this, DefaultActivityContentLayoutParams)
        }
    }
}

private val DefaultActivityContentLayoutParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
)

// Registers the activity as view tree owner wherever the decor view has none yet
private fun setOwners(activity: ComponentActivity) {
    val decorView = activity.window.decorView
    if (ViewTreeLifecycleOwner.get(decorView) == null) {
        ViewTreeLifecycleOwner.set(decorView, activity)
    }
    if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
        ViewTreeViewModelStoreOwner.set(decorView, activity)
    }
    if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
        decorView.setViewTreeSavedStateRegistryOwner(activity)
    }
}
