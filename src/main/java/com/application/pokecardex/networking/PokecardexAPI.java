/*
 * Declares the web service endpoints; Retrofit generates the implementation, and ServiceAPI builds
 * each request body and wraps each call. Every endpoint is a POST whose body is turned into JSON
 * using the Gson SerializedName field names. Each endpoint except the zip download returns an
 * RxJava Observable or Single that performs the request when subscribed. Two endpoints share the
 * synchronisation path and are told apart by the code field of their body, not by the URL.
 */
package com.application.pokecardex.networking;

import com.application.pokecardex.networking.request.BodyAnnonce;
import com.application.pokecardex.networking.request.BodyDownload;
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

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

public interface PokecardexAPI {

    /**
     * Paths start with a slash, so Retrofit resolves them from the host root of the base URL and
     * drops any path part the base URL has.
     */
    @POST("/webservice_v4/annonce")
    Observable<AnnonceResponse> fetchAnnouncement(@Body BodyAnnonce bodyAnnonce);

    @POST("/webservice_v4/connexion")
    Observable<LoginResponse> login(@Body BodyLogin bodyLogin);

    @POST("/webservice_v4/inscription")
    Observable<InscriptionResponse> register(@Body BodyInscription bodyInscription);

    /**
     * Same URL as synchronize; ServiceAPI sends a body built with the SYNCHRONISATION_AUTO code
     * here and the reply is read as a SynchroAutoResponse.
     */
    @POST("/webservice_v4/synchronisation")
    Observable<SynchroAutoResponse> synchronizeAuto(@Body BodySynchronisation bodySynchronisation);

    /**
     * ServiceAPI sends a body built with the SYNCHRONISATION code here and the reply is read as a
     * full CollectionResponse.
     */
    @POST("/webservice_v4/synchronisation")
    Single<CollectionResponse> synchronize(@Body BodySynchronisation bodySynchronisation);

    @POST("/webservice_v4/sizes_scans")
    Observable<ScansResponse> getScanSizes(@Body BodyScans bodyScans);

    /**
     * Streaming makes Retrofit return the body without reading it into memory, so the caller must
     * read and close the ResponseBody itself. No scheduler is applied to this Call, so that
     * reading must be moved off the main thread.
     */
    @Streaming
    @POST("/webservice_v4/download_zip")
    Call<ResponseBody> downloadZip(@Body BodyDownload bodyDownload);

    @POST("/webservice_v4/save_wishlists")
    Single<SaveWishlistResponse> saveWishlist(@Body BodySaveWishlist bodySaveWishlist);

    @POST("/webservice_v4/get_wishlists")
    Single<GetWishlistResponse> getWishlists(@Body BodyGetWishlist bodyGetWishlist);

    @POST("/webservice_v4/gradation")
    Single<GradationResponse> getGradation(@Body BodyGradation bodyGradation);

    /**
     * The reply is a JSON array, so it maps to a list of entries rather than a wrapper object.
     */
    @POST("/webservice_v4/illustrateurs")
    Single<List<IllustrateursResponse>> getIllustrators(@Body BodyIllustrateurs bodyIllustrateurs);

    @POST("/webservice_v4/lists")
    Single<ListsResponse> getLists(@Body BodyLists bodyLists);

    @POST("/webservice_v4/user_profile")
    Single<ProfileResponse> getUserProfile(@Body BodyProfile bodyProfile);

}
