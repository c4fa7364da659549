/*
 * Action run on a state machine transition; it receives the triggering event, the from and to
 * states and the flow context, and it may throw.
 */
package com.oblevex.justinmobile.obscured;

public interface ProtocolStep<C extends ContextBase> extends ProtocolMarker {

    void execute(Transport transport,
                      StateId from,
                      StateId to,
                      C context) throws Exception;
}
