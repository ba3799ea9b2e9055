/*
 * Starts the app's launcher activity under Robolectric with a step counter sensor and the activity
 * permission in place. It sends three counter readings, idles the main looper, draws the window
 * into a PNG and prints every visible text. The test asserts nothing: its output is the image and
 * the printed texts.
 */
package com.peltetia.app

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * Pokretanje aplikacije pod Robolectricom, njezinim domaćinom ovdje (README): launcher aktivnost
 * iz manifesta, step counter u Robolectricovom SensorManageru kao zamjena za senzor telefona,
 * nekoliko očitanja; slika ekrana ide u target/app-start.png, a tekstovi ekrana na izlaz.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // The sensor is added before the activity is built, so it is present when onResume starts
        // counting.
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also(sensors::addSensor)
        // The permission is granted up front, so startCounting registers the listener instead of
        // showing the permission card.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)

        // The activity class comes from the manifest's launch intent, so the test starts whatever
        // activity the launcher would start.
        val launch = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(launch.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(screenClass, launch).setup().get()
        // As in MainActivityTest, the first total becomes the baseline, so the screen should end
        // at 15_420 − 12_000 = 3420 steps.
        for (total in listOf(12_000f, 12_850f, 15_420f)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(total)).build())
        }
        // Idling runs any posted work before drawing.
        shadowOf(Looper.getMainLooper()).idle()

        val root = screen.window.decorView
        // The decor view already has a size because setup made the activity visible.
        val image = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(image))
        File("target/app-start.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        texts(root).forEach(::println)
    }

    /**
     * Walks the tree depth-first and skips every subtree that is not visible, so hidden cards
     * print nothing. Buttons are TextViews, so their labels are printed too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
}
