/*
 * Checks the rules behind the screen directly, without any activity: the repository's arithmetic
 * over the real StepStorage, which sensor StepSensorManager listens to, how the percent is clamped
 * and where the motivation messages change.
 */
package com.peltetia.app

import android.hardware.Sensor
import android.hardware.SensorManager
import com.peltetia.app.models.DailyStats
import com.peltetia.app.repository.StepRepository
import com.peltetia.app.sensor.StepSensorManager
import com.peltetia.app.storage.StepStorage
import com.peltetia.app.utils.MotivationProvider
import com.peltetia.app.utils.StatsCalculator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Pravila na kojima počivaju poslovi ekrana, kroz pravi StepStorage. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test gets a fresh instance and starts from empty storage.
     */
    private val repository = StepRepository(StepStorage(app))

    @Test
    fun rebootKeepsStepsAndCountsOnFromTheNewReading() {
        // 20 is lower than the previous 1500, so it is treated as a new counter start: the 500
        // steps are kept and 20 becomes the new base.
        listOf(1000L, 1500L, 20L).forEach(repository::onCounterReading)
        assertEquals(500, repository.currentStats().steps)
        // 70 − 20 = 50 is added to the 500 already counted.
        assertEquals(550, repository.onCounterReading(70).steps)
    }

    @Test
    fun resetClearsDetectorStepsAndBeforeAnyReadingLeavesTheBaselineToTheFirstOne() {
        repository.onStepDetected()
        assertEquals(0, repository.resetToday().steps)
        // The reset came before any counter reading, so 800 still only sets the baseline, and 850
        // then gives 50.
        assertEquals(0, repository.onCounterReading(800).steps)
        assertEquals(50, repository.onCounterReading(850).steps)
    }

    @Test
    fun counterSensorWinsOverDetector() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also(sensors::addSensor)
        val detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR).also(sensors::addSensor)
        val readings = mutableListOf<Long>()
        StepSensorManager(app).start(object : StepSensorManager.Listener {
            override fun onCounterReading(totalSinceBoot: Long) { readings += totalSinceBoot }
            // −1 marks a detector step in the same list as the counter totals.
            override fun onStepDetected() { readings += -1 }
        })

        // This overload delivers each event only to the listeners of the given sensor.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, floatArrayOf(1f)).build(), detector)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(42.9f)).build(), counter)
        // The detector event produced nothing, and 42.9 was cut to 42 by the conversion to Long.
        assertEquals(listOf(42L), readings)
    }

    @Test
    fun percentIsClampedAndZeroWithoutGoal() {
        // 15_000 of 10_000 would be 150%, but the percent is capped at 100.
        assertEquals(100, StatsCalculator.build(15_000, 10_000).progressPercent)
        assertEquals(0, DailyStats(500, 0.0, 0.0, 0, goal = 0).progressPercent)
    }

    @Test
    fun negativeStepsCountAsZero() {
        // Negative steps give all-zero stats while the goal is kept.
        assertEquals(DailyStats(0, 0.0, 0.0, 0, 100), StatsCalculator.build(-5, 100))
    }

    @Test
    fun motivationBandsChangeAtTheirEdges() {
        // Each boundary pair shows where one message ends and the next begins: 0, then 1 to 24,
        // 25, 50, 75 to 99, then 100.
        val expected = mapOf(
            0 to R.string.motivation_start, 1 to R.string.motivation_quarter,
            24 to R.string.motivation_quarter, 25 to R.string.motivation_half,
            50 to R.string.motivation_three_quarters, 75 to R.string.motivation_almost,
            99 to R.string.motivation_almost, 100 to R.string.motivation_done
        )
        expected.forEach { (percent, message) -> assertEquals("$percent%", message, MotivationProvider.messageFor(percent)) }
    }
}
