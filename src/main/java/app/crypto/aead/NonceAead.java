package app.crypto.aead;

import com.google.crypto.tink.aead.internal.InsecureNonceXChaCha20Poly1305;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.subtle.Random;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Output layout is a 24-byte random nonce, then the ciphertext, then a 16-byte tag. A 100-byte
 * plaintext gives 140 bytes.
 */
public final class NonceAead implements Aead {
    private static final int NACL_NONCE_SIZE = 24;
    private static final int TAG_SIZE = 16;

    private final InsecureNonceXChaCha20Poly1305 engine;

    public NonceAead(byte[] key) throws GeneralSecurityException {
        engine = new InsecureNonceXChaCha20Poly1305(key);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // Create a ByteBuffer with enough space for: (24B) nonce || plaintext || (16B) tag
        ByteBuffer buf = ByteBuffer.allocate(plaintext.length + NACL_NONCE_SIZE + TAG_SIZE);

        // generate the nonce
        byte[] nonce = Random.randBytes(NACL_NONCE_SIZE);
        // put the nonce at the start of the buffer
        buf.put(nonce);

        // encrypt into the ByteBuffer
        engine.encrypt(buf, nonce, plaintext, associatedData);

        // array() returns the whole backing array, so the exact allocation above sets the output
        // length.
        return buf.array();
    }

    @Override
    public byte[] decrypt(byte[] ciphertextWithNonce, byte[] associatedData) throws GeneralSecurityException {
        // Fewer than 40 bytes cannot hold both a nonce and a tag. An empty input is rejected here.
        if (ciphertextWithNonce.length < NACL_NONCE_SIZE + TAG_SIZE) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        // get the prepended nonce
        byte[] nonce = Arrays.copyOf(ciphertextWithNonce, NACL_NONCE_SIZE);

        // feed nonce + ciphertext to the decryptor
        ByteBuffer input = ByteBuffer.wrap(ciphertextWithNonce, NACL_NONCE_SIZE, ciphertextWithNonce.length - NACL_NONCE_SIZE);
        // The wrapped view starts after the nonce, so the engine gets ciphertext and tag only. The
        // nonce goes in separately.
        return engine.decrypt(input, nonce, associatedData);
    }
}
