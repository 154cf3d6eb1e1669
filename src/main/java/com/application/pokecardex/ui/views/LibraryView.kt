/*
 * Shows a library entry whose title and link come from the title and link XML attributes, with the
 * link rendered as a clickable HTML anchor.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.pokecardex.R
import com.application.pokecardex.databinding.LibraryViewBinding

class LibraryView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {
    init {
        val inflater = LayoutInflater.from(context)
        val binding = LibraryViewBinding.inflate(inflater, this, true)

        // Attrs
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.LibraryView,
            0, 0
        )
        val title = styledAttrs.getString(R.styleable.LibraryView_title)
        val link = styledAttrs.getString(R.styleable.LibraryView_link)
        // The TypedArray is released once both strings are read; the extracted Strings stay usable
        // afterwards.
        styledAttrs.recycle()

        binding.title.text = title
        // The same value serves as both href and visible text, and a missing attribute makes both
        // read null.
        val linkString = "<a href=\"${link}\">${link}</a>"
        binding.link.text = Html.fromHtml(linkString)
        // Without LinkMovementMethod the anchor would be styled but tapping it would not open it.
        binding.link.movementMethod = LinkMovementMethod.getInstance()
    }
}
