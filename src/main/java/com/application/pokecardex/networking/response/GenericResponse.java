package com.application.pokecardex.networking.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the answers that can carry an error object instead of data; error stays null when the
 * server reports none.
 */
public class GenericResponse {

    /**
     * SaveWishlistResponse inherits this field. A null error means the server reported no error.
     */
    @SerializedName("error")
    @Expose
    private ResponseError error;

    public ResponseError getError() {
        return error;
    }

    /**
     * Error object sent by the server, with its message.
     */
    public static class ResponseError {
        /**
         * This stays null when the error object has no message key.
         */
        @SerializedName("message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
