package com.application.pokecardex.ui.cartes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.dao.CarteVersion
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableResId

/**
 * Common part of the card lists (list, grid, pictures): the cards shown, the click listeners and
 * the multiple selection, kept by card id (baseId). isCollectionEnabled is the zone flag the
 * screens pass (true in the Japan zone; it picks the series logos), isWishEnabled shows the wish
 * buttons (premium).
 */
abstract class BaseCartesAdapter<VH : BaseCartesAdapter.ViewHolder>(
    cartes: List<CarteExtendedWithVersions>,
    val isCollectionEnabled: Boolean,
    val isWishEnabled: Boolean,
    val cartesOnClickListener: (CarteExtended) -> Unit,
    val ajoutOnClickListener: (CarteExtended) -> Unit,
    val wishOnClickListener: (CarteExtended) -> Unit
) : RecyclerView.Adapter<VH>() {

    var cartes: List<CarteExtendedWithVersions> = cartes
        private set

    /**
     * linkedSetOf keeps insertion order, so selectedIds lists cards in the order they were
     * selected, or in list order after selectAll.
     */
    private val selection: MutableSet<Int> = linkedSetOf()

    // The screens read the selection both as properties and as functions; both forms are kept.
    @get:JvmName("selectionModeValue")
    @set:JvmName("selectionModeValue")
    var selectionMode: Boolean = false
        set(value) {
            // Turning selection mode off empties the selection; turning it on keeps any earlier
            // selection. Every assignment rebinds all rows, even when the value is unchanged.
            field = value
            if (!value) selection.clear()
            notifyDataSetChanged()
        }

    @get:JvmName("selectedSetValue")
    val selectedSet: Set<Int> get() = selection

    @get:JvmName("selectedIdsValue")
    val selectedIds: ArrayList<Int> get() = ArrayList(selection)

    fun getSelectedSet(): Set<Int> = selectedSet

    fun getSelectedIds(): ArrayList<Int> = selectedIds

    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCartes(cartes: List<CarteExtendedWithVersions>) {
        // The selection is kept, so ids of cards no longer in the list stay selected.
        this.cartes = cartes
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        // This only fills the selection and does not turn selection mode on.
        selection.addAll(cartes.map { it.carte.baseId })
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selection.clear()
        notifyDataSetChanged()
    }

    /**
     * Selection state of one card; toggle() adds or removes it and returns whether it is now
     * selected.
     */
    fun getMultiSelectionData(cardId: Int): MultiSelectionData =
        MultiSelectionData(selectionMode, cardId in selection) {
            // remove returns false when the id was absent, and the id is then added. The result
            // read from the set is the new state, not the isSelected snapshot.
            if (!selection.remove(cardId)) selection.add(cardId)
            cardId in selection
        }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = cartes[position]
        holder.bind(
            item.carte,
            isCollectionEnabled,
            isWishEnabled,
            item.versions,
            cartesOnClickListener,
            ajoutOnClickListener,
            wishOnClickListener,
            getMultiSelectionData(item.carte.baseId)
        )
    }

    override fun getItemCount(): Int = cartes.size

    class MultiSelectionData(
        val isSelectionMode: Boolean,
        val isSelected: Boolean,
        val toggle: () -> Boolean
    )

    /**
     * Views common to the three card layouts. showSerie shows the series logo (lists mixing
     * series).
     */
    abstract class ViewHolder(view: View, val showSerie: Boolean) : RecyclerView.ViewHolder(view) {
        val root: View = view

        /** The card number. */
        abstract val nameText: TextView
        /** The card name in the app language. */
        abstract val localNameText: TextView
        abstract val rarityIcon: ImageView
        abstract val typeIcon: ImageView
        abstract val collectionInfoView: ImageView
        abstract val collectionIcon: ImageView
        abstract val reverseIcon: ImageView
        abstract val alternativeIcon: ImageView
        /** Shown when a graded copy is owned. */
        abstract val possessedIndicator: View
        abstract val addButton: View
        abstract val wishContainer: View
        abstract val wishIcon: ImageView
        abstract val selectionContainer: View
        open val selectionIcon: ImageView? = null
        /** A drawable resource put behind the item, if any. */
        open val defaultBackgroundColor: Int? = null
        // Views of layouts that have them; null otherwise.
        open var extraImage: ImageView? = null
        open val extraInfo: TextView? = null

        open fun bind(
            carte: CarteExtended,
            isCollectionEnabled: Boolean,
            isWishEnabled: Boolean,
            versions: List<CarteVersion>,
            cartesOnClickListener: (CarteExtended) -> Unit,
            ajoutOnClickListener: (CarteExtended) -> Unit,
            wishOnClickListener: (CarteExtended) -> Unit,
            multiSelectionData: MultiSelectionData
        ) {
            val context = itemView.context
            nameText.text = carte.numeroWithTotal
            localNameText.text = if (Utils.isFrench(context)) carte.nomFR else carte.nomUS
            rarityIcon.setImageResource(context.resources.getDrawableResId(context, "rarete_${carte.rarete}"))
            typeIcon.setImageResource(context.resources.getDrawableResId(context, "type_${carte.idSet}"))

            collectionInfoView.visibility = if (showSerie) View.VISIBLE else View.GONE
            if (showSerie) {
                Utils.loadSerieImage(collectionInfoView, carte.nomCourt, carte.idSerie, carte.idBloc, isCollectionEnabled)
            }

            // Versions 1 (normal), 2 and 6 (reverse, first edition) and the others (alternative):
            // an icon is shown for each kind the card exists in, checked when a copy is owned.
            val versionIds = versions.map { it.idVersion }
            // An empty versions list still shows the normal icon. For example, versions [2, 7]
            // show the reverse and alternative icons and hide the normal one.
            collectionIcon.visibility =
                if (versionIds.isEmpty() || 1 in versionIds) View.VISIBLE else View.GONE
            collectionIcon.setImageResource(
                if (carte.isFirstEdition) R.drawable.collection_normale_checked else R.drawable.collection_normale_unchecked
            )
            reverseIcon.visibility = if (versionIds.any { it == 2 || it == 6 }) View.VISIBLE else View.GONE
            reverseIcon.setImageResource(
                if (carte.isShadowless) R.drawable.collection_reverse_checked else R.drawable.collection_reverse_unchecked
            )
            alternativeIcon.visibility =
                if (versionIds.any { it != 1 && it != 2 && it != 6 }) View.VISIBLE else View.GONE
            alternativeIcon.setImageResource(
                if (carte.isSpecial) R.drawable.collection_alternative_checked else R.drawable.collection_alternative_unchecked
            )
            possessedIndicator.visibility = if (carte.isExclusiveCard) View.VISIBLE else View.GONE

            addButton.setOnClickListener { ajoutOnClickListener(carte) }
            // Only the visibility depends on isWishEnabled. The click listener is set either way.
            wishContainer.visibility = if (isWishEnabled) View.VISIBLE else View.GONE
            wishIcon.setImageResource(if (carte.isFoilCard) R.drawable.ic_wish_yes else R.drawable.ic_wish_no)
            wishContainer.setOnClickListener { wishOnClickListener(carte) }

            // Views are recycled, so when this is null the item keeps whatever background it
            // already had.
            defaultBackgroundColor?.let { root.setBackgroundResource(it) }

            showSelection(multiSelectionData.isSelectionMode, multiSelectionData.isSelected)
            // The listener captures this bind's data. A toggle updates the icon directly without
            // notifying the adapter, and toggle reads the live set, so it stays right until the
            // next rebind.
            root.setOnClickListener {
                if (multiSelectionData.isSelectionMode) {
                    showSelection(true, multiSelectionData.toggle())
                } else {
                    cartesOnClickListener(carte)
                }
            }
        }

        private fun showSelection(isSelectionMode: Boolean, isSelected: Boolean) {
            val icon = selectionIcon
            // Layouts without a selectionIcon show the selection container only for selected
            // cards.
            if (icon != null) {
                selectionContainer.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
                icon.setImageResource(if (isSelected) R.drawable.ic_checked else R.drawable.ic_unchecked)
            } else {
                selectionContainer.visibility = if (isSelectionMode && isSelected) View.VISIBLE else View.GONE
            }
        }
    }
}
