/*
 * Declares an empty class with no fields or methods.
 */
package com.application.pokecardex.objets;

public class DrawerItem {
}
