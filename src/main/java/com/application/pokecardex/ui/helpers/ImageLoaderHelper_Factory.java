package com.application.pokecardex.ui.helpers;

import dagger.internal.Factory;

/**
 * Dagger factory for ImageLoaderHelper, which has no dependencies: every get builds a new helper.
 */
public final class ImageLoaderHelper_Factory implements Factory<ImageLoaderHelper> {
  /**
   * The factory holds no state, so one instance serves every create call.
   */
  private static final ImageLoaderHelper_Factory INSTANCE = new ImageLoaderHelper_Factory();

  @Override
  public ImageLoaderHelper get() {
    // Nothing is cached here: two calls give two different helpers.
    return new ImageLoaderHelper();
  }

  public static Factory<ImageLoaderHelper> create() {
    return INSTANCE;
  }
}
