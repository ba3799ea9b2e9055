/*
 * Listens to one step sensor through the platform SensorManager, preferring the cumulative step
 * counter over the per-step detector, and forwards each event to a single Listener. start must be
 * called before any reading arrives, and readings go only to the listener given to the latest
 * start call. stop unregisters and clears the listener, so no further readings are forwarded.
 */
package com.peltetia.app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.core.content.ContextCompat

/**
 * Registrira step counter ili step detector senzor i prosljeđuje očitanja slušaču.
 */
class StepSensorManager(context: Context) : SensorEventListener {

    interface Listener {
        fun onCounterReading(totalSinceBoot: Long)
        fun onStepDetected()
    }

    /**
     * requireNotNull throws IllegalStateException with this message when the lookup returns null,
     * so construction fails instead of later calls.
     */
    private val sensorManager = requireNotNull(
        ContextCompat.getSystemService(context.applicationContext, SensorManager::class.java)
    ) { "SensorManager servis nije dostupan." }
    private val stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
    private val stepDetectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
    private var listener: Listener? = null

    val hasStepSensor: Boolean
        get() = stepCounterSensor != null || stepDetectorSensor != null

    /** Counter senzor ima prednost; daje ukupan broj koraka od boota. */
    val usesCounterSensor: Boolean
        get() = stepCounterSensor != null

    fun start(stepListener: Listener) {
        // Unregistering first keeps a repeated start from registering this object twice.
        sensorManager.unregisterListener(this)
        listener = stepListener
        // Counter if present, else detector; with neither, it returns after storing the listener,
        // so no callbacks ever arrive.
        val preferredSensor = stepCounterSensor ?: stepDetectorSensor ?: return
        sensorManager.registerListener(this, preferredSensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun stop() {
        sensorManager.unregisterListener(this)
        listener = null
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.values.isEmpty()) return

        when (event.sensor.type) {
            // The counter reports total steps since boot as a float; toLong truncates it, e.g.
            // 1234.0 becomes 1234.
            Sensor.TYPE_STEP_COUNTER -> listener?.onCounterReading(event.values[0].toLong())
            // Detector events carry no count, so each event means one step.
            Sensor.TYPE_STEP_DETECTOR -> listener?.onStepDetected()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
