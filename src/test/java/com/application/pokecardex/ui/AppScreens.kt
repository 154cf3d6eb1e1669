package com.application.pokecardex.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.TestServer
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.DataTestEnv
import com.application.pokecardex.database.await
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.get
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.squareup.picasso.PicassoProvider
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A test that starts as a guest synchronised against the stand-in server and ends the activities it started. */
@RunWith(RobolectricTestRunner::class)
abstract class GuestTest {
    /**
     * Starts the test server before any test of the class; syncedGuest calls TestServer.start()
     * again for each test.
     */
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    @Before
    fun sync() = syncedGuest()

    @After
    fun close() = closeAll()
}

/**
 * The Robolectric application of the current test.
 */
val app: Context get() = RuntimeEnvironment.getApplication()
/**
 * The app's own preferences file, which holds PREFERENCE_PRO and PREFERENCE_LANG_THEME, apart from
 * the default preferences.
 */
val prefs get() = app.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)

/** LoginActivity's "without account", then the SynchronizationActivity it starts, against the stand-in server. */
fun syncedGuest() {
    TestServer.start()
    // Picasso's provider, which the manifest declares and Robolectric does not start by itself.
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    // With the first start already past, LoginActivity shows its buttons instead of the intro.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(Const.firstStartKey, false).commit()
    val login = build(LoginActivity::class.java)
    login.findViewById<View>(R.id.without_account_button).performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    // Polled, since the next activity is started only after work off the main thread.
    val sync = waitFor { shadowOf(login).nextStartedActivity }
    val syncActivity = build(SynchronizationActivity::class.java, sync)
    // Synchronisation is over once it starts MainActivity; any other started intent gives null and
    // the polling goes on.
    waitFor { shadowOf(syncActivity).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
    // Then the World zone, as SelectLangageActivity stores it.
    prefs.edit().putString("PREFERENCE_LANG_THEME", "WORLD").commit()
}

/** The premium flag billing stores once the purchase is confirmed. */
fun pro() = prefs.edit().putBoolean("PREFERENCE_PRO", true).commit()

/** Copies in the collection, written to the app's Room file before a screen reads it. */
fun own(vararg copies: AjoutEntity) = DataTestEnv().run {
    // Each insert is awaited so the rows exist before a screen opens; the database is closed
    // afterwards.
    copies.forEach { ajouts.insertAjout(it).await() }
    close()
}

/** The copies stored in the app's Room file. */
fun stored(): List<AjoutEntity> = DataTestEnv().run { ajouts.getAllForTheme().get().also { close() } }

/**
 * Controllers in start order; closeAll ends them in reverse.
 */
private val built = mutableListOf<ActivityController<*>>()

/** Starts the activity; closeAll() ends it. */
fun <T : Activity> build(activity: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(activity, intent).also { built += it }.setup().get()

/**
 * Ends the activities the test started, so that none is left for a later test (a night mode change
 * recreates every activity still alive).
 */
fun closeAll() {
    // Last started ends first; runCatching keeps one failing lifecycle step from leaving the
    // others alive.
    built.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    // Emptied so the next test tracks only its own activities.
    built.clear()
}

/**
 * One idle pass runs the work MainActivity posts while starting.
 */
fun main(): MainActivity = build(MainActivity::class.java).also { idle() }

/** Selects a drawer item as a tap on it does. */
fun MainActivity.open(drawerItem: Long) {
    val slider = findViewById<MaterialDrawerSliderView>(R.id.slider)
    // The listener gets a new item carrying only the identifier, with a null view and position 0;
    // !! fails the test when no listener is set.
    slider.onDrawerItemClickListener!!.invoke(null, PrimaryDrawerItem().apply { identifier = drawerItem }, 0)
    idle()
}

/** Taps a toolbar action, as the user does. */
fun FragmentActivity.menu(item: Int) {
    // Moves the clock on 100 ms so pending toolbar menu updates run before the menu is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val menu = findViewById<Toolbar>(R.id.toolbar).menu
    // Fails loudly instead of silently doing nothing when the item is missing, hidden or disabled.
    assertTrue("no toolbar item", menu.findItem(item)?.run { isVisible && isEnabled } == true)
    menu.performIdentifierAction(item, 0)
    idle()
}

/**
 * Waits until the fragment is added under this tag and has a view; an unchecked cast to the wrong
 * type fails only where it is used.
 */
fun <T : Fragment> FragmentActivity.shown(tag: String): T =
    waitFor { @Suppress("UNCHECKED_CAST") (supportFragmentManager.findFragmentByTag(tag) as T?)?.takeIf { it.view != null } }

/** A list once it shows count rows, laid out. */
fun FragmentActivity.list(id: Int, count: Int): RecyclerView =
    waitFor { findViewById<RecyclerView>(id)?.takeIf { it.adapter?.itemCount == count } }.laidOut()

/** Taps the row (or the clickable view) that shows this text. */
fun View.tap(text: String) {
    Screens.click(this, text)
    idle()
}

/** Selects the spinner entry that shows this text (a language entry by its name). */
fun Spinner.choose(text: String) {
    // Language entries are Langue objects matched by name, the rest by toString(); first() throws
    // when no entry matches.
    setSelection((0 until count).first { getItemAtPosition(it).let { (it as? AddCardModalBottomSheet.Langue)?.name ?: it.toString() } == text })
    idle()
}

/** Runs what is due on the main looper, moving the clock on a little (Picasso delivers in timed batches). */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** Polls (idling the main looper) until block gives a non-null, non-false value; at most 10 s. */
fun <T : Any> waitFor(block: () -> T?): T {
    // The 10 s deadline is wall-clock time; idle() moves only the looper clock.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        val value = block()
        // Comparing with false lets block return a Boolean: false keeps polling, true ends the
        // wait.
        if (value != null && value != false) return value
        // Checked after block, so at least one try is made even past the deadline.
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Gives background threads (server, database) time to progress.
        Thread.sleep(20)
    }
}

/** Lays out a list (and the lists nested in it) so its rows exist. */
fun RecyclerView.laidOut(): RecyclerView = apply {
    // Exactly 1080 px wide and up to 20000 px high, so every row of these short lists gets a view
    // holder; the measured height is then used for layout.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
}

/** The row shown at this position (after a layout pass). */
fun RecyclerView.row(position: Int): View =
    (findViewHolderForAdapterPosition(position) ?: laidOut().findViewHolderForAdapterPosition(position))!!.itemView

fun View.texts(): List<String> = Screens.texts(this)
