/*
 * Covers the help screens. FaqActivity must list each question followed by its subtitle, open an
 * answer with a link from the first item, and return to the list on back. AboutActivity must show
 * its version, its text and a link list. The expected FAQ rows come from the two string arrays, so
 * their order drives the first assertion.
 */
package com.application.pokecardex.ui.others

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {

    @Test
    fun theFaqListsItsQuestionsAndAQuestionOpensItsAnswer() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val questions = activity.resources.getStringArray(R.array.faq)
        val subtitles = activity.resources.getStringArray(R.array.faq_subtitles)
        // zip pairs question i with subtitle i, and flatMap flattens the pairs: ["Q1","Q2"] and
        // ["S1","S2"] become Q1, S1, Q2, S2. zip stops at the shorter array, so an extra question
        // without a subtitle is left out of the expected list.
        assertEquals(questions.zip(subtitles).flatMap { it.toList() }, Screens.texts(activity.findViewById(R.id.faq)))

        val faq = activity.findViewById<ListView>(R.id.faq)
        // Position 0 is the first question, whose answer is the scans one checked below.
        faq.performItemClick(faq.getChildAt(0), 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // The scans answer and the link it holds.
        val answer = activity.findViewById<TextView>(R.id.link)
        assertTrue(answer.text.contains("SD or HD"))
        assertEquals(listOf("https://www.cardapp.example"), answer.urls.map { it.url })
        // Back goes through the dispatcher; after idling, the FAQ list must be present again.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById(R.id.faq))
    }

    @Test
    fun aboutShowsWhatTheAppIsItsVersionAndItsLinks() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("1.0", activity.findViewById<TextView>(R.id.version).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.about_text).text.startsWith("Card Collection keeps track"))
        assertTrue(activity.findViewById<TextView>(R.id.about_links).urls.any { it.url == "https://www.tradingsite.example/legal_android" })
    }
}
