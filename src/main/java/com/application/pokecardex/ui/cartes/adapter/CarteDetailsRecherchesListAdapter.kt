/*
 * Lists the wishlist entries for one card, one CarteDetailsRecherchesListAdapter row per
 * WishedCardWithVersion. Each row shows the version label, language flag and wishlist name. The
 * remove and "got it" buttons hand the whole wish to the listener, and the adapter never alters
 * its own list, so the host must supply new data and refresh.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.WishedCardWithVersion
import com.application.pokecardex.util.getDrawableResId
import java.util.Locale

class CarteDetailsRecherchesListAdapter(private val wishes: List<WishedCardWithVersion>,
                                        private val listener: OnAjoutButtonsListener,
                                        private val carte: CarteExtended) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only one row type exists, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.carte_recherche_row, parent, false)
        return RechercheViewHolder(view)
    }

    /**
     * The cast always holds because onCreateViewHolder creates only RechercheViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
       (viewHolder as RechercheViewHolder).bind(wishes[position], carte, listener)
    }

    override fun getItemCount() = wishes.size

    class RechercheViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        private val rootView: View = itemView
        private val versionText: TextView = itemView.findViewById(R.id.versionCarte)
        private val languageImage: ImageView = itemView.findViewById(R.id.langue)
        private val minusButton: ImageButton = itemView.findViewById(R.id.minusButton)
        private val gotItButton: Button = itemView.findViewById(R.id.got_it_button)
        private val wishlistNameText: TextView = itemView.findViewById(R.id.wishlistName)

        fun bind(wish: WishedCardWithVersion, carte: CarteExtended, listener: OnAjoutButtonsListener) {
            // This follows the same label rule as the owned-copy rows: the French or English name,
            // plus " (Holo)" only for collection 4 with version id 1. versionInformation is read
            // without a null-safe call.
            versionText.text = if(Locale.getDefault().language == "fr") (wish.versionInformation.nameFr + if(carte.idCollection == 4 && wish.versionInformation.id == 1) " (Holo)" else "")
            else (wish.versionInformation.nameEn + if(carte.idCollection == 4 && wish.versionInformation.id == 1) " (Holo)" else "")
            wishlistNameText.text = wish.wishlist.name
            // The flag drawable is looked up by the name "langue_" plus the wish's language value.
            languageImage.setImageResource(rootView.resources.getDrawableResId(rootView.context,"langue_"+wish.wish.langue))
            minusButton.setOnClickListener {
                listener.onRemoveClick(wish)
            }
            gotItButton.setOnClickListener {
                listener.onGotItClick(wish)
            }
        }
    }

    /**
     * This interface is nested, so it is distinct from the interface of the same name in
     * CarteDetailsAjoutsListAdapter. Both callbacks receive the full wish, including its wishlist.
     */
    interface OnAjoutButtonsListener {
        fun onRemoveClick(wish: WishedCardWithVersion)
        fun onGotItClick(wish: WishedCardWithVersion)

    }
}
