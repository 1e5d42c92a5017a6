package com.veldato.zhldl

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.activity.ActivityStack
import com.common.lib.bus.LiveDataBus
import com.veldato.zhldl.app.ZhldlApp
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.vm.LoginViewModel
import network.ServiceLocator
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import java.time.Duration

/**
 * Base of the app's tests: the backend stand-in runs on loopback for each test class and the app's
 * base-URL setting points at it before the app starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    /**
     * backend is shared by every test of one class and lives from startBackend to stopBackend.
     */
    companion object {
        lateinit var backend: BackendStub

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStub()
            val port = backend.start(0)
            System.setProperty("zhldl.base.url", "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }

    /**
     * Each test starts from the stand-in's seeded data, and with ARouter not initialised, as a new
     * process would: ARouter keeps its tables and its context in statics, which outlive one test.
     * Then the app starts as it is once the user has agreed to the privacy terms.
     */
    @Before
    fun resetRouter() {
        backend.reset()
        // Warehouse.clear empties ARouter's loaded tables. hasInit is reset on both the internal
        // and the public launcher, so the next ARouter.init repeats its full setup.
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        for (name in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.launcher.ARouter")) {
            Class.forName(name).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        // A new process has no greenhouse, push token, bus events or FileProvider roots (resolved
        // against the last test's data dir) in memory yet.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        GreenHouseManager.getInstance().clearGreenHouse()
        UserManager.getInstance().registrationId = null
        LiveDataBus.eventMapOf(LiveDataBus.getInstance()).clear()
        // The app as it is once the user has agreed to the privacy terms: the splash's initAll has run.
        ZhldlApp.instance.initAll()
    }

    /**
     * Ends the test as its process would end: the screens it opened close (cancelling their
     * requests and letting go of the shared managers and buses), and the requests still on their
     * way are answered within this test, so none of them reaches the next test's app.
     */
    @After
    fun closeApp() {
        // Pops from the top until the stack is empty. An activity that is already destroyed is
        // only removed, not destroyed again.
        while (true) {
            val activity = ActivityStack.getInstance().getTopActivity() ?: break
            ActivityStack.getInstance().popActivity(activity)
            if (!activity.isDestroyed) {
                shadowOf(Looper.getMainLooper()).runPaused { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity) }
            }
        }
        // retrofit is private and lateinit, so it is read by reflection. If initServices never
        // ran, the field holds null, the safe casts give null, and nothing is awaited.
        val retrofit = ServiceLocator::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(ServiceLocator)
        val calls = ((retrofit as? retrofit2.Retrofit)?.callFactory() as? OkHttpClient)?.dispatcher ?: return
        idleUntil {
            // Counts calls before idling and again after, because a response handled during idle()
            // can start another request. Only two zero counts in one round end the wait.
            val inFlight = calls.runningCallsCount() + calls.queuedCallsCount()
            idle()
            inFlight == 0 && calls.runningCallsCount() + calls.queuedCallsCount() == 0
        }
    }

    /** Logs in through the app's login view model, as the account login screen does. */
    fun logInAs(userName: String = "admin", password: String = "123456") {
        val login = LoginViewModel()
        login.login(userName, password)
        // loginStatus stays null until the request completes, and any value other than true fails
        // the test.
        idleUntil { login.loginStatus.value != null }
        check(login.loginStatus.value == true) { "login of $userName refused" }
    }

    /** Takes the greenhouse the app picks when none is kept: the org tree's first. */
    fun useDefaultGreenhouse() {
        // The tree loads asynchronously, so the wait lasts until a greenhouse is set.
        GreenHouseManager.getInstance().loadOrgTree()
        idleUntil { GreenHouseManager.getInstance().greenHouse != null }
    }

    /** Runs the main looper until [done] holds: requests to the stand-in finish on other threads. */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        // Each round advances the main looper's clock by 50 ms and runs what falls due. It then
        // sleeps 10 ms of wall time so other threads can post results. The timeout counts wall
        // time, not looper time.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    /**
     * Runs every main-looper task already due, without advancing the clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup takes the activity through create, start, resume and visible before returning it.
     */
    fun <A : Activity> start(cls: Class<A>): A = Robolectric.buildActivity(cls).setup().get()

    /** The activity [from] started last, started as the system would. */
    fun next(from: Activity): Activity {
        // Robolectric removes the intent it returns, so each started activity is taken once.
        val intent = shadowOf(from).nextStartedActivity ?: error("no activity started from ${from.javaClass.simpleName}")
        // Only an explicit intent carries a component; an implicit one fails here.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The visible texts under [view]. */
    fun texts(view: View): List<String> = when {
        // A view that is not visible hides its whole subtree, so recursion stops there. Texts come
        // out in depth-first child order.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
