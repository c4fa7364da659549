/*
 * Keeps a depth, which is zero until setDepth is called, and a fixed default policy. Each build
 * call passes both into a new EncoderOptions.
 */
package app.codec;

import com.google.android.gms.internal.firebase_messaging.zzy;

public final class EncoderBuilder {
    private final zzy policy;
    private int depth;

    public EncoderBuilder() {
        policy = zzy.DEFAULT;
    }

    public final com.google.android.gms.internal.firebase_messaging.o_2 build() {
        return new EncoderOptions(depth, policy);
    }

    public final EncoderBuilder setDepth(int depth) {
        this.depth = depth;
        return this;
    }
}
