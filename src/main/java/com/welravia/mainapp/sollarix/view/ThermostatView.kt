/*
 * Shows and edits a thermostat with an arc seek bar, a mode spinner, a fan spinner and increase
 * and decrease buttons. bind() fills both spinner adapters from a Thermostat, works out the Mode
 * from the selected mode name and stores the setpoints, then updateDisplay() sets up the seek bar
 * for that mode. Seek bar progress is always the degree value minus 50. Button presses and the end
 * of a drag go through notifyTemperatureChanged, which reads the thumbs back into setpoints and
 * reports them through onTemperatureChanged.
 */
package com.welravia.mainapp.sollarix.view

import app.view.spinner.SpinnerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.clamp
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.setOnItemSelected
import com.welravia.mainapp.core.view.ArcSeekBar
import com.welravia.mainapp.sollarix.model.Thermostat
import com.welravia.src.R

class ThermostatView : FrameLayout {
    enum class Mode {
        OFF,
        COOL,
        HEAT,
        AUTO;

        companion object {
            /**
             * Only an exact, case-insensitive "Auto" gives AUTO, while HEAT and COOL match by
             * prefix, so "heating" gives HEAT but "Auto Changeover" falls through to OFF.
             */
            fun parse(mode: String) =
                when {
                    mode.equals("Auto", ignoreCase = true) -> AUTO
                    mode.startsWith("Heat", ignoreCase = true) -> HEAT
                    mode.startsWith("Cool", ignoreCase = true) -> COOL
                    else -> OFF
                }
        }
    }

    /**
     * Keeps the selected position alongside the items, so the spinner can be set back to it after
     * it gets this adapter.
     */
    private val modeAdapter =
        SpinnerAdapter<String>(context, R.layout.sollarix_spinner_item, R.id.modeName)
    private val fanAdapter =
        SpinnerAdapter<String>(context, R.layout.sollarix_spinner_item, R.id.modeName)
    private var mode = Mode.OFF
    /**
     * These three hold degrees, which are seek bar progress plus 50.
     */
    private var offSetpoint = 0
    private var heatSetpoint = 0
    private var coolSetpoint = 0
    /**
     * Receives the raw spinner position, not a parsed Mode.
     */
    var onThermostatModeChanged: ((Int) -> Unit)? = null
    var onFanModeChanged: ((Int) -> Unit)? = null
    /**
     * Only HEAT or COOL is ever passed here, and in AUTO it is called twice, once for each
     * setpoint.
     */
    var onTemperatureChanged: ((Mode, Int) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The label shows progress plus 50, so progress 22 reads as 72 degrees.
        inflate(context, R.layout.thermostat_view, this)
        (findViewById<View>(ViewIds.seekBar) as ArcSeekBar).setOnProgressChangedListener { progress ->
            val value = progress + 50
            (findViewById<TextView>(ViewIds.primaryTemp)).text = getFormattedString(R.string.sollarix_degrees, value)
            (findViewById<TextView>(ViewIds.primaryTemp)).setTextColor((findViewById<ArcSeekBar>(ViewIds.seekBar)).progressColor)
        }
        (findViewById<View>(ViewIds.seekBar) as ArcSeekBar).setOnRangeChangedListener { heatSetpoint, coolSetpoint, swapped ->
            val seekBar = findViewById<ArcSeekBar>(ViewIds.seekBar)
            (findViewById<TextView>(ViewIds.primaryTemp)).text = getFormattedString(R.string.sollarix_degrees, heatSetpoint + 50)
            (findViewById<TextView>(ViewIds.coolTemp)).text = getFormattedString(R.string.sollarix_degrees, coolSetpoint + 50)
            (findViewById<TextView>(ViewIds.primaryTemp)).setTextColor(if (swapped) seekBar.inactiveThumbColor else seekBar.progressColor)
            (findViewById<TextView>(ViewIds.coolTemp)).setTextColor(if (swapped) seekBar.secondaryProgressColor else seekBar.inactiveThumbColor)
        }

        (findViewById<View>(ViewIds.thermostatMode) as Spinner).apply {
            adapter = modeAdapter
            modeAdapter.getSelectedPosition()?.let { setSelection(it, false) }
        }

        (findViewById<View>(ViewIds.fanMode) as Spinner).apply {
            adapter = fanAdapter
            fanAdapter.getSelectedPosition()?.let { setSelection(it, false) }
        }

        (findViewById<View>(ViewIds.thermostatMode) as Spinner).setOnItemSelected(onSelect = { _, _, position, _ ->
            modeAdapter.setSelectedPosition(position)
            onThermostatModeChanged?.invoke(position)
            mode = Mode.parse(modeAdapter.getItem(position))
            updateDisplay()
        })

        (findViewById<View>(ViewIds.fanMode) as Spinner).setOnItemSelected(onSelect = { _, _, position, _ ->
            fanAdapter.setSelectedPosition(position)
            onFanModeChanged?.invoke(position)
        })
    }

    /**
     * Moves whichever thumb is active, so in AUTO the buttons change the cool setpoint when the
     * second thumb has focus.
     */
    private fun adjustSetpoint(delta: Int) {
        val seekBar = findViewById<ArcSeekBar>(ViewIds.seekBar)
        if (seekBar.isSecondaryActive) {
            seekBar.secondaryProgress += delta
        } else {
            seekBar.progress += delta
        }
    }

