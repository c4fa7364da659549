package spans

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.welravia.src.R

/** Marks a month-grid day that has events: the day number in the calendar colour. */
class EventDaySpan(context: Context) : ForegroundColorSpan(ContextCompat.getColor(context, R.color.calendar_default_type_color))
