/*
 * Wraps PokecardexAPI so that callers pass plain values instead of request bodies. Each method
 * builds its body when it is called, and a BodySynchronisation reads the stored salt and user ids
 * at that moment. Each method returns the Retrofit stream with subscribeOn(Schedulers.io()), so
 * the HTTP call runs on an IO thread once subscribed. No observeOn is applied, so results and
 * errors arrive on that IO thread and callers must switch threads before touching views. The two
 * full synchronizations convert collection rows into the types sent over the wire through the
 * static helpers at the end.
 */
package com.application.pokecardex.networking;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.pokecardex.base.LangTheme;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.request.AjoutCompletLigne;
import com.application.pokecardex.networking.request.BodyAnnonce;
import com.application.pokecardex.networking.request.BodyCardsInWishlistEntity;
import com.application.pokecardex.networking.request.BodyGetWishlist;
import com.application.pokecardex.networking.request.BodyGradation;
import com.application.pokecardex.networking.request.BodyIllustrateurs;
import com.application.pokecardex.networking.request.BodyInscription;
import com.application.pokecardex.networking.request.BodyLists;
import com.application.pokecardex.networking.request.BodyLogin;
import com.application.pokecardex.networking.request.BodyProfile;
import com.application.pokecardex.networking.request.BodySaveWishlist;
import com.application.pokecardex.networking.request.BodyScans;
import com.application.pokecardex.networking.request.BodySynchronisation;
import com.application.pokecardex.networking.request.BodyWishedCard;
import com.application.pokecardex.networking.request.BodyWishlist;
import com.application.pokecardex.networking.response.AnnonceResponse;
import com.application.pokecardex.networking.response.CollectionResponse;
import com.application.pokecardex.networking.response.GetWishlistResponse;
import com.application.pokecardex.networking.response.GradationResponse;
import com.application.pokecardex.networking.response.IllustrateursResponse;
import com.application.pokecardex.networking.response.InscriptionResponse;
import com.application.pokecardex.networking.response.ListsResponse;
import com.application.pokecardex.networking.response.LoginResponse;
import com.application.pokecardex.networking.response.ProfileResponse;
import com.application.pokecardex.networking.response.SaveWishlistResponse;
import com.application.pokecardex.networking.response.ScansResponse;
import com.application.pokecardex.networking.response.SynchroAutoResponse;
import com.application.pokecardex.objets.AjoutGrade;
import com.application.pokecardex.objets.AjoutV3;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServiceAPI {

    /**
     * The constructor sets these four fields. If ServiceAPI_MembersInjector also runs, it sets
     * them again, and the injected instances replace the constructor ones.
     */
    @Inject
    public PokecardexAPI api;
    @Inject
    public PreferencesManager preferencesManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public Context context;

    public ServiceAPI(PokecardexAPI api, Context context, SharedPreferences sharedPreferences, PreferencesManager preferencesManager) {
        this.api = api;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferencesManager = preferencesManager;
    }

    /**
     * The announcement body needs no Context; it carries only the request code, the device
     * language and the app version.
     */
    public Observable<AnnonceResponse> fetchAnnouncement() {
        return api.fetchAnnouncement(new BodyAnnonce())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Both row lists are converted before the request is built. A null list therefore throws a
     * NullPointerException here rather than on subscribe, and an empty list sends an empty array.
     * The offline flag decides how BodySynchronisation fills the synchronized user id; see its
     * first constructor.
     */
    public Single<CollectionResponse> synchronizeWorld(List<AjoutCompletLigne> ajouts, List<AjoutCompletLigne> ajoutGrades, boolean offline, int userIdSynchro) {
        return api.synchronize(new BodySynchronisation(context, toAjoutsV3(ajouts), toAjoutsGrades(ajoutGrades), offline, userIdSynchro, LangTheme.WORLD.name()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same as synchronizeWorld, except that the theme name sent is JAPAN.
     */
    public Single<CollectionResponse> synchronizeJapan(List<AjoutCompletLigne> ajouts, List<AjoutCompletLigne> ajoutGrades, boolean offline, int userIdSynchro) {
        return api.synchronize(new BodySynchronisation(context, toAjoutsV3(ajouts), toAjoutsGrades(ajoutGrades), offline, userIdSynchro, LangTheme.JAPAN.name()))
                .subscribeOn(Schedulers.io());
    }

    public Single<List<IllustrateursResponse>> getIllustrators() {
        return api.getIllustrators(new BodyIllustrateurs())
                .subscribeOn(Schedulers.io());
    }

    public Single<ListsResponse> getLists() {
        return api.getLists(new BodyLists())
                .subscribeOn(Schedulers.io());
    }

    public Single<ProfileResponse> getUserProfile() {
        return api.getUserProfile(new BodyProfile(context))
                .subscribeOn(Schedulers.io());
    }

    /**
     * isJapan is handed to the body unchanged; BodyGetWishlist decides how it is sent.
     */
    public Single<GetWishlistResponse> getWishlists(boolean isJapan) {
        return api.getWishlists(new BodyGetWishlist(context, isJapan))
                .subscribeOn(Schedulers.io());
    }

    public Single<GradationResponse> getGradation() {
        return api.getGradation(new BodyGradation())
                .subscribeOn(Schedulers.io());
    }

    public Observable<InscriptionResponse> register(String prenom, String email, String mdp) {
        return api.register(new BodyInscription(context, prenom, email, mdp))
                .subscribeOn(Schedulers.io());
    }

    public Observable<LoginResponse> login(String userName, String mdp) {
        return api.login(new BodyLogin(context, userName, mdp))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The wishlists, their card links and the wished cards of one zone (theme: true for Japan),
     * sent with body version 2.
     */
    public Single<SaveWishlistResponse> saveWishlists(List<BodyWishlist> wishLists, List<BodyCardsInWishlistEntity> wishedCardsInWishlist, List<BodyWishedCard> wishedCards, boolean theme) {
        return api.saveWishlist(new BodySaveWishlist(context, wishLists, wishedCardsInWishlist, wishedCards, theme, 2))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The theme is read from PreferencesManager when this method is called, so a theme switch
     * after the call does not change a request that is already built.
     */
    public Observable<ScansResponse> getScans(int idExt) {
        return api.getScanSizes(new BodyScans(context, idExt, preferencesManager.isJapanTheme() ? LangTheme.JAPAN.name() : LangTheme.WORLD.name()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike synchronizeWorld, this takes additions that are already converted and uses the short
     * BodySynchronisation constructor. That constructor sends the SYNCHRONISATION_AUTO code,
     * leaves offline false and keeps both user ids as stored in preferences.
     */
    public Observable<SynchroAutoResponse> synchronize(List<AjoutV3> ajouts, List<AjoutGrade> ajoutGrades, LangTheme langTheme) {
        return api.synchronizeAuto(new BodySynchronisation(context, ajouts, ajoutGrades, langTheme.name()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Converts each row to its AjoutV3 form and keeps the input order, in a list presized to the
     * input size; for example, three rows give a three-element list in the same order.
     */
    private static List<AjoutV3> toAjoutsV3(List<AjoutCompletLigne> lignes) {
        List<AjoutV3> ajouts = new ArrayList<>(lignes.size());
        for (AjoutCompletLigne ligne : lignes) {
            ajouts.add(ligne.toAjoutV3());
        }
        return ajouts;
    }

    /**
     * Same walk as toAjoutsV3 but through toAjoutGrade; callers pass a separate list of grade rows
     * here.
     */
    private static List<AjoutGrade> toAjoutsGrades(List<AjoutCompletLigne> lignes) {
        List<AjoutGrade> grades = new ArrayList<>(lignes.size());
        for (AjoutCompletLigne ligne : lignes) {
            grades.add(ligne.toAjoutGrade());
        }
        return grades;
    }

}
