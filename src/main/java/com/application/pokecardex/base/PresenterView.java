/*
 * Empty marker interface for the views a Presenter is parameterised with.
 */
package com.application.pokecardex.base;

public interface PresenterView {}
