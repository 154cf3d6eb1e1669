/*
 * Background WorkManager job that uploads locally stored wishlists for one language. createWork
 * reads the language and a force flag from its input data and checks two SharedPreferences values
 * to decide whether to skip. Otherwise it loads the wish data from the repository and sends it
 * through ServiceAPI, turning the response into a success or failure Result.
 */
package com.application.pokecardex.networking

import android.content.Context
import android.content.SharedPreferences
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.networking.response.SaveWishlistResponse
import io.reactivex.Single

internal class SaveWishlistsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val wishListRepository: WishListRepository,
    private val serviceAPI: ServiceAPI,
    private val prefs: SharedPreferences,
) : RxWorker(appContext, workerParams) {


    override fun createWork(): Single<Result> {
        // A missing language falls back to WORLD; Enum.valueOf throws if the name matches no
        // LangTheme constant.
        val lang = LangTheme.valueOf(inputData.getString(EXTRA_LANG) ?: "WORLD")
        val forceSave = inputData.getBoolean(EXTRA_FORCE_SAVE, false)
        // When the stored id is -1, the job succeeds at once without saving.
        if (prefs.getInt(Const.idKey, 0) == -1) return Single.just(Result.success())
        // Unless forced, saving runs only when the connexion flag is true; a missing flag counts
        // as false.
        if (!forceSave && !prefs.getBoolean(Const.connexionKey, false)) return Single.just(Result.success())
        return wishListRepository.getWishesForSave(lang)
            .flatMap{
                // When all three lists are empty, no request is sent and an empty
                // SaveWishlistResponse goes to the next step instead.
                if (it.first.isEmpty() && it.second.isEmpty() && it.third.isEmpty()) Single.just(SaveWishlistResponse())
                else serviceAPI.saveWishlists(it.first, it.second, it.third, lang == LangTheme.JAPAN)
            }
            .map {
                // Only a response whose error is null counts as success.
                if (it.error == null) {
                    Result.success()
                } else Result.failure()
            }
    }

    companion object {
        private const val EXTRA_LANG = "EXTRA_LANG"
        private const val EXTRA_FORCE_SAVE = "EXTRA_FORCE_SAVE"
    }
}
