/*
 * Exception with no message or cause; only its type carries meaning.
 */
package com.application.pokecardex.managers

class DuplicateException: Exception()
