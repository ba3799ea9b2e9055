/*
 * Maps a progress percentage to a motivation string resource in bands: zero or less, below 25,
 * below 50, below 75, below 100, and 100 or more.
 */
package com.peltetia.app.utils

import androidx.annotation.StringRes
import com.peltetia.app.R

/**
 * Odabire poruku motivacije prema postotku dnevnog napretka.
 */
object MotivationProvider {

    @StringRes
    fun messageFor(percent: Int): Int {
        return when {
            percent <= 0 -> R.string.motivation_start
            percent < 25 -> R.string.motivation_quarter
            percent < 50 -> R.string.motivation_half
            percent < 75 -> R.string.motivation_three_quarters
            // E.g. 99 gives almost; 100 and any higher value give done.
            percent < 100 -> R.string.motivation_almost
            else -> R.string.motivation_done
        }
    }
}
