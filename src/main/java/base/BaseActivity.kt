package base

import android.os.Bundle
import android.widget.FrameLayout
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.src.R

/**
 * Base of the door-lock activities: a BaseMvpActivity whose whole screen is the container R.id.fragment.
 */
abstract class BaseActivity : BaseMvpActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment })
    }
}
