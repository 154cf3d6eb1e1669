/*
 * Builds the introduction screen in code, with no layout file. A vertical LinearLayout gets a bold
 * welcome heading, then a title, text and optional picture for each slide, then a confirm button.
 * A ScrollView wraps it because the stacked content can be taller than the screen. The button is
 * the only way on, and it replaces this screen with the login screen.
 */
package com.application.pokecardex.ui.home

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.pokecardex.R

/**
 * Introduction shown on the first start: the slideshow texts one under the other, then a button
 * that opens the login screen (LoginActivity finished itself when it opened this one).
 */
class IntroActivity : AppCompatActivity() {

    /** Title, description and picture (0 for none) of each slide. */
    private val slides = listOf(
        Triple(R.string.slideshow_1_title, R.string.slideshow_1_description, 0),
        Triple(R.string.slideshow_2_title, R.string.slideshow_2_description, R.drawable.slider_2),
        Triple(R.string.slideshow_3_title, R.string.slideshow_3_description, R.drawable.slider_3),
        Triple(R.string.slideshow_4_title, R.string.slideshow_4_description, R.drawable.slider_4),
        Triple(R.string.slideshow_5_title, R.string.slideshow_5_description, R.drawable.slider_5),
        Triple(R.string.slideshow_6_title, R.string.slideshow_6_description, R.drawable.slider_6)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is 16 dp in pixels, truncated: density 2.0 gives 32 px and density 1.5 gives 24. It
        // pads the column and spaces the slides apart.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(this).apply {
            setText(R.string.login_welcome)
            textSize = 24f
            // Passing the current typeface keeps its family and only adds bold.
            setTypeface(typeface, Typeface.BOLD)
        })
        slides.forEach { (title, description, picture) ->
            content.addView(TextView(this).apply {
                setText(title)
                textSize = 18f
                setTypeface(typeface, Typeface.BOLD)
                // Top padding only, so each slide title sits apart from the slide above it.
                setPadding(0, padding, 0, 0)
            })
            content.addView(TextView(this).apply { setText(description) })
            // The first slide lists 0, so it shows its text without a picture.
            if (picture != 0) {
                content.addView(ImageView(this).apply {
                    setImageResource(picture)
                    adjustViewBounds = true
                })
            }
        }
        content.addView(Button(this).apply {
            setText(R.string.ok)
            setOnClickListener {
                startActivity(Intent(this@IntroActivity, LoginActivity::class.java))
                finish()
            }
        })
        setContentView(ScrollView(this).apply { addView(content) })
    }
}
