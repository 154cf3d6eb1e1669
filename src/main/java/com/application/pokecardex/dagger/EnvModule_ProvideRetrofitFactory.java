/*
 * Builds the Retrofit instance by resolving an OkHttpClient and a Gson from their providers and
 * handing both to the module's provideRetrofit method. Nothing is cached, so each get() also pulls
 * a new client if the client provider creates one per call.
 */
package com.application.pokecardex.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EnvModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    public final EnvModule module;

    public final Provider<OkHttpClient> clientProvider;

    public final Provider<Gson> gsonProvider;

    public EnvModule_ProvideRetrofitFactory(EnvModule module, Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Java's left-to-right argument order means the client is obtained before the Gson. A null
        // Retrofit raises a NullPointerException.
        return (Retrofit)Preconditions.checkNotNull(module.provideRetrofit(clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(EnvModule module,
            Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new EnvModule_ProvideRetrofitFactory(module, clientProvider, gsonProvider);
    }
}
