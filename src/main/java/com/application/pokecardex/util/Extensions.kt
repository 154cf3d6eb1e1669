/*
 * Small helpers shared across the app. They look up drawables by name, convert dp to pixels, read
 * the downloaded image quality of a series from its folders, map language names to numeric codes,
 * group series under their blocs, and queue one-off forced wishlist saves for both languages.
 * Several helpers exist as both an extension and a plain function. On the JVM both would get the
 * same signature, so @JvmName gives the plain one a distinct name.
 */
package com.application.pokecardex.util

import android.content.Context
import android.content.res.Resources
import android.os.Environment
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.BlocWithSeries
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.networking.SaveWishlistsWorker
import java.io.File

/**
 * Récupère l'identifiant d'un drawable à partir de son nom.
 */
fun Resources.getDrawableResId(context: Context, name: String): Int {
    // getIdentifier returns 0 when no drawable has that name.
    return getIdentifier(name, "drawable", context.packageName)
}

/**
 * Same lookup, called with the resources as first argument.
 */
@JvmName("getDrawableResIdOf")
fun getDrawableResId(resources: Resources, context: Context, name: String): Int =
    resources.getDrawableResId(context, name)

/**
 * Converts density-independent pixels to pixels with the screen density, e.g. 30.dpToPx or
 * 30.dpToPx().
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * This uses the system display density and truncates the result; at density 1.5, 3 dp gives 4.5,
 * which becomes 4 px.
 */
fun Int.dpToPx(): Int = dpToPx

fun getLocalImageQuality(
        serieName: String,
        isJP: Boolean,
        context: Context
): Int {
    // It returns 0 when external storage is not mounted, the same as when no image folder exists.
    if (Utils.isExternalStorageMounted()) {

        val directoryPictureData = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator

        val directoryPath = if (isJP)
            directoryPictureData + "JP" + File.separator + serieName
        else
            directoryPictureData + File.separator + serieName

        // SD is checked first, so a series with both folders reports 2; HD alone reports 1.
        return when {
            File(directoryPath, "SD").exists() -> 2
            File(directoryPath, "HD").exists() -> 1
            else -> 0
        }
    }

    return 0
}

/**
 * Same lookup, called on the series folder name.
 */
@JvmName("getLocalImageQualityOf")
fun String.getLocalImageQuality(isJP: Boolean, context: Context): Int =
    getLocalImageQuality(this, isJP, context)

/**
 * The match is exact and case-sensitive on French or English names; for example "Korean" gives 8,
 * while "korean", an empty string or any unknown name gives 1.
 */
fun String.getLanguageCode(): Int {
    return when (this){
        "Anglais", "English" -> 2
        "Allemand", "German" -> 3
        "Italien", "Italian" -> 4
        "Japanese", "Japonais" -> 5
        "Spanish", "Espagnol" -> 6
        "Portuguese", "Portugais" -> 7
        "Coréen", "Korean" -> 8
        else -> 1
    }
}

/**
 * Same mapping, called with the language name as argument.
 */
@JvmName("getLanguageCodeOf")
fun getLanguageCode(name: String): Int = name.getLanguageCode()

/**
 * The result follows the order of blocs, because mutableMapOf keeps insertion order. A bloc with
 * no series gets an empty list, and a series whose blocId matches no bloc is dropped.
 */
fun groupSeriesByBloc(
  series: List<SerieEntity>,
  blocs: List<BlocEntity>
): List<BlocWithSeries> {
  val result = mutableListOf<BlocWithSeries>()
  val blocToSeries = mutableMapOf<Int, MutableList<SerieEntity>>()

  // 1️⃣ Préparer la map bloc -> list de séries
  for (bloc in blocs) {
    blocToSeries[bloc.id] = mutableListOf()
  }
  for (serie in series) {
    blocToSeries[serie.blocId]?.add(serie)
  }

  // 2️⃣ Pour chaque bloc, séparer promo et autres séries
  for ((blocId, seriesList) in blocToSeries) {
    val promoList = mutableListOf<SerieEntity>()
    val normalList = mutableListOf<SerieEntity>()

    for (serie in seriesList) {
      // For example, series A (normal), P (promo) and B (normal) come out as A, B, P, with each
      // group keeping its input order.
      if (serie.category == SerieCategory.PROMO) promoList.add(serie)
      else normalList.add(serie)
    }

    // 3️⃣ Mettre promos à la fin
    normalList.addAll(promoList)

    // 4️⃣ Construire l’objet BlocWithSeries
    val bloc = blocs.find { it.id == blocId }
    // Keys only ever come from blocs, so find always succeeds here. When ids repeat, find takes
    // the first bloc with that id.
    if (bloc != null) {
      result.add(BlocWithSeries(bloc, normalList))
    }
  }

  return result
}

fun enqueueWishlistSaves(workManager: WorkManager) {
  val tagJap = "TAG_WISHLIST_JAP"
  val tagWorld = "TAG_WISHLIST_WORLD"

  // EXTRA_FORCE_SAVE is true in both requests, unlike the periodic sync, whose input carries only
  // EXTRA_LANG.
  val dataJapan: Data = workDataOf("EXTRA_LANG" to "JAPAN", "EXTRA_FORCE_SAVE" to true)
  val dataWorld: Data = workDataOf("EXTRA_LANG" to "WORLD", "EXTRA_FORCE_SAVE" to true)

  val requestJap = OneTimeWorkRequestBuilder<SaveWishlistsWorker>()
          .addTag("JAPAN")
          .setInputData(dataJapan)
          .addTag(tagJap)
          .build()

  val requestWorld = OneTimeWorkRequestBuilder<SaveWishlistsWorker>()
          .addTag("WORLD")
          .setInputData(dataWorld)
          .addTag(tagWorld)
          .build()

  // The tag cancel also removes work carrying these tags that was queued under another unique
  // name. REPLACE below only covers work under the same name.
  workManager.cancelAllWorkByTag(tagJap)
  workManager.cancelAllWorkByTag(tagWorld)

  workManager.enqueueUniqueWork(
          tagJap,
          ExistingWorkPolicy.REPLACE,
          requestJap
  )

  workManager.enqueueUniqueWork(
          tagWorld,
          ExistingWorkPolicy.REPLACE,
          requestWorld
  )
}
