/*
 * Supplies the PurchaseAPI by calling the module's p method, which asks the Retrofit from the
 * injected provider to create the interface implementation. Only get() does work; create just
 * wraps the constructor.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.networking.PurchaseAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EnvModule_PFactory implements Factory<PurchaseAPI> {
    public final EnvModule module;

    public final Provider<Retrofit> retrofitProvider;

    public EnvModule_PFactory(EnvModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PurchaseAPI get() {
        // A null from p raises a NullPointerException with this message.
        return (PurchaseAPI)Preconditions.checkNotNull(module.p(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PurchaseAPI> create(EnvModule module,
            Provider<Retrofit> retrofitProvider) {
        return new EnvModule_PFactory(module, retrofitProvider);
    }
}
