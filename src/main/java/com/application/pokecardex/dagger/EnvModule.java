/*
 * Describes how the network stack is assembled. An HttpLoggingInterceptor is offered to
 * provideOkHTTPclient, the resulting OkHttpClient and a Gson instance build the Retrofit, and that
 * Retrofit creates the PurchaseAPI and PokecardexAPI implementations. providesService then
 * combines PokecardexAPI with a Context, SharedPreferences and PreferencesManager into a
 * ServiceAPI. No method carries a scope annotation, so each request for a binding runs its method
 * again.
 */
package com.application.pokecardex.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.PokecardexAPI;
import com.application.pokecardex.networking.PurchaseAPI;
import com.application.pokecardex.networking.ServiceAPI;
import com.application.pokecardex.networking.WebServiceHost;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class EnvModule {

    @Provides
    public PurchaseAPI p(Retrofit retrofit) {
        // Retrofit builds a runtime implementation of the PurchaseAPI interface from its
        // annotations.
        return retrofit.create(PurchaseAPI.class);
    }

    @Provides
    public PokecardexAPI pokecardexAPI(Retrofit retrofit) {
        return retrofit.create(PokecardexAPI.class);
    }

    @Provides
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // The HEADERS level logs request and response lines with their headers, but not bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return httpLoggingInterceptor;
    }

    /**
     * The connect and read timeouts are 60 seconds and 3 minutes.
     */
    @Provides
    public OkHttpClient provideOkHTTPclient(HttpLoggingInterceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(60L, TimeUnit.SECONDS).readTimeout(3L, TimeUnit.MINUTES);
        return builder.build();
    }

    @Provides
    public Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // Gson converts request and response bodies, and the RxJava 2 adapter lets the API
        // interfaces' methods return RxJava 2 types.
        return new Retrofit.Builder().client(client)
                .baseUrl(WebServiceHost.baseUrl("https://www.tradingcards.example")).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public ServiceAPI providesService(PokecardexAPI api, Context context, SharedPreferences sharedPreferences, PreferencesManager preferencesManager) {
        return new ServiceAPI(api, context, sharedPreferences, preferencesManager);
    }
}
