/*
 * Pro status levels, each carrying an integer code: 0, 2 or 10.
 */
package com.application.pokecardex.billing

enum class ProStatus(val value : Int){
    NOT_ACTIVATED(0), CANCELLED(2),  ACTIVATED(10),
}
