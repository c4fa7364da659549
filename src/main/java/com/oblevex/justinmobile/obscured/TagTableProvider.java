/*
 * Supplies a tag table frame, and decodes an encoded frame into a frame paired with a Boolean.
 */
package com.oblevex.justinmobile.obscured;

import android.util.Pair;

import com.oblevex.justinmobile.obscured.TagFrames.Frame;

public interface TagTableProvider {
	Frame getTagTable();

	Pair<Frame, Boolean> decodeTags(String EncodedFrame);
}
