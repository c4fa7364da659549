/*
 * Detects shakes from accelerometer readings. register subscribes at the fastest rate, and
 * unregister unsubscribes and clears state, so the two can be paired again later. Each reading is
 * classed as accelerating or not and appended to a SampleWindow, a linked list whose nodes are
 * taken from and returned to a SamplePool free list. When the window reports a shake, it is
 * cleared and the listener fires.
 */
package com.welravia.mainapp.core.view.listeners

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Detects a shake event.
 */
class ShakeDetector(private val onShakeListener: () -> Unit) : SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private val window = SampleWindow()
    private var threshold = 13

    /**
     * @param thresholdG The acceleration magnitude above which a sample counts as accelerating.
     */
    fun setThreshold(thresholdG: Int) {
        this.threshold = thresholdG
    }

    fun register(sensorManager: SensorManager): Boolean {
        // When already registered, this returns true without subscribing a second time.
        if (accelerometer != null) {
            return true
        }

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometer != null) {
            this.sensorManager = sensorManager
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST)
        }
        // False when the device has no default accelerometer, in which case nothing is registered.
        return accelerometer != null
    }

    fun unregister() {
        if (accelerometer != null) {
            window.clear()
            sensorManager?.unregisterListener(this, accelerometer)
            sensorManager = null
            accelerometer = null
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        val accelerating = exceedsThreshold(event)
        val timestamp = event.timestamp
        window.add(timestamp, accelerating)
        if (window.isShake) {
            // Clearing first means the next shake needs a fresh window of at least 1.5 s.
            window.clear()
            onShakeListener()
        }
    }

    private fun exceedsThreshold(event: SensorEvent): Boolean {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        // Squared magnitude is compared against the squared threshold
        val magnitudeSquared = (x * x + y * y + z * z).toDouble()
        // With threshold 13 the bound is 169, so a reading of (10, 5, 8) gives 189 and counts as
        // accelerating.
        return magnitudeSquared > threshold * threshold
    }

    class Sample(var timestamp: Long = 0, var shaking: Boolean = false, var next: Sample? = null) // Pool API not thread-safe.

    // Holds a time-bounded sequence of accelerating samples.
    // It is not thread safe.
    class SampleWindow {

        private val pool = SamplePool()
        private var head: Sample? = null
        private var tail: Sample? = null
        private var count: Int = 0
        private var shakeCount: Int = 0

        // Returns true if the window spans at least MIN_WINDOW_SIZE and at least three quarters
        // of its samples are accelerating.
        val isShake: Boolean
            get() {
                // Needs a head-to-tail span of at least MIN_WINDOW_SIZE and shakeCount of at least
                // count/2 + count/4 in integer division, which means 6 of 8 samples, or 4 of 7.
                return tail != null && (head?.let { tail?.timestamp?.minus(it.timestamp) }
                        ?: return false) >= MIN_WINDOW_SIZE
                        && shakeCount >= (count shr 1) + (count shr 2)
            }

        private fun evictExpired(limit: Long) {
            // Drops head samples older than limit only while at least MIN_QUEUE_SIZE remain, so at
            // least three samples stay even when all are old.
            while (count >= MIN_QUEUE_SIZE) {
                val next = this.head ?: break
                if (limit - next.timestamp <= 0) break
                head?.let {
                    if (it.shaking) {
                        shakeCount--
                    }
                    count--
                    this.head = it.next
                    if (this.head == null) {
                        tail = null
                    }
                    pool.recycle(it)
                }
            }
        }

        fun add(timestamp: Long, shaking: Boolean) {
            // Samples more than MAX_WINDOW_SIZE older than the new one are evicted first: for a
            // sample at 10.0 s, entries before 7.0 s go.
            evictExpired(timestamp - MAX_WINDOW_SIZE)
            val sample = pool.obtain()
            sample.timestamp = timestamp
            sample.shaking = shaking
            sample.next = null
            tail?.next = sample
            tail = sample
            if (head == null) {
                head = sample
            }
            count++
            if (shaking) {
                shakeCount++
            }
        }

        fun clear() {
            // Every node goes back to the pool, so later add calls reuse them instead of
            // allocating.
            while (head != null) {
                head?.also {
                    head = it.next
                    pool.recycle(it)
                }
            }
            tail = null
            count = 0
            shakeCount = 0
        }

        companion object {
            private const val MIN_QUEUE_SIZE = 4
            private const val MIN_WINDOW_SIZE: Long = 1500000000 // 1.5s
            private const val MAX_WINDOW_SIZE: Long = 3000000000 // 3.0s
        }
    }

    class SamplePool {
        private var head: Sample? = null

        /**
         * Pops the free-list head if there is one; otherwise allocates a new Sample.
         */
        fun obtain(): Sample {
            return head?.let { sample -> sample.also { head = it.next } }
                    ?: Sample()
        }

        fun recycle(sample: Sample) {
            // Pushes the node onto the free list; add resets its fields when it is handed out
            // again.
            sample.next = head
            head = sample
        }
    }
}
