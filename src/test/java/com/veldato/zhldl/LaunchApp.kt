/*
 * Runs the app's launch as a tool rather than a check. It starts BackendStub on the port of
 * AppConfig.baseUrl and builds the launcher activity. It lets the main looper run and follows at
 * most one activity that activity starts. It then prints every visible, non-blank text of the
 * screen and of a showing dialog, and renders both into one PNG. main runs the single test method
 * through JUnitCore and turns its outcome into the process exit code. The backend is stopped in
 * finally, whatever fails after it has started.
 */
package com.veldato.zhldl

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.veldato.zhldl.ui.activity.SplashActivity
import config.AppConfig
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub
import java.io.File
import java.net.URI
import kotlin.system.exitProcess

/**
 * The app's start under its host: the backend stand-in on the port the app's setting names, then the
 * launcher activity; prints the texts on screen and writes a PNG of it. Not a test (surefire skips
 * it): `mvn -q test-compile exec:exec@launch`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun launch() {
        val backend = BackendStub()
        // The port is taken from the app's own base URL, so the app's requests reach this server
        // without being redirected.
        backend.start(URI(AppConfig.baseUrl).port)
        try {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Twenty rounds of 100 ms of main-looper time give about two simulated seconds for the
            // launch screen's delays. The 20 ms real sleeps let work on other threads, such as
            // backend answers, progress between rounds.
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(20)
            }
            // Only one hop is followed. nextStartedActivity removes the recorded intent. The next
            // activity is built from that intent so that it gets its extras, and whatever it
            // starts in turn is not pursued.
            shadowOf(activity).nextStartedActivity?.let { next ->
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
            }
            // getLatestDialog can return a dialog that has already been dismissed, so takeIf keeps
            // it only while it is showing.
            val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            println("[LaunchApp] screen: ${activity.javaClass.simpleName}")
            texts(activity.window.decorView).forEach { println("[LaunchApp]   $it") }
            dialog?.window?.decorView?.let { decor ->
                println("[LaunchApp] dialog:")
                texts(decor).forEach { println("[LaunchApp]   $it") }
            }
            shot(activity.window.decorView, dialog?.window?.decorView, "launch.png")
        } finally {
            backend.stop()
        }
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE hides its whole subtree. An
     * EditText counts as a TextView. Blank texts are dropped, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shot(screen: View, dialog: View?, name: String) {
        // The bitmap takes the decor view's laid-out size: at w360dp-h640dp and xhdpi (2x) that is
        // 720x1280. createBitmap throws if either side is 0.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // A dialog that is not laid out yet (width 0) is left out. Otherwise the screen is dimmed
        // with half-transparent black and the dialog is drawn centred, for example shifted by
        // (720-600)/2 = 60 px for a 600 px wide dialog. save and restore undo the translation.
        if (dialog != null && dialog.width > 0) {
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            canvas.save()
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        // The folder comes from the screenshot.dir system property, or else target/screenshots
        // relative to the working directory. mkdirs creates it when it is missing.
        val file = File(System.getProperty("screenshot.dir", "target/screenshots"), name)
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[LaunchApp] ${screen.width}x${screen.height} -> $file")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(LaunchApp::class.java)
            // Failure traces go to stderr, and the exit code is 0 only for a successful run, so
            // the calling build step sees a failure.
            result.failures.forEach { System.err.println(it.trace) }
            println("[LaunchApp] ${if (result.wasSuccessful()) "ok" else "FAILED"}")
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
