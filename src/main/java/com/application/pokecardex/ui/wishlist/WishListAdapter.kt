/*
 * Shows a list of wishlist summaries as rows, each with an icon, a name and a pluralized card
 * count, and passes the tapped summary to the listener. The list is kept as given and indexed
 * directly by position.
 */
package com.application.pokecardex.ui.wishlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.WishListResume

class WishListAdapter(private val wishlists: List<WishListResume>, private val listener: (WishListResume) -> Unit) : RecyclerView.Adapter<WishListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wishlists[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wishlist_item, parent, false))
    }

    override fun getItemCount(): Int = wishlists.size


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The views are looked up once per holder and reused every time the row is rebound.
         */
        private val icon: ImageView = itemView.findViewById(R.id.wishlist_icon)
        private val nameView: TextView = itemView.findViewById(R.id.wishlist_name)
        private val cardNumberView: TextView = itemView.findViewById(R.id.wishlist_card_number)

        fun bind(wishList: WishListResume, listener: (WishListResume) -> Unit) {
            // The stored icon number is turned into a drawable resource by wishListIconRes.
            icon.setImageResource(wishListIconRes(wishList.icon))
            nameView.text = wishList.name
            // numberCards is passed twice: first to pick the locale's plural form (for example 1
            // versus 5), then as the format argument printed in the text.
            cardNumberView.text = itemView.context.resources.getQuantityString(R.plurals.cards, wishList.numberCards, wishList.numberCards)

            // The click listener is replaced on each bind, so a recycled row reports its current
            // item and not the previous one.
            itemView.setOnClickListener {
                listener(wishList)
            }
        }
    }
}
