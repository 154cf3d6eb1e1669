package com.application.pokecardex

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.pokecardex.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): the stand-in web service, then the launcher activity under Robolectric with the
 * real Application, component and resources; prints the screen it reaches as a tree of its visible views.
 * Not a test of its own (its name is outside Surefire's test patterns): run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        TestServer.start()
        // setup() drives the activity through create, start and resume, as a real launch does.
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        while (true) {
            // Runs pending main-thread work so that a redirect posted during start is recorded
            // before the check.
            shadowOf(Looper.getMainLooper()).idle()
            // Follows each started activity, e.g. a splash leading on to another screen, until one
            // starts nothing. Only the last one is printed.
            val next = shadowOf(activity).nextStartedActivity ?: break
            // The started intent is passed along so the next screen receives its extras.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        println(activity::class.java.name)
        print(activity.window.decorView, "  ")
    }

    private fun print(view: View, indent: String) {
        // A hidden view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // view.id > 0 excludes NO_ID. Ids without a resource entry throw, so they print without a
        // name.
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println(indent + view::class.java.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
