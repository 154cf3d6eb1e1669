/*
 * Shows ten tappable icons, numbered 1 to 10, and keeps one of them as the selected number.
 * Binding draws every icon at 20% opacity except the selected one. A tap sends the icon's number
 * back through setSelectedNumber, so the adapter alone owns the selection.
 */
package com.application.pokecardex.ui.wishlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R

class WishlistIconAdapter : RecyclerView.Adapter<WishlistIconAdapter.ViewHolder>() {

    val numbers: List<Int> = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)

    private var selectedNumber: Int = 1

    fun getSelectedNumber(): Int = selectedNumber

    /**
     * Any Int is accepted; a value outside 1..10 leaves every icon dimmed. notifyDataSetChanged
     * rebinds all rows, so the previously selected icon is dimmed again.
     */
    fun setSelectedNumber(number: Int) {
        selectedNumber = number
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wishlist_item_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val number = numbers[position]
        holder.bind(number, number == selectedNumber) { setSelectedNumber(it) }
    }

    override fun getItemCount(): Int = numbers.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.wishlist_icon)
        fun bind(n: Int, isSelected: Boolean, onClick: (Int) -> Unit) {
            icon.setImageResource(n.getIconResId())
            icon.scaleType = ImageView.ScaleType.FIT_CENTER
            itemView.alpha = if (isSelected) 1.0f else 0.2f
            // The listener is replaced on each bind, so a recycled row reports the number it
            // currently shows.
            itemView.setOnClickListener { onClick(n) }
        }
    }
}
