package com.application.pokecardex.ui.series

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.base.Rarity
import com.application.pokecardex.util.getDrawableResId

/**
 * Row of rarity icons; a rarity that is not selected in the filter is dimmed. A tap is handed to
 * the listener, which decides what the selection becomes.
 */
class FilterRarityAdapter(rarities: List<Rarity>) : RecyclerView.Adapter<FilterRarityAdapter.ViewHolder>() {

    var rarities: List<Rarity> = rarities
        private set

    private var onRarityClickListener: ((Rarity) -> Unit)? = null

    fun setOnRarityClickListener(listener: (Rarity) -> Unit) {
        onRarityClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRarities(rarities: List<Rarity>) {
        // A copy, so a caller adding to its own list later does not change the rows shown.
        this.rarities = rarities.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rarete_filter_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rarity = rarities[position]
        holder.bind(rarity) { onRarityClickListener?.invoke(it) }
    }

    override fun getItemCount(): Int = rarities.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.filter_rarete_image)

        fun bind(rarity: Rarity, listener: (Rarity) -> Unit) {
            image.setImageResource(itemView.resources.getDrawableResId(itemView.context, "rarete_${rarity.id}"))
            image.alpha = if (rarity.isFilterSelected) 1.0f else 0.3f
            itemView.setOnClickListener { listener(rarity) }
        }
    }
}
