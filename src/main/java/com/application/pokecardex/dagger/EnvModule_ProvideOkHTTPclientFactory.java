/*
 * Supplies the OkHttpClient by calling the module's provideOkHTTPclient method with the
 * interceptor from the injected provider. That method sets the connect and read timeouts and
 * builds a fresh client on every call.
 */
package com.application.pokecardex.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class EnvModule_ProvideOkHTTPclientFactory implements Factory<OkHttpClient> {
    public final EnvModule module;

    public final Provider<HttpLoggingInterceptor> interceptorProvider;

    public EnvModule_ProvideOkHTTPclientFactory(EnvModule module,
            Provider<HttpLoggingInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The interceptor provider is resolved first, before the module method runs. A null client
        // then becomes a NullPointerException.
        return (OkHttpClient)Preconditions.checkNotNull(module.provideOkHTTPclient(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(EnvModule module,
            Provider<HttpLoggingInterceptor> interceptorProvider) {
        return new EnvModule_ProvideOkHTTPclientFactory(module, interceptorProvider);
    }
}
