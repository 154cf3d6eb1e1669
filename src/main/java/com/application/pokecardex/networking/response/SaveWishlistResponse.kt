package com.application.pokecardex.networking.response

/**
 * Answer to a wishlist save; only the error object of the base answer is read.
 */
class SaveWishlistResponse : GenericResponse()
