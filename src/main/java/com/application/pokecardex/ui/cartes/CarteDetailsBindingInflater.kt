/*
 * Inflates the card pager layout for the details activity, using only a LayoutInflater.
 */
package com.application.pokecardex.ui.cartes

import android.view.LayoutInflater
import com.application.pokecardex.databinding.CartePagerBinding

object CarteDetailsBindingInflater : (LayoutInflater) -> CartePagerBinding {

    override operator fun invoke(layoutInflater: LayoutInflater): CartePagerBinding =
        CartePagerBinding.inflate(layoutInflater)
}
