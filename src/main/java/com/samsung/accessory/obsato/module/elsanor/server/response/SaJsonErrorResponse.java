package com.samsung.accessory.obsato.module.elsanor.server.response;

import app.annotations.AliasedName;

/**
 * Error body of the account server; any field absent from the JSON stays null.
 */
public class SaJsonErrorResponse {
    @AliasedName("error")
    public String error = null;

    @AliasedName("error_code")
    public String errorCode = null;

    @AliasedName("error_description")
    public String errorDescription = null;
}
