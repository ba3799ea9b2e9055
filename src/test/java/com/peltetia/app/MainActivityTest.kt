/*
 * Drives MainActivity under Robolectric. Storage is preset through StepStorage, sensors are added
 * to the shadow SensorManager, and the permission is granted or withheld through the application
 * shadow. Sensor events are sent to whatever listeners the activity registered, and each check
 * reads views by id. Together the tests cover rendering, counting, a new day, the missing-sensor
 * and permission cards, reset confirmation and the return from settings.
 */
package com.peltetia.app

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.peltetia.app.storage.StepStorage
import java.time.LocalDate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Events sent through this shadow reach only listeners registered on this SensorManager, and
     * its listeners list shows whether the activity is counting.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))

    private fun addSensor(type: Int): Sensor = ShadowSensor.newInstance(type).also(sensors::addSensor)

    /**
     * This must run before launch for counting to start in onResume, because the activity checks
     * the permission there.
     */
    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)

    /**
     * Counter events carry the cumulative total, while detector tests only count events, so the
     * default value does not matter for them.
     */
    private fun send(sensor: Sensor, value: Float = 1f) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(value)).build())

    /**
     * setup runs create, start, resume and visible. The controller is returned so tests can pause
     * and destroy the activity later.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun MainActivity.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun startShowsTodaysStats() {
        // Today's date keeps the stored steps from being treated as a new day, and no sensor is
        // added, so the screen shows exactly these 3000.
        StepStorage(app).apply { savedDate = LocalDate.now().toString(); offsetSteps = 3000 }
        val screen = launch().get()

        assertEquals("3000", screen.text(R.id.tvSteps))
        // 3000 of the default goal of 10_000 is 30%, which falls in the band from 25 to 49 that
        // gives motivation_half.
        assertEquals(30, screen.requireViewById<CircularProgressIndicator>(R.id.progressSteps).progress)
        assertEquals("30%", screen.text(R.id.tvPercent))
        assertEquals(app.getString(R.string.goal_format, 10_000), screen.text(R.id.tvGoal))
        assertEquals(app.getString(R.string.motivation_half), screen.text(R.id.tvMotivation))
        assertEquals("2.29 km", screen.text(R.id.tvDistanceValue))
        assertEquals("120 kcal", screen.text(R.id.tvCaloriesValue))
        assertEquals("30 min", screen.text(R.id.tvMinutesValue))
    }

    @Test
    fun counterReadingsCountFromFirstReadingAndSurviveReopening() {
        val counter = addSensor(Sensor.TYPE_STEP_COUNTER)
        grant()
        val controller = launch()

        // The first reading only sets the baseline, so it shows 0.
        send(counter, 1000f)
        assertEquals("0", controller.get().text(R.id.tvSteps))
        send(counter, 1500f)
        assertEquals("500", controller.get().text(R.id.tvSteps))

        controller.pause().stop().destroy()
        // onPause stopped the sensor manager, so no listener remains.
        assertTrue(sensors.listeners.isEmpty())
        // A fresh activity reads the 500 steps back from storage.
        assertEquals("500", launch().get().text(R.id.tvSteps))
    }

    @Test
    fun detectorAddsOneStepPerEvent() {
        val detector = addSensor(Sensor.TYPE_STEP_DETECTOR)
        grant()
        val screen = launch().get()

        send(detector)
        send(detector)
        assertEquals("2", screen.text(R.id.tvSteps))
    }

    @Test
    fun newDayStartsAtZero() {
        StepStorage(app).apply {
            // A stored date in the past makes today start from zero, whatever the stored offset
            // and baseline.
            savedDate = "2000-01-01"
            offsetSteps = 300
            counterBaseline = 1000
            lastCounterValue = 5000
        }
        val counter = addSensor(Sensor.TYPE_STEP_COUNTER)
        grant()
        val screen = launch().get()

        assertEquals("0", screen.text(R.id.tvSteps))
        // 5100 counts from the last stored value of 5000, not from the baseline of 1000, which
        // gives 100.
        send(counter, 5100f)
        assertEquals("100", screen.text(R.id.tvSteps))
    }

    @Test
    fun noSensorShowsCardAndRegistersNothing() {
        // The permission is granted but no sensor is added, so only the no-sensor card shows.
        grant()
        val screen = launch().get()

        assertTrue(screen.shown(R.id.cardNoSensor))
        assertFalse(screen.shown(R.id.cardPermission))
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun permissionCardStaysUntilGranted() {
        val counter = addSensor(Sensor.TYPE_STEP_COUNTER)
        // No grant here, so the permission card shows and nothing is registered.
        val screen = launch().get()
        assertTrue(screen.shown(R.id.cardPermission))
        assertTrue(sensors.listeners.isEmpty())

        fun answer(result: Int) {
            screen.requireViewById<View>(R.id.btnGrantPermission).performClick()
            val request = shadowOf(screen).lastRequestedPermission
            assertArrayEquals(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), request.requestedPermissions)
            // The activity's callback checks the permission again instead of reading the result,
            // so the shadow must hold the grant before the result is sent.
            if (result == PackageManager.PERMISSION_GRANTED) grant()
            // ComponentActivity passes this result on to the launcher registered in MainActivity,
            // which reruns startCounting.
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        }
        answer(PackageManager.PERMISSION_DENIED)
        assertTrue(screen.shown(R.id.cardPermission))
        assertTrue(sensors.listeners.isEmpty())

        answer(PackageManager.PERMISSION_GRANTED)
        assertFalse(screen.shown(R.id.cardPermission))
        // 40 becomes the baseline, and 45 then gives 5 steps.
        send(counter, 40f)
        send(counter, 45f)
        assertEquals("5", screen.text(R.id.tvSteps))
    }

    @Test
    fun resetAsksFirstAndOnlyConfirmClears() {
        val counter = addSensor(Sensor.TYPE_STEP_COUNTER)
        grant()
        val screen = launch().get()
        send(counter, 1000f)
        // The screen now shows 1400 − 1000 = 400 steps.
        send(counter, 1400f)

        fun answer(button: Int) {
            screen.requireViewById<View>(R.id.btnReset).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            // Dialog button clicks reach the listener through the main looper's queue, so idling
            // makes the click take effect before the checks.
            shadowOf(Looper.getMainLooper()).idle()
        }
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("400", screen.text(R.id.tvSteps))
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals("0", screen.text(R.id.tvSteps))
        // After the reset, counting goes on from the last reading of 1400, so 1450 gives 50.
        send(counter, 1450f)
        assertEquals("50", screen.text(R.id.tvSteps))
    }

    @Test
    fun menuOpensSettingsAndNewGoalShowsOnReturn() {
        StepStorage(app).apply { savedDate = LocalDate.now().toString(); offsetSteps = 1000 }
        val controller = launch()
        val main = controller.get()
        // The toolbar's menu is filled only after work posted during setup runs, so the looper is
        // idled before the menu item is used.
        shadowOf(Looper.getMainLooper()).idle()
        main.requireViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_settings, 0)

        // The intent that MainActivity started is used to build SettingsActivity, as the system
        // would.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        val field = settings.requireViewById<TextView>(R.id.etGoal)
        assertEquals("10000", field.text.toString())
        field.text = "4000"
        settings.requireViewById<View>(R.id.btnSave).performClick()
        assertTrue(settings.isFinishing)

        // Pausing and resuming reruns onResume, which renders with the new goal.
        controller.pause().resume()
        assertEquals(app.getString(R.string.goal_format, 4000), main.text(R.id.tvGoal))
        // 1000 stored steps out of a goal of 4000 is 25%.
        assertEquals("25%", main.text(R.id.tvPercent))
    }
}
