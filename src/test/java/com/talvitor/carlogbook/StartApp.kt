/*
 * Runs the app's start-up inside Robolectric with native graphics, so real drawing reaches a
 * bitmap. The androidx startup provider is set up first. Activities are then chained by launching
 * each started intent until none is left. The last activity's decor view is then drawn at the
 * configured 360x640 mdpi size and saved.
 */
package com.talvitor.carlogbook

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): Robolectric creates the manifest's Application, then the launcher
 * activity; each activity that the app itself starts is brought up in turn, as Android would.
 * Prints the activity reached and writes a PNG of its screen to target/start/screen.png.
 * Not a test (its name matches no surefire pattern): run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartApp {
    @Test
    fun start() {
        // The startup provider is created by hand before any activity, so its initializers have
        // run by the time the launcher activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.talvitor.carlogbook.androidx-startup")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        while (true) {
            // Each round moves the main looper clock ahead three seconds, so starts that are
            // posted with a delay happen before the next started intent is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        // Runs pending layout work so the decor view has a size; a zero width or height would make
        // createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative, so the file lands under the working directory the test runs in.
        val out = File("target/start/screen.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Activity shown: ${activity.javaClass.name}")
        println("Screenshot: ${out.absolutePath}")
    }
}
