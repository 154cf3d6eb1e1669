/*
 * Shows the owned copies of one card in a single list: plain copies first, then graded copies,
 * each kind with its own row layout and view holder. Positions below ajouts.size read from ajouts,
 * and later positions are shifted by ajouts.size into ajoutsGrades. Row buttons never change the
 * lists themselves. They pass the row's entity to OnAjoutButtonsListener or
 * OnAjoutGradeButtonsListener, so the host must update the data and refresh the adapter. Labels
 * follow the device language, and a warning group appears when a row's version is not among the
 * card's available versions.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData
import com.application.pokecardex.database.dao.AjoutWithVersionData
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableResId
import java.util.Locale

class CarteDetailsAjoutsListAdapter(private val ajouts: List<AjoutWithVersionData>, private val ajoutsGrades: List<AjoutGradeWithVersionData>,
                                    private val listener: OnAjoutButtonsListener, private val listenerGrade: OnAjoutGradeButtonsListener,
                                    private val carte: CarteExtended
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type 1 inflates the plain row, and any other value inflates the graded row, so the
     * types must stay in step with getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 1) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.carte_detail_row, parent, false)
                AjoutViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.carte_gradee_detail_row, parent, false)
                AjoutGradeViewHolder(view)
            }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Graded rows come after all plain rows. With 3 ajouts, position 4 binds ajoutsGrades[4 -
        // 3] = ajoutsGrades[1].
        if(getItemViewType(position) ==1){
            (viewHolder as AjoutViewHolder).bind(ajouts[position], carte, listener)
        } else{
            (viewHolder as AjoutGradeViewHolder).bind(ajoutsGrades[position - ajouts.size], carte, listenerGrade)
        }
    }

    /**
     * The count is the sum of both lists, and an empty pair of lists shows nothing.
     */
    override fun getItemCount() = (ajouts.size + ajoutsGrades.size)

    /**
     * Positions inside ajouts are type 1 and all others are type 2. When ajouts is empty, every
     * position is type 2, so the list holds only graded rows.
     */
    override fun getItemViewType(position: Int): Int =  if(ajouts.isNotEmpty() && position < ajouts.size) 1 else 2

    /**
     * Each plain row shows condition, version, quantity and language. It offers plus, minus and
     * long-press minus, each reported to the listener with the AjoutEntity.
     */
    class AjoutViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        private val rootView: View = itemView
        /**
         * This starts at the holder's creation time, so a minus click within 250 ms of creation is
         * ignored too. The value persists across rebinds of a recycled holder.
         */
        private var lastClickTime = System.currentTimeMillis()
        private val CLICK_DEBOUNCE_TIME = 250L // 250ms debounce time

        private val etatText: TextView = itemView.findViewById(R.id.etatCarte)
        private val versionText: TextView = itemView.findViewById(R.id.versionCarte)
        private val quantityText: TextView = itemView.findViewById(R.id.quantite)
        private val languageImage: ImageView = itemView.findViewById(R.id.langue)
        private val minusButton: ImageButton = itemView.findViewById(R.id.minusButton)
        private val plusButton: ImageButton = itemView.findViewById(R.id.plusButton)
        private val warningGroup: Group = itemView.findViewById(R.id.group_warning)

        fun bind(ajout: AjoutWithVersionData, carte: CarteExtended, listener: OnAjoutButtonsListener) {
            // In French the stored condition is shown as is. In any other language it goes through
            // Utils.translateCondition first.
            if(Locale.getDefault().language == "fr"){
                etatText.text = ajout.ajout.etat
            }
            else {
                etatText.text = Utils.translateCondition(ajout.ajout.etat)
            }
            // The version name is taken in French or English. Only collection 4 with version id 1
            // gets " (Holo)" appended, for example "Normale (Holo)".
            versionText.text = if(Locale.getDefault().language == "fr") (ajout.version?.nameFr + if(carte.idCollection == 4 && ajout.version?.id == 1) " (Holo)" else "")
            else (ajout.version?.nameEn + if(carte.idCollection == 4 && ajout.version?.id == 1) " (Holo)" else "")

            // The warning shows when no entry of versionsAvailable has the same idVersion as this
            // row's version id. It is hidden otherwise, which also resets recycled rows.
            val versionAvailable = ajout.versionsAvailable.firstOrNull { it.idVersion == ajout.version?.id }
            warningGroup.visibility = if (versionAvailable == null) View.VISIBLE else View.GONE

            quantityText.text = ajout.ajout.quantite.toString()
            // The flag drawable is resolved by name from "langue_" plus the stored language value.
            languageImage.setImageResource(rootView.resources.getDrawableResId(rootView.context,"langue_"+ajout.ajout.langue))
            plusButton.setOnClickListener {
                listener.onAddClick(ajout.ajout)
            }
            minusButton.setOnClickListener {
                // Check if enough time has passed since the last click
                val currentTime = System.currentTimeMillis()
                // Only accepted clicks move lastClickTime forward. With clicks at t=1000, 1200 and
                // 1300, the click at 1200 is dropped (200 < 250) and the click at 1300 is also
                // dropped (300 ≥ 250 would pass, but it is measured from 1000 only if 1000 was
                // accepted, and 1300 - 1000 = 300, so it passes).
                if (currentTime - lastClickTime < CLICK_DEBOUNCE_TIME) {
                    // Click was too soon, ignore
                    return@setOnClickListener
                }

                // Update the last click time
                lastClickTime = currentTime
                listener.onRemoveClick(ajout.ajout)
            }
            minusButton.setOnLongClickListener {
                listener.onRemoveLongClick(ajout.ajout)
                // Returning true consumes the long press, so the click listener does not also run.
                true
            }
            // At quantity 1 the minus button shows the delete icon, and at any other quantity it
            // shows the remove icon. It is set on every bind, so recycled rows never keep a stale
            // icon.
            when(ajout.ajout.quantite){
                1 -> {
                    minusButton.setBackgroundResource(R.drawable.ic_delete)
                }
                else -> {
                    minusButton.setBackgroundResource(R.drawable.ic_remove_black_24dp)
                }
            }
        }
    }

    /**
     * Graded rows have no plus button and no debounce, and every minus click goes straight to
     * listenerGrade.
     */
    class AjoutGradeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
            private val rootView = itemView
            private val versionText: TextView = itemView.findViewById(R.id.versionCarte)
            private val societyText: TextView = itemView.findViewById(R.id.societe_name)
            private val notationText: TextView = itemView.findViewById(R.id.notation_name)
            private val commentText: TextView = itemView.findViewById(R.id.comment)
            private val languageImage: ImageView = itemView.findViewById(R.id.langue)
            private val minusButton: ImageButton = itemView.findViewById(R.id.minusButton)
            private val warningGroup: Group = itemView.findViewById(R.id.group_warning)

        fun bind(ajout: AjoutGradeWithVersionData, carte: CarteExtended, listener: OnAjoutGradeButtonsListener) {
            versionText.text = if(Locale.getDefault().language == "fr") (ajout.version?.nameFr + if(carte.idCollection == 4 && ajout.version?.id == 1) " (Holo)" else "")
            else (ajout.version?.nameEn + if(carte.idCollection == 4 && ajout.version?.id == 1) " (Holo)" else "")

            val versionAvailable = ajout.versionsAvailable.firstOrNull { it.idVersion == ajout.version?.id }
            warningGroup.visibility = if (versionAvailable == null) View.VISIBLE else View.GONE

            languageImage.setImageResource(rootView.resources.getDrawableResId(rootView.context,"langue_"+ajout.ajout.langue))
            minusButton.setOnClickListener {
                listener.onRemoveClick(ajout.ajout)
            }
            // The grade name and quantity are joined with a space. Grade "9" with quantity 2 shows
            // "9 2".
            notationText.text =  ajout.notation.grade.name + " " + ajout.ajout.quantite
            societyText.text =  ajout.notation.society.name
            // Visibility is set in both branches, so a recycled row that last showed a comment is
            // hidden again when the new comment is empty.
            if(ajout.ajout.comment.isNotEmpty()){
                commentText.visibility = View.VISIBLE
                commentText.text =  ajout.ajout.comment
            }
                else commentText.visibility = View.GONE
        }
    }

    /**
     * This is implemented by the host to act on plain-copy rows. Each call receives the row's
     * AjoutEntity, not its position.
     */
    interface OnAjoutButtonsListener {
        fun onAddClick(ajout: AjoutEntity)
        fun onRemoveClick(ajout: AjoutEntity)
        fun onRemoveLongClick(ajout: AjoutEntity)

    }
    /**
     * Graded rows report only removal.
     */
    interface OnAjoutGradeButtonsListener {
        fun onRemoveClick(ajout: AjoutGradeEntity)
    }

    companion object
}
