/*
 * Edits the daily step goal. The field is filled from storage, and saving checks the input, stores
 * the goal, shows a toast and closes the screen. The toolbar's navigation arrow closes the screen
 * without saving.
 */
package com.peltetia.app

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.peltetia.app.databinding.ActivitySettingsBinding
import com.peltetia.app.repository.StepRepository
import com.peltetia.app.storage.StepStorage

/**
 * Postavke: unos dnevnog cilja koraka.
 */
class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding
    private lateinit var repository: StepRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        repository = StepRepository(StepStorage(this))
        binding.toolbarSettings.setNavigationOnClickListener { finish() }
        binding.etGoal.setText(repository.dailyGoal().toString())
        binding.btnSave.setOnClickListener { saveGoal() }
    }

    /** Prazan ili nepozitivan cilj prikazuje grešku i ništa ne sprema. */
    private fun saveGoal() {
        // Null text, blank input, non-numeric input and numbers too large for Int all give null
        // here.
        val goal = binding.etGoal.text?.toString()?.trim()?.toIntOrNull()
        if (goal == null || goal <= 0) {
            // The error is set, and the activity stays open so the input can be corrected.
            binding.tilGoal.error = getString(R.string.goal_error)
            return
        }
        repository.updateDailyGoal(goal)
        Toast.makeText(this, R.string.goal_saved, Toast.LENGTH_SHORT).show()
        // MainActivity shows the new goal when it resumes, because onResume renders from storage.
        finish()
    }
}
