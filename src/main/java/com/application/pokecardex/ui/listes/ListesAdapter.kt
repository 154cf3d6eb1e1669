/*
 * Binds lists, each paired with a favorite flag, to rows that show a title in the current language
 * and a filled or blank favorite icon. Tapping a row header passes the entity to clickListener.
 * Tapping the icon goes through updateFavorite, which reports the new flag, replaces the pair in
 * the backing list and redraws that one row. The adapter writes into the mutable list it is given,
 * and the list order is the display order.
 */
package com.application.pokecardex.ui.listes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.databinding.ItemListeViewBinding
import com.application.pokecardex.util.Utils

class ListesAdapter internal constructor(
    private val listes: MutableList<Pair<ListeEntity,Boolean>>,
    private val clickListener: (ListeEntity) -> Unit,
    private val toggleFavoriteCallback: (Long, Boolean) -> Unit
) : RecyclerView.Adapter<ListesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemListeViewBinding) : RecyclerView.ViewHolder(binding.root)

    private fun onItemClicked(liste: ListeEntity, view: View) {
        clickListener.invoke(liste)
    }

    /**
     * favorite is the flag captured at bind time, so a row bound with true calls
     * updateFavorite(id, false, position).
     */
    private fun onFavoriteClick(liste: ListeEntity, favorite: Boolean, position: Int, view: View) {
        updateFavorite(liste.id, !favorite, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemListeViewBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val (liste, favorite) = listes[position]

        if (Utils.isFrench(viewHolder.itemView.context)) {
            viewHolder.binding.titleListe.text = liste.nameFr
        } else {
            viewHolder.binding.titleListe.text = liste.name
        }

        viewHolder.binding.headerBloc.setOnClickListener { onItemClicked(liste, it) }
        viewHolder.binding.favoriteListe.setImageResource(if (favorite) R.drawable.ic_favorite else R.drawable.ic_favorite_blank)
        // Both position and favorite are captured here; the rebind from notifyItemChanged
        // refreshes this listener with the new flag.
        viewHolder.binding.favoriteListe.setOnClickListener { onFavoriteClick(liste, favorite, position, it) }
    }

    override fun getItemCount(): Int = listes.size

    /**
     * position must be a valid index into listes, or the lookup throws. The callback runs before
     * the local list changes.
     */
    fun updateFavorite(id: Long, favorite: Boolean, position: Int) {
        toggleFavoriteCallback(id, favorite)
        // copy keeps the same entity and swaps only the flag, because a Pair cannot be changed in
        // place.
        listes[position] = listes[position].copy(second = favorite)
        // Rebinds only this row, which redraws the icon and captures the new flag for the next
        // tap.
        notifyItemChanged(position)
    }
}
