/*
 * Shows a list of cards as RecyclerView rows built from one of two row layouts. The adapter picks
 * the layout, then passes each row's card, versions, wish info, flags, click callbacks and
 * multi-selection data to the row holder. The holder maps that layout's views onto the properties
 * the base holder declares, so the shared binding in the base class draws into them. When a row
 * has wish info, the holder then shows its language icon and version name and hides the wish
 * container.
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
import com.application.pokecardex.database.dao.CarteVersion
import com.application.pokecardex.database.dao.WishInfo
import com.application.pokecardex.util.getDrawableResId

/**
 * isSelectionMode and isWishedList are fixed for the adapter's lifetime; switching to or from the
 * wished-list layout needs a new adapter.
 */
class CartesListAdapter(
    cartes: List<CarteExtendedWithVersions>,
    isCollectionEnabled: Boolean,
    isWishEnabled: Boolean,
    cartesOnClickListener: (CarteExtended) -> Unit,
    ajoutOnClickListener: (CarteExtended) -> Unit,
    wishOnClickListener: (CarteExtended) -> Unit,
    val isSelectionMode: Boolean = false,
    val isWishedList: Boolean = false
) : BaseCartesAdapter<CartesListAdapter.ViewHolder>(
    cartes,
    isCollectionEnabled,
    isWishEnabled,
    cartesOnClickListener,
    ajoutOnClickListener,
    wishOnClickListener
) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // isWishedList decides the layout for every row, so all rows share one layout. Both
        // layouts must contain each id that the holder assigns to a non-null field, or building
        // the holder throws.
        val holder =
            if (isWishedList) LayoutInflater.from(viewGroup.context).inflate(R.layout.item_carte_wished_list_view, viewGroup, false)
            else LayoutInflater.from(viewGroup.context).inflate(R.layout.item_carte_list_view, viewGroup, false)
        return ViewHolder(
            holder, isSelectionMode
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each position indexes straight into cartes, and the card's baseId is the key used to
        // fetch that row's multi-selection data.
        val item = cartes[position]
        holder.bind(
            item.carte,
            item.versions,
            item.wishInfo,
            isCollectionEnabled,
            isWishEnabled,
            cartesOnClickListener,
            ajoutOnClickListener,
            wishOnClickListener,
            getMultiSelectionData(item.carte.baseId)
        )
    }

    /**
     * Each override returns a view found once at construction, so later binds reuse those
     * references instead of searching the row again.
     */
    class ViewHolder(view: View, isSelectionMode: Boolean) :
        BaseCartesAdapter.ViewHolder(view, isSelectionMode) {

        private val numero: TextView = view.findViewById(R.id.item_carte_list_numero)
        private val nom: TextView = view.findViewById(R.id.item_carte_list_nom)
        private val rarete: ImageView = view.findViewById(R.id.item_carte_list_rarete)

        /**
         * The number view is exposed as nameText and the name view as localNameText, so the base
         * binding writes into these two views under those roles.
         */
        override val nameText: TextView
            get() = numero

        override val localNameText: TextView
            get() = nom

        override val rarityIcon: ImageView
            get() = rarete

        override val wishContainer: View = view.findViewById(R.id.item_carte_list_wish_container)
        private val wishlistIcon: ImageView = view.findViewById(R.id.item_carte_list_wishlist_icon)
        override val wishIcon: ImageView
            get() = wishlistIcon

        private val ajoutCollection: View = view.findViewById(R.id.item_carte_list_ajout_collection)
        override val addButton: View
            get() = ajoutCollection

        private val normale: ImageView = view.findViewById(R.id.item_carte_list_normale)
        override val collectionIcon: ImageView
            get() = normale

        private val reverse: ImageView = view.findViewById(R.id.item_carte_list_reverse)
        override val reverseIcon: ImageView
            get() = reverse

        private val speciale: ImageView = view.findViewById(R.id.item_carte_list_speciale)
        override val alternativeIcon: ImageView
            get() = speciale


        private val gradee: View = view.findViewById(R.id.item_carte_list_gradee)
        override val possessedIndicator: View
            get() = gradee

        private val type: ImageView = view.findViewById(R.id.item_carte_list_type)
        override val typeIcon: ImageView
            get() = type

        private val serieLogo: ImageView = view.findViewById(R.id.item_carte_list_serie_logo)
        override val collectionInfoView: ImageView
            get() = serieLogo

        private val selection: ImageView = view.findViewById(R.id.item_carte_list_selection)
        override val selectionIcon: ImageView
            get() = selection

        private val selectionView: View = view.findViewById(R.id.item_carte_list_selection_view)
        override val selectionContainer: View
            get() = selectionView

        /**
         * These fields may be null so that a layout without these ids still builds the holder; the
         * safe calls below then skip them.
         */
        private val wishLangue: ImageView? = view.findViewById(R.id.item_carte_list_wish_langue)
        private val wishVersion: TextView? = view.findViewById(R.id.item_carte_list_wish_version)

        /**
         * Typed as Nothing?, this override can only ever hold null.
         */
        override val defaultBackgroundColor: Nothing? = null

        fun bind(
            carte: CarteExtended,
            versions: List<CarteVersion>,
            wishInfo: WishInfo?,
            isCollectionEnabled: Boolean,
            isWishEnabled: Boolean,
            cartesOnClickListener: (CarteExtended) -> Unit,
            ajoutOnClickListener: (CarteExtended) -> Unit,
            wishOnClickListener: (CarteExtended) -> Unit,
            multiSelectionData: BaseCartesAdapter.MultiSelectionData
        ) {
            // The shared binding runs first, so the wish-specific changes below are the last
            // writes to these views for this bind.
            super.bind(
                carte,
                isCollectionEnabled,
                isWishEnabled,
                versions,
                cartesOnClickListener,
                ajoutOnClickListener,
                wishOnClickListener,
                multiSelectionData
            )

            // A wished card shows its language and version in place of the wish button
            wishInfo?.let { info ->
                wishLangue?.setImageResource(
                    itemView.resources.getDrawableResId(
                        itemView.context,
                        "langue_${info.idLangue}"
                    )
                )
                wishVersion?.text = info.nameVersion
                // Rows without wish info leave the container as super.bind set it, so recycled
                // rows do not stay hidden.
                wishContainer.visibility = View.GONE
            }
        }
    }
}
