package com.application.pokecardex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

/**
 * The drawer icon with a dot in its top right corner, telling that something waits in the drawer.
 */
class BadgeDrawerArrowDrawable(context: Context) : DrawerArrowDrawable(context) {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
    }

    override fun draw(canvas: Canvas) {
        // The arrow is drawn first, so the dot lies on top of it.
        super.draw(canvas)
        // BADGE_SIZE is the dot's diameter as a share of the width. For a 100 px icon the radius
        // is 20, and the dot touches the top and right edges.
        val radius = bounds.width() * BADGE_SIZE / 2f
        canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, badgePaint)
    }

    companion object {
        // Part of the icon width the dot takes.
        private const val BADGE_SIZE = 0.4f
    }
}
