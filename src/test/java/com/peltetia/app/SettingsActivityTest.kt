/*
 * Checks SettingsActivity's goal saving: a valid number is stored, a toast is shown and the screen
 * finishes. Empty or zero input shows the field error and keeps the screen open, and the back
 * arrow finishes the screen without storing anything.
 */
package com.peltetia.app

import android.widget.ImageButton
import android.widget.TextView
import android.view.View
import androidx.core.view.children
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.peltetia.app.storage.StepStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so every test gets a freshly set-up screen.
     */
    private val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun save(goal: String) {
        screen.requireViewById<TextView>(R.id.etGoal).text = goal
        screen.requireViewById<View>(R.id.btnSave).performClick()
    }

    @Test
    fun goodGoalIsSavedWithToast() {
        save("8000")

        assertEquals(8000, StepStorage(app).dailyGoal)
        assertEquals(app.getString(R.string.goal_saved), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun emptyOrNonPositiveGoalShowsErrorAndBackArrowClosesWithoutSaving() {
        // An empty string is not a number, and 0 is not positive, so both are rejected.
        for (goal in listOf("", "0")) {
            save(goal)
            assertEquals(app.getString(R.string.goal_error), screen.requireViewById<TextInputLayout>(R.id.tilGoal).error)
            assertFalse(screen.isFinishing)
        }

        // The toolbar draws its navigation arrow as an ImageButton child, so clicking that child
        // is the same as pressing back in the app bar.
        screen.requireViewById<MaterialToolbar>(R.id.toolbarSettings).children.first { it is ImageButton }.performClick()
        assertTrue(screen.isFinishing)
        // Both rejected inputs and the back arrow left the default goal in storage.
        assertEquals(StepStorage.DEFAULT_GOAL, StepStorage(app).dailyGoal)
    }
}
