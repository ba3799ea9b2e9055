package com.peltetia.app.repository

import com.peltetia.app.models.DailyStats
import com.peltetia.app.storage.StepStorage
import com.peltetia.app.utils.StatsCalculator
import java.time.LocalDate

/**
 * Jedinstveno mjesto za stanje dnevnih koraka.
 *
 * - pamti pocetno stanje senzora za tekuci dan,
 * - resetira dan automatski pri promjeni datuma,
 * - obrađuje restart uređaja (pad vrijednosti brojača).
 */
class StepRepository(private val storage: StepStorage) {

    /** Vraca trenutno stanje za prikaz */
    fun currentStats(): DailyStats {
        ensureToday()
        return buildStats()
    }

    /**
     * Obrada očitanja hardverskog brojača koraka.
     *
     * Vrijednost senzora je ukupan broj koraka od boota; današnji koraci racunaju se
     * u odnosu na spremljeno pocetno stanje.
     */
    fun onCounterReading(totalSinceBoot: Long): DailyStats {
        ensureToday()

        // The first reading with no baseline becomes the baseline, so steps counted since boot
        // before this point are not credited to today.
        if (storage.counterBaseline == StepStorage.NO_VALUE) {
            storage.counterBaseline = totalSinceBoot
        }

        val lastCounter = storage.lastCounterValue
        // A lower total than the last reading means the counter restarted. stepsToday() must run
        // before the baseline and lastCounterValue are overwritten. Example: baseline 1000, last
        // 1500, offset 0, new reading 20 gives offset 500 and baseline 20.
        if (lastCounter != StepStorage.NO_VALUE && totalSinceBoot < lastCounter) {
            // Uredaj se restartirao: ocuvani broj koraka postaje novi dio današnjice.
            storage.offsetSteps = stepsToday()
            storage.counterBaseline = totalSinceBoot
        }

        // This is written after the restart check so the next reading is compared against this
        // one.
        storage.lastCounterValue = totalSinceBoot
        return buildStats()
    }

    /** Obrada standardnog korak detektora kada step counter nije dostupan. */
    fun onStepDetected(): DailyStats {
        ensureToday()
        storage.offsetSteps += 1
        return buildStats()
    }

    /** Reset postavlja današnje korake na nulu od trenutnog stanja senzora. */
    fun resetToday(): DailyStats {
        ensureToday()
        storage.offsetSteps = 0
        // If no reading exists yet, the baseline stays NO_VALUE and the next reading sets it.
        storage.counterBaseline = storage.lastCounterValue
        return buildStats()
    }

    fun dailyGoal(): Int = storage.dailyGoal

    fun updateDailyGoal(goal: Int) {
        storage.dailyGoal = goal
    }

    private fun ensureToday() {
        // ISO yyyy-MM-dd text from LocalDate. On a new day the baseline moves to the last known
        // total, so earlier steps drop out.
        val today = LocalDate.now().toString()
        if (storage.savedDate != today) {
            storage.savedDate = today
            storage.offsetSteps = 0
            storage.counterBaseline = storage.lastCounterValue
        }
    }

    private fun stepsToday(): Int {
        val baseline = storage.counterBaseline
        val lastCounter = storage.lastCounterValue
        // The sensor part counts as 0 until both values exist and the counter has moved past the
        // baseline.
        val sensorSteps = if (baseline == StepStorage.NO_VALUE || lastCounter == StepStorage.NO_VALUE || lastCounter <= baseline) {
            0
        } else {
            (lastCounter - baseline).toInt()
        }
        return storage.offsetSteps + sensorSteps
    }

    private fun buildStats(): DailyStats {
        return StatsCalculator.build(stepsToday(), storage.dailyGoal)
    }
}
