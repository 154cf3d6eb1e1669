package com.application.pokecardex.ui.wishlist

import com.application.pokecardex.R

/**
 * The icons a wishlist can take, numbered from 1 as stored with the wishlist.
 */
private val wishlistIcons = listOf(
    R.drawable.ic_poke_ball,
    R.drawable.ic_super_ball,
    R.drawable.ic_hyper_ball,
    R.drawable.ic_master_ball,
    R.drawable.ic_honor_ball,
    R.drawable.ic_love_ball,
    R.drawable.ic_luxe_ball,
    R.drawable.ic_quick_ball,
    R.drawable.ic_repeat_ball,
    R.drawable.ic_time_ball
)

/**
 * The drawable of the wishlist icon number; an unknown number gives the first icon.
 */
fun wishListIconRes(icon: Int): Int = wishlistIcons.getOrElse(icon - 1) { wishlistIcons[0] }

/**
 * Same lookup for a stored number: 3.getIconResId() gives ic_hyper_ball, while 0 or 11 give
 * ic_poke_ball.
 */
fun Int.getIconResId(): Int = wishListIconRes(this)
