/*
 * Receives the outcome of a connection attempt: an error with a reset flag, or an audit trail
 * record.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

public interface ConnectionCallback {

    void onError(JustinException error, boolean reset);

    void onConnected(AuditTrailRecord auditTrailRecord);

}
