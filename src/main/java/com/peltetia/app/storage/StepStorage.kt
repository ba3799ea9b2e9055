/*
 * Persists step-tracking state in private SharedPreferences, where each property reads directly
 * from prefs on get and writes through edit on set. Nothing is cached in memory, so values survive
 * process restarts and every read sees the latest write.
 */
package com.peltetia.app.storage

import android.content.Context
import androidx.core.content.edit

/**
 * Trajno spremanje dnevnog stanja koraka u SharedPreferences.
 */
class StepStorage(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * Falls back to DEFAULT_GOAL until a goal is saved.
     */
    var dailyGoal: Int
        get() = prefs.getInt(KEY_DAILY_GOAL, DEFAULT_GOAL)
        set(value) = prefs.edit { putInt(KEY_DAILY_GOAL, value) }

    /**
     * Returns an empty string when no date has been saved.
     */
    var savedDate: String
        get() = prefs.getString(KEY_DATE, "").orEmpty()
        set(value) = prefs.edit { putString(KEY_DATE, value) }

    var offsetSteps: Int
        get() = prefs.getInt(KEY_OFFSET_STEPS, 0)
        set(value) = prefs.edit { putInt(KEY_OFFSET_STEPS, value) }

    /**
     * Reads NO_VALUE while no baseline has been stored.
     */
    var counterBaseline: Long
        get() = prefs.getLong(KEY_COUNTER_BASELINE, NO_VALUE)
        set(value) = prefs.edit { putLong(KEY_COUNTER_BASELINE, value) }

    var lastCounterValue: Long
        get() = prefs.getLong(KEY_LAST_COUNTER, NO_VALUE)
        set(value) = prefs.edit { putLong(KEY_LAST_COUNTER, value) }

    companion object {
        const val DEFAULT_GOAL = 10_000
        /**
         * Callers compare counter fields against this sentinel to detect an unset value.
         */
        const val NO_VALUE = -1L
        private const val PREFS_NAME = "korak_do_zdravlja_prefs"
        private const val KEY_DAILY_GOAL = "key_daily_goal"
        private const val KEY_DATE = "key_saved_date"
        private const val KEY_OFFSET_STEPS = "key_offset_steps"
        private const val KEY_COUNTER_BASELINE = "key_counter_baseline"
        private const val KEY_LAST_COUNTER = "key_last_counter_value"
    }
}
