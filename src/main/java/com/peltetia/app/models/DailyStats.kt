package com.peltetia.app.models

/**
 * Dnevni podaci o koracima i napretku prema cilju.
 */
data class DailyStats(
    val steps: Int,
    val distanceKm: Double,
    val calories: Double,
    val activeMinutes: Int,
    val goal: Int
) {
    /** Postotak napretka uvijek ostaje u rasponu 0 - 100. */
    val progressPercent: Int
        get() = if (goal > 0) ((steps * 100L) / goal).toInt().coerceIn(0, 100) else 0
}
