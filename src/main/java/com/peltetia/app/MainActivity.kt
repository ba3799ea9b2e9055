/*
 * Shows today's step count, progress toward the daily goal and derived distance, calories and
 * active minutes, and redraws them each time the step data changes. Sensor callbacks arrive
 * through the Listener methods and go to StepRepository, and render draws every view from the
 * DailyStats it returns. Counting is tied to the visible lifetime: onResume renders the stored
 * stats and starts the sensor, and onPause stops it. Reset needs a confirmation, and the settings
 * menu item opens SettingsActivity; a goal changed there shows on return because onResume renders
 * again from storage.
 */
package com.peltetia.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.peltetia.app.databinding.ActivityMainBinding
import com.peltetia.app.models.DailyStats
import com.peltetia.app.repository.StepRepository
import com.peltetia.app.sensor.StepSensorManager
import com.peltetia.app.storage.StepStorage
import com.peltetia.app.utils.MotivationProvider

/**
 * Glavni ekran: današnji koraci, napredak prema cilju i procjene iz broja koraka.
 */
class MainActivity : AppCompatActivity(), StepSensorManager.Listener {

    /**
     * Created in onCreate. The lifecycle callbacks, the sensor callbacks and render all read these
     * fields.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var repository: StepRepository
    private lateinit var stepSensorManager: StepSensorManager

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. The callback ignores the granted flag and reruns startCounting,
     * which checks the permission again, so a denial leaves the permission card showing.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { startCounting() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Steps and goal are kept in StepStorage, and SettingsActivity builds its own repository
        // over the same storage. This is how a goal saved there reaches this screen.
        repository = StepRepository(StepStorage(this))
        stepSensorManager = StepSensorManager(this)

        binding.btnGrantPermission.setOnClickListener {
            permissionRequest.launch(Manifest.permission.ACTIVITY_RECOGNITION)
        }
        binding.btnReset.setOnClickListener { confirmReset() }
    }

    // Senzor radi samo dok je ekran vidljiv.
    override fun onResume() {
        super.onResume()
        // Rendering comes before startCounting, so stored steps show even when there is no sensor
        // or no permission.
        render(repository.currentStats())
        startCounting()
    }

    override fun onPause() {
        // Stopping here removes every sensor listener, which the tests check after pause and
        // destroy.
        stepSensorManager.stop()
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than settings goes to the default handling.
        if (item.itemId != R.id.action_settings) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, SettingsActivity::class.java))
        return true
    }

    /**
     * The repository turns the total since boot into today's steps. For example, readings of 1000
     * and then 1500 show 0 and then 500.
     */
    override fun onCounterReading(totalSinceBoot: Long) = render(repository.onCounterReading(totalSinceBoot))

    /**
     * Each detector event adds one step.
     */
    override fun onStepDetected() = render(repository.onStepDetected())

    /** Bez senzora ili bez dozvole prikazuje se odgovarajuća kartica i ništa se ne registrira. */
    private fun startCounting() {
        val hasSensor = stepSensorManager.hasStepSensor
        val granted = hasActivityPermission()
        // At most one card is visible: the no-sensor card wins, and the permission card shows only
        // when a sensor exists.
        binding.cardNoSensor.isVisible = !hasSensor
        binding.cardPermission.isVisible = hasSensor && !granted
        if (hasSensor && granted) stepSensorManager.start(this)
    }

    /** Dozvola ACTIVITY_RECOGNITION postoji tek od Androida 10. */
    private fun hasActivityPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) ==
            PackageManager.PERMISSION_GRANTED

    private fun confirmReset() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.reset_dialog_title)
            .setMessage(R.string.reset_dialog_message)
            .setPositiveButton(R.string.dialog_confirm) { _, _ -> render(repository.resetToday()) }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    /**
     * The same percent drives the progress ring, the percent text and the motivation message, so
     * the three always agree.
     */
    private fun render(stats: DailyStats) {
        val percent = stats.progressPercent
        binding.tvSteps.text = stats.steps.toString()
        binding.progressSteps.progress = percent
        binding.tvPercent.text = getString(R.string.percent_format, percent)
        binding.tvGoal.text = getString(R.string.goal_format, stats.goal)
        binding.tvMotivation.setText(MotivationProvider.messageFor(percent))
        binding.tvDistanceValue.text = getString(R.string.stat_distance_value, stats.distanceKm)
        binding.tvCaloriesValue.text = getString(R.string.stat_calories_value, stats.calories)
        binding.tvMinutesValue.text = getString(R.string.stat_minutes_value, stats.activeMinutes)
    }
}
