/*
 * Looks up a Frame for the given context string.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.obscured.ce.Frame;

public interface KeyRetriever
{
    Frame retrieve(String context);
}
