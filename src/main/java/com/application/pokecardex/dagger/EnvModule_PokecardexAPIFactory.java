/*
 * Returns the PokecardexAPI by passing the Retrofit from the provider to the module's
 * pokecardexAPI method, which has Retrofit create the interface implementation. The Retrofit is
 * requested anew on each get() call.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.networking.PokecardexAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EnvModule_PokecardexAPIFactory implements Factory<PokecardexAPI> {
    public final EnvModule module;

    public final Provider<Retrofit> retrofitProvider;

    public EnvModule_PokecardexAPIFactory(EnvModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PokecardexAPI get() {
        // A null from the module method is turned into a NullPointerException with this message.
        return (PokecardexAPI)Preconditions.checkNotNull(module.pokecardexAPI(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PokecardexAPI> create(EnvModule module,
            Provider<Retrofit> retrofitProvider) {
        return new EnvModule_PokecardexAPIFactory(module, retrofitProvider);
    }
}
