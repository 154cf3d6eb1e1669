/*
 * Profile request body; the context stays out of the JSON and goes to RequestPostBody.
 */
package com.application.pokecardex.networking.request

import android.content.Context

class BodyProfile(@Transient val context: Context) : RequestPostBody(context, RequestPostBody.PROFILE)
