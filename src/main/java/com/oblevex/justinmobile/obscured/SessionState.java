/*
 * Holds one session's token and audit record. clear also drops the inherited data.
 */
package com.oblevex.justinmobile.obscured;

public final class SessionState extends ConnectionContext {

  public String token;

  public AuditTrailRecord response;
  
  public void clear() {
    super.data = null;
    token = null;
    response = null;
  }
}
