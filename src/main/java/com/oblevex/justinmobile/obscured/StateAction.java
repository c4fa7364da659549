/*
 * Action applied to a context, which may throw any exception.
 */
package com.oblevex.justinmobile.obscured;

public interface StateAction<C extends ContextBase> extends ProtocolMarker
{
   void accept(C c) throws Exception;
}
