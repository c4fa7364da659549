package spans

import android.content.Context
import android.text.style.BackgroundColorSpan
import androidx.core.content.ContextCompat
import com.welravia.src.R

/** Marks the selected month-grid day: the day number on the selection colour. */
class SelectedDaySpan(context: Context) : BackgroundColorSpan(ContextCompat.getColor(context, R.color.calendar_selected_day_color))
