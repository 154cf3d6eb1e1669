package com.application.pokecardex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Reading and clicking what a screen shows, and waiting for background work (bounded). */
object Screens {
    /** The texts of the visible text views under root, in layout order. */
    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        // Empty texts are dropped, so blank labels do not appear in the list.
        root is TextView -> listOf(root.text.toString()).filter { it.isNotEmpty() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        // The match is exact and case-sensitive, and the first match in layout order wins.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Opens the drawer, as a swipe or the toolbar's menu button does. */
    fun openDrawer(activity: android.app.Activity) {
        activity.findViewById<androidx.drawerlayout.widget.DrawerLayout>(com.application.pokecardex.R.id.drawer_layout)
            .openDrawer(androidx.core.view.GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the row showing text, as a tap on it does: its nearest clickable view. */
    fun click(root: View, text: String) {
        var view: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        // List rows take the click on the row, not on its TextView. The climb stops at the topmost
        // view, which is clicked if nothing below it is clickable.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until what gives a value, for up to 10 s. */
    fun <T : Any> waitFor(what: () -> T?): T {
        // 200 rounds of 50 ms sleep give 10 s. The time spent idling adds to that.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // return inside the inline repeat leaves waitFor itself with the value.
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("still waiting after 10 s")
    }
}
