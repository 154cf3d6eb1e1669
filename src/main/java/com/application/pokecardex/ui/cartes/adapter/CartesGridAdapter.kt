/*
 * Supplies the grid form of the card list. All binding and click handling come from
 * BaseCartesAdapter. This class only provides the grid row layout and a holder that maps each view
 * slot the base expects to a grid view id. Every constructor argument passes straight to the base
 * except selectable. selectable is handed to each new holder as its showCollectionInfo flag.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions

class CartesGridAdapter(cartes:List<CarteExtendedWithVersions>,
    showCollection:Boolean,
    showWishList:Boolean,
    cartesOnClickListener: (CarteExtended) -> Unit,
    ajoutOnClickListener: (CarteExtended) -> Unit,
    wishOnClickListener: (CarteExtended) -> Unit,
    private val selectable:Boolean = false
): BaseCartesAdapter<CartesGridAdapter.ViewHolder>(cartes, showCollection, showWishList, cartesOnClickListener,ajoutOnClickListener, wishOnClickListener){

    /**
     * Every base view slot is filled from item_carte_grid_view ids. findViewById runs once per
     * holder, not per bind.
     */
    class ViewHolder(itemView: View, showCollectionInfo: Boolean):BaseCartesAdapter.ViewHolder(itemView,showCollectionInfo){
        // The grid layout has neither of these two views
        override var extraImage: ImageView? = null
        /**
         * Typed Nothing?, so this override can only ever be null.
         */
        override val extraInfo: Nothing? = null
        override val nameText: TextView = itemView.findViewById(R.id.item_carte_grid_numero)
        override val localNameText: TextView = itemView.findViewById(R.id.item_carte_grid_nom)
        override val rarityIcon: ImageView = itemView.findViewById(R.id.item_carte_grid_rarete)
        override val wishContainer: View = itemView.findViewById(R.id.item_carte_grid_wish_container)
        override val wishIcon: ImageView =  itemView.findViewById(R.id.item_carte_grid_wishlist_icon)
        override val addButton: View = itemView.findViewById(R.id.item_carte_grid_ajout_collection)
        override val collectionIcon: ImageView = itemView.findViewById(R.id.item_carte_grid_normale)
        override val alternativeIcon: ImageView = itemView.findViewById(R.id.item_carte_grid_speciale)
        override val possessedIndicator: View = itemView.findViewById(R.id.item_carte_grid_gradee)
        override val typeIcon: ImageView = itemView.findViewById(R.id.item_carte_grid_type)
        override val reverseIcon: ImageView = itemView.findViewById(R.id.item_carte_grid_reverse)
        /**
         * In the grid, the collection info slot is the series logo image.
         */
        override val collectionInfoView: ImageView = itemView.findViewById(R.id.item_carte_grid_serie_logo)
        override val selectionContainer: View = itemView.findViewById(R.id.item_carte_grid_selection_view)
    }

    /**
     * Each holder receives selectable in the showCollectionInfo position. Rows created by one
     * adapter therefore all share that flag.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_carte_grid_view, viewGroup, false)
        // Return a new holder instance
        return ViewHolder(view,selectable)
    }

}
