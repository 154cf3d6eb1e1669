/*
 * Empty generic base that ties a presenter to a PresenterView type.
 */
package com.application.pokecardex.base;

public class Presenter<V extends PresenterView> {

}