    private fun notifyTemperatureChanged(mode: Mode) {
        val seekBar = findViewById<ArcSeekBar>(ViewIds.seekBar)
        // In COOL the main thumb holds the cool value, so heatSetpoint keeps its old value.
        // coolSetpoint is first read from the second thumb and then replaced in COOL.
        if (mode != Mode.COOL) heatSetpoint = seekBar.progress.toInt() + 50
        coolSetpoint = seekBar.secondaryProgress.toInt() + 50
        when (mode) {
            // OFF still refreshes the stored setpoints but never fires the callback.
            Mode.OFF -> return
            Mode.HEAT -> {
                heatSetpoint = seekBar.progress.toInt() + 50
                onTemperatureChanged?.invoke(Mode.HEAT, heatSetpoint)
            }
            Mode.COOL -> {
                coolSetpoint = seekBar.progress.toInt() + 50
                onTemperatureChanged?.invoke(Mode.COOL, coolSetpoint)
            }
            // Heat is reported before cool, each read from its own thumb.
            Mode.AUTO -> {
                heatSetpoint = seekBar.progress.toInt() + 50
                onTemperatureChanged?.invoke(Mode.HEAT, heatSetpoint)
                coolSetpoint = seekBar.secondaryProgress.toInt() + 50
                onTemperatureChanged?.invoke(Mode.COOL, coolSetpoint)
            }
        }
    }

    private fun updateDisplay() {
        // clamp setpoints
        val primaryValue =
            when (mode) {
                Mode.OFF -> clamp(50, offSetpoint, 90)
                Mode.HEAT -> clamp(50, heatSetpoint, 90)
                Mode.COOL -> clamp(50, coolSetpoint, 90)
                Mode.AUTO -> clamp(50, heatSetpoint, 87)
            }

        // In AUTO, cool is held at least 3 above the drawn heat value, so heat 70 with cool 71
        // draws cool at 73. In other modes only the 50 to 90 bounds apply.
        val secondaryValue =
            clamp(
                if (mode == Mode.AUTO) {
                    primaryValue + 3
                } else {
                    50
                },
                coolSetpoint,
                90,
            )

        // update ui based on mode
        (findViewById<View>(ViewIds.seekBar) as ArcSeekBar).apply {
            progressColor =
                when (mode) {
                    Mode.OFF -> getColor(R.color.sollarix_off_color)
                    Mode.COOL -> getColor(R.color.sollarix_cool_color)
                    Mode.HEAT, Mode.AUTO -> getColor(R.color.sollarix_heat_color)
                }
            secondaryProgressColor =
                when (mode) {
                    Mode.AUTO -> getColor(R.color.sollarix_cool_color)
                    else -> getColor(R.color.sollarix_off_color)
                }
            // In OFF the bar is disabled and shows offSetpoint in the off color.
            isEnabled = mode != Mode.OFF
            // 1 = range mode with two thumbs, 0 = single thumb
            setMode(if (mode == Mode.AUTO) 1 else 0)
        }

        (findViewById<View>(ViewIds.coolTemp)).visibility =
            if (mode == Mode.AUTO) View.VISIBLE else View.GONE
        (findViewById<View>(ViewIds.decreaseButton)).isEnabled = mode != Mode.OFF
        (findViewById<View>(ViewIds.increaseButton)).isEnabled = mode != Mode.OFF
        // Click listeners are only attached outside OFF. Once set, they stay, but the buttons are
        // disabled in OFF.
        if (mode != Mode.OFF) {
            findViewById<View>(ViewIds.decreaseButton).setOnClickListener(::decrement)
            findViewById<View>(ViewIds.increaseButton).setOnClickListener(::increment)
        }

        (findViewById<View>(ViewIds.seekBar) as ArcSeekBar).apply {
            // Degrees go back to progress by subtracting 50, so 72 becomes 22. The thumb is only
            // moved when its whole-number value differs.
            if (progress.toInt() != primaryValue - 50) progress = (primaryValue - 50).toFloat()
            if (secondaryProgress.toInt() != secondaryValue - 50) secondaryProgress = (secondaryValue - 50).toFloat()
            // The lambda reads the mode field when a drag ends, so it uses the mode at that
            // moment.
            setOnStopTouchListener {
                notifyTemperatureChanged(mode)
            }
        }
    }

    /**
     * The thumb is moved first so that notifyTemperatureChanged reads the new position.
     */
    private fun decrement(view: View) {
        adjustSetpoint(-1)
        notifyTemperatureChanged(mode)
    }

    private fun increment(view: View) {
        adjustSetpoint(1)
        notifyTemperatureChanged(mode)
    }

    fun bind(thermostat: Thermostat) {
        modeAdapter.clear()
        // The selected position is stored before the items are added. modeIndex and fanIndex must
        // be valid indexes, or the modeNames lookup below throws.
        modeAdapter.setSelectedPosition(thermostat.modeIndex)
        modeAdapter.addAll(thermostat.modeNames.toMutableList())
        (findViewById<View>(ViewIds.thermostatMode) as Spinner).setSelection(thermostat.modeIndex)

        fanAdapter.clear()
        fanAdapter.setSelectedPosition(thermostat.fanIndex)
        fanAdapter.addAll(thermostat.fanNames.toMutableList())
        (findViewById<View>(ViewIds.fanMode) as Spinner).setSelection(thermostat.fanIndex)

        // Mode comes from the name at modeIndex, so a name that parse does not match is drawn as
        // OFF.
        mode = Mode.parse(thermostat.modeNames[thermostat.modeIndex])
        heatSetpoint = thermostat.heatSetpoint
        coolSetpoint = thermostat.coolSetpoint
        offSetpoint = thermostat.offSetpoint

        // Redraws only after all setpoints are stored, since updateDisplay reads them to place the
        // thumbs.
        updateDisplay()
    }
}
