/*
 * Inflates every layout that has a view binding class, by reflection, under the app theme, and
 * collects every failure before asserting. Binding class names are derived from the R.layout field
 * names. The three-argument static inflate is called into a spare FrameLayout, and the test fails
 * if any layout throws or if 40 or fewer inflated.
 */
package com.application.pokecardex.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.pokecardex.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.InvocationTargetException

/** Every layout that a binding class names inflates and binds under the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // a layout's binding class is its name in camel case + "Binding", as view binding names them
        val bindings = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            runCatching { Class.forName("com.application.pokecardex.databinding.$name") }.getOrNull()
        }
        val failures = mutableListOf<String>()
        var inflated = 0
        for (binding in bindings) {
            // Selects the inflate(LayoutInflater, ViewGroup, Boolean) overload; a class with no
            // such method is skipped.
            val inflate = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 } ?: continue
            try {
                // A null receiver because inflate is static; false leaves the parent only as a
                // source of layout params.
                inflate.invoke(null, inflater, FrameLayout(activity) as ViewGroup, false)
                inflated++
            } catch (e: InvocationTargetException) {
                failures += "${binding.simpleName}: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Guards against the reflection finding nothing, which would leave failures empty and
        // pass.
        assertTrue("no binding inflated", inflated > 40)
    }
}
