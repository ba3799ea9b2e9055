/*
 * Derives DailyStats from a step count using fixed per-step constants.
 */
package com.peltetia.app.utils

import com.peltetia.app.models.DailyStats

/**
 * Procjena udaljenosti, kalorija i aktivnih minuta iz broja koraka.
 */
object StatsCalculator {
    private const val STEP_LENGTH_METERS = 0.762
    private const val KCAL_PER_STEP = 0.04
    private const val STEPS_PER_ACTIVE_MINUTE = 100

    fun build(steps: Int, goal: Int): DailyStats {
        // Negative counts become 0, so every derived value stays non-negative.
        val safeSteps = steps.coerceAtLeast(0)
        // E.g. 5000 steps give 3810 m, i.e. 3.81 km, 200 kcal and 50 active minutes; integer
        // division means 199 steps give 1 minute.
        val distanceKm = (safeSteps * STEP_LENGTH_METERS) / 1000.0

        return DailyStats(
            steps = safeSteps,
            distanceKm = distanceKm,
            calories = safeSteps * KCAL_PER_STEP,
            activeMinutes = safeSteps / STEPS_PER_ACTIVE_MINUTE,
            goal = goal
        )
    }
}
