/*
 * Error body of the account server, with JSON keys mapped by SerializedName; any absent key leaves
 * its field null.
 */
package com.samsung.accessory.obsato.module.elsanor.server.response;

import com.google.gson.annotations.SerializedName;

public class SaJsonErrorResponse {
    @SerializedName("error")
    public String error = null;

    @SerializedName("error_code")
    public String errorCode = null;

    @SerializedName("error_description")
    public String errorDescription = null;
}
