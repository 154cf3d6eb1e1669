/*
 * Builds a RareteSelectionView in a bare Robolectric activity from a hand-made attribute set,
 * checking that the name and icon attributes reach its binding and that clicking the checkbox
 * calls selectionListener with true.
 */
package com.application.pokecardex.ui.views

import android.app.Activity
import com.application.pokecardex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RareteSelectionViewTest {
    @Test
    fun readsItsStyleableAttributesAndReportsTheSwitch() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before the view is built, because the view resolves its attributes
        // against the activity's theme when it is constructed.
        activity.setTheme(R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.name, "Rare")
            .addAttribute(R.attr.icon, "@drawable/rarete_1")
            .build()
        val view = RareteSelectionView(activity, attrs)
        assertEquals("Rare", view._binding.name.text.toString())
        assertNotNull(view._binding.icon.drawable)

        // selected starts as null, not false, so the assertion only passes if the listener was
        // actually called with true.
        var selected: Boolean? = null
        view.selectionListener = { selected = it }
        view._binding.checkbox.performClick()
        assertEquals(true, selected)
    }
}
