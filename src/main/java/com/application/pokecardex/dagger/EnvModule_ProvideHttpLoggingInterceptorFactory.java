/*
 * Supplies an HttpLoggingInterceptor from the module's provideHttpLoggingInterceptor method. That
 * method needs no inputs, so the factory holds only the module, and each get() builds a new
 * interceptor set to the HEADERS level.
 */
package com.application.pokecardex.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class EnvModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    public final EnvModule module;

    public EnvModule_ProvideHttpLoggingInterceptorFactory(EnvModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        // A null result raises a NullPointerException.
        return (HttpLoggingInterceptor)Preconditions.checkNotNull(module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create(EnvModule module) {
        return new EnvModule_ProvideHttpLoggingInterceptorFactory(module);
    }
}
