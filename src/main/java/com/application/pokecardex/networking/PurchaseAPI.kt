/*
 * Retrofit endpoint that POSTs a BodyP to the purchase path, ignoring any response body.
 */
package com.application.pokecardex.networking

import com.application.pokecardex.networking.request.BodyP

import retrofit2.http.Body
import retrofit2.http.POST

interface PurchaseAPI {

    @POST("/webservice_dev/spt")
    suspend fun sendPurchase(@Body body: BodyP)

}
