/*
 * Shows cards as a picture grid on top of BaseCartesAdapter. onBindViewHolder passes each
 * CarteExtendedWithVersions, the base adapter's collection and wish flags and its selection data
 * to ViewHolder.bind, which lets the base holder fill the shared views before setting the
 * picture-specific ones. Picasso loads the picture either from a file under the app's external
 * pictures directory or, if that file is missing and a scan flag is on, from ScanPicture URLs,
 * with one fallback URL on failure. onViewRecycled cancels the holder's pending load so a slow
 * request cannot land in a view that has been rebound to another card.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.dao.CarteVersion
import com.application.pokecardex.database.dao.WishInfo
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableResId
import com.application.pokecardex.util.picasso.ScanPicture
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File

/**
 * The cards, the first two flags and three of the listeners go to BaseCartesAdapter; the other
 * flags stay here and reach each ViewHolder at creation or are used in bind.
 */
class CartesPicturesAdapter(cartes: List<CarteExtendedWithVersions>, showCollection: Boolean, showWishList: Boolean, private val scanNormalPicture: Boolean, private val scanReversePicture: Boolean, cartesOnClickListener: (CarteExtended) -> Unit, private val cartesOnLongClickListener: (CarteExtended) -> Unit, ajoutOnClickListener: (CarteExtended) -> Unit, wishOnClickListener: (CarteExtended) -> Unit, private val showSelectionOverlay: Boolean = false, private val showReverseState: Boolean = true, private val fragmentContext: Context, val showVersionNumber: Boolean = false, private val dimMissingCards: Boolean) : BaseCartesAdapter<CartesPicturesAdapter.ViewHolder>(cartes, showCollection, showWishList, cartesOnClickListener, ajoutOnClickListener, wishOnClickListener) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val carteWithVersion = cartes[position]
        holder.bind(
            carte = carteWithVersion.carte,
            versions = carteWithVersion.versions,
            wishInfo = carteWithVersion.wishInfo,
            showCollectionInfo = isCollectionEnabled,
            showWishList = isWishEnabled,
            cartesOnClickListener = cartesOnClickListener,
            cartesOnLongClickListener = cartesOnLongClickListener,
            ajoutOnClickListener = ajoutOnClickListener,
            wishOnClickListener = wishOnClickListener,
            context = fragmentContext,
            multiSelectionData = getMultiSelectionData(carteWithVersion.carte.baseId)
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view to its parent itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_carte_picture_view, viewGroup, false)
        // Arguments are positional: showSelectionOverlay fills the holder's showCollectionInfo
        // parameter, and showReverseState becomes showReverseBadge, which gates the wish toggle,
        // possessed indicator and add button in bind.
        return ViewHolder(view, scanNormalPicture, scanReversePicture, showSelectionOverlay, showReverseState, dimMissingCards)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stops a pending picture load so its callbacks no longer change the progress bar and
        // information views of a holder that is about to show another card.
        holder.recycle()
    }

    /**
     * The overridden views are the ones BaseCartesAdapter.ViewHolder works with; the private views
     * are handled only in this class.
     */
    class ViewHolder(view: View, private val scanNormalPicture: Boolean, private val scanReversePicture: Boolean, showCollectionInfo: Boolean, private val showReverseBadge: Boolean, private val dimMissingCards: Boolean) : BaseCartesAdapter.ViewHolder(view, showCollectionInfo) {
        override val possessedIndicator: View = view.findViewById(R.id.item_carte_picture_grade)
        override val collectionIcon: ImageView = view.findViewById(R.id.item_carte_picture_normale)
        override val reverseIcon: ImageView = view.findViewById(R.id.item_carte_picture_reverse)
        override val alternativeIcon: ImageView = view.findViewById(R.id.item_carte_picture_speciale)
        override val addButton: View = view.findViewById(R.id.item_carte_picture_ajout_collection)
        override val localNameText: TextView = view.findViewById(R.id.item_carte_picture_nom)
        override val nameText: TextView = view.findViewById(R.id.item_carte_picture_numero)
        override val rarityIcon: ImageView = view.findViewById(R.id.item_carte_picture_rarete)
        override val wishContainer: View = view.findViewById(R.id.item_carte_picture_wish_container)
        override val wishIcon: ImageView = view.findViewById(R.id.item_carte_picture_wishlist_icon)
        override val selectionContainer: View = view.findViewById(R.id.item_carte_picture_selection_view)
        override val selectionIcon: ImageView = view.findViewById(R.id.item_carte_picture_selection)
        override val collectionInfoView: ImageView = view.findViewById(R.id.item_carte_picture_serie_logo)
        override val typeIcon: ImageView = view.findViewById(R.id.item_carte_picture_type)

        /**
         * Holds a drawable resource id rather than a color value.
         */
        override val defaultBackgroundColor: Int = R.drawable.dotted_border

        private val serieContainer: View = view.findViewById(R.id.item_carte_picture_serie_container)
        private val informationsView: View = view.findViewById(R.id.item_carte_picture_informations)
        private val pictureImage: ImageView = view.findViewById(R.id.item_carte_picture)
        private val progressBar: ProgressBar = view.findViewById(R.id.item_carte_picture_progress)
        private val wishInfosView: View = view.findViewById(R.id.item_carte_picture_wish_infos)
        private val wishLangueImage: ImageView = view.findViewById(R.id.item_carte_picture_wish_langue)
        private val wishVersionText: TextView = view.findViewById(R.id.item_carte_picture_wish_version)

        /**
         * Read once when the holder is created, so existing holders do not see a later change;
         * picture loading in bind runs only when this was true.
         */
        private val useCompactLayout: Boolean = Utils.isExternalStorageMounted()

        fun bind(carte: CarteExtended, versions: List<CarteVersion>, wishInfo: WishInfo?, showCollectionInfo: Boolean, showWishList: Boolean, cartesOnClickListener: (CarteExtended) -> Unit, cartesOnLongClickListener: (CarteExtended) -> Unit, ajoutOnClickListener: (CarteExtended) -> Unit, wishOnClickListener: (CarteExtended) -> Unit, context: Context, multiSelectionData: MultiSelectionData) {
            // super.bind must run first because the lines after it unconditionally overwrite the
            // visibility of views such as wishContainer, possessedIndicator and addButton.
            super.bind(carte, showCollectionInfo, showWishList, versions, cartesOnClickListener, ajoutOnClickListener, wishOnClickListener, multiSelectionData)

            // Both branches set alpha because holders are reused; without the reset, a tile dimmed
            // for a card with editionCode 0 would stay at 40% opacity for the next card.
            if (dimMissingCards && carte.editionCode == 0) {
                pictureImage.alpha = 0.4f
            } else {
                pictureImage.alpha = 1.0f
            }

            // With a wish entry, the tile shows the wished language flag and version name and
            // hides the wish toggle; the flag is looked up by name, e.g. idLangue 2 gives
            // "langue_2".
            if (wishInfo != null) {
                wishInfosView.visibility = View.VISIBLE
                wishLangueImage.setImageResource(getDrawableResId(itemView.resources, itemView.context, "langue_${wishInfo.idLangue}"))
                wishVersionText.text = wishInfo.nameVersion
                wishContainer.visibility = View.GONE
            } else {
                wishInfosView.visibility = View.GONE
                // Without a wish entry, the wish toggle needs both showReverseBadge and
                // showWishList.
                wishContainer.visibility = if (showReverseBadge && showWishList) View.VISIBLE else View.GONE
            }
            // Restores the loading state on every bind, since a successful load for the previous
            // card hid informationsView.
            informationsView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            serieContainer.visibility = if (showSerie) View.VISIBLE else View.GONE

            // Returning true consumes the long press.
            root.setOnLongClickListener {
                cartesOnLongClickListener(carte)
                true
            }

            // Shown only for an exclusive card while showReverseBadge is on; if either is false,
            // it is hidden.
            possessedIndicator.visibility = if (!carte.isExclusiveCard || !showReverseBadge) View.GONE else View.VISIBLE

            addButton.visibility = if (showReverseBadge) View.VISIBLE else View.GONE

            // When false, nothing below runs, and neither the progress bar nor the picture is
            // touched.
            if (useCompactLayout) {
                // Stays visible until a Picasso callback or one of the no-picture branches hides
                // it.
                progressBar.visibility = View.VISIBLE
                // imagePath is appended as is, and only the collection case adds a separator and
                // the JP folder. Example: pictures dir /p and imagePath /a.jpg give /p/JP/a.jpg
                // with showCollectionInfo and /p/a.jpg without it.
                val picturePath = if (showCollectionInfo) {
                    "${itemView.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}JP${carte.imagePath}"
                } else {
                    "${itemView.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${carte.imagePath}"
                }
                val pictureFile = File(picturePath)
                // A local file is always preferred over a network scan.
                if (pictureFile.exists()) {
                    val picassoCallback = object : Callback {
                        override fun onSuccess() {
                            informationsView.visibility = View.GONE
                            progressBar.visibility = View.GONE
                        }

                        // On error only the spinner is hidden, so the information texts stay over
                        // the card-back placeholder.
                        override fun onError(e: Exception) {
                            progressBar.visibility = View.GONE
                        }
                    }
                    Picasso.get()
                        .load(Uri.fromFile(pictureFile))
                        .placeholder(R.drawable.verso)
                        .into(pictureImage, picassoCallback)
                } else if (scanNormalPicture || scanReversePicture) {
                    // The request always asks for the front picture (isReverse = false), even when
                    // only scanReversePicture enabled this branch; replaceGhost follows
                    // showCollectionInfo.
                    val scanPicture = ScanPicture(
                        nomCarte = carte.nomFormatted,
                        idCarte = carte.idCarte,
                        number = carte.imageNumber,
                        isReverse = false,
                        isFrench = Utils.isFrench(context),
                        replaceGhost = showCollectionInfo
                    )

                    val picassoCallback = object : Callback {
                        override fun onSuccess() {
                            informationsView.visibility = View.GONE
                            progressBar.visibility = View.GONE
                        }

                        // The fallback runs only once and requests the URL not tried first:
                        // available cards go secondary then tertiary, alternative ones tertiary
                        // then secondary. If the fallback also fails, the spinner is simply
                        // hidden.
                        override fun onError(e: Exception) {
                            if (!scanPicture.isUnavailable()) {
                                val picassoCallback2 = object : Callback {
                                    override fun onSuccess() {
                                        informationsView.visibility = View.GONE
                                        progressBar.visibility = View.GONE
                                    }

                                    override fun onError(e: Exception) {
                                        progressBar.visibility = View.GONE
                                    }
                                }
                                if (scanPicture.isAlternative()) {
                                    Picasso.get()
                                        .load(scanPicture.secondaryUrl())
                                } else {
                                    Picasso.get()
                                        .load(scanPicture.tertiaryUrl())
                                }.resize(265, 375)
                                    .placeholder(R.drawable.verso)
                                    .into(pictureImage, picassoCallback2)
                            } else {
                                // An unavailable scan was tried on primaryUrl, which has no
                                // fallback.
                                progressBar.visibility = View.GONE
                            }
                        }
                    }

                    (if (scanPicture.isUnavailable()) {
                        // For the first attempt, isUnavailable takes precedence over
                        // isAlternative; every scan is resized to 265 by 375 and shows the card
                        // back while loading.
                        Picasso.get()
                            .load(scanPicture.primaryUrl())
                    } else if (scanPicture.isAlternative()) {
                        Picasso.get()
                            .load(scanPicture.tertiaryUrl())
                    } else {
                        Picasso.get()
                            .load(scanPicture.secondaryUrl())
                    }).resize(265, 375)
                        .placeholder(R.drawable.verso)
                        .into(pictureImage, picassoCallback)
                } else {
                    // Clears the previous card's picture from the reused ImageView when there is
                    // neither a file nor a scan to load.
                    pictureImage.setImageDrawable(null)
                    progressBar.visibility = View.GONE
                }
            }
        }

        /**
         * Called from onViewRecycled; cancelRequest drops the pending load for pictureImage
         * together with its callback.
         */
        fun recycle() {
            Picasso.get().cancelRequest(pictureImage)
        }
    }
}
