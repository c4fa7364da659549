/*
 * Static helpers that run AES through the Java Cipher API with a caller-chosen block mode and
 * padding. encrypt and decrypt differ only in cipher direction. Both log any
 * GeneralSecurityException and rethrow it as an unchecked IllegalStateException. encryptNoPadding
 * fixes the padding to none, so for CBC or ECB the data length must be a multiple of 16 bytes, or
 * doFinal fails and the call throws.
 */
package com.oblevex.justinmobile.obscured;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class GuestItem
{
   /** Logger instance. */
   private static Logger2 getLogger()
   {
      return LoggerFactory.getLogger(GuestItem.class);
   }

   private static byte[] blankKey = new byte[]
   {
       (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
       (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
       (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
       (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
   };

   public static byte[] decrypt(final byte[] inData, final byte[] key, final byte[] iv, final BlockMode mode, final com.oblevex.justinmobile.obscured.GuestItem.Padding disableFillBlockPadding)
   {
      try
      {
         final SecretKeySpec skeySpec = new SecretKeySpec(key, Algorithm.AES.toString());

         // For example, mode CBC with padding PKCS5Padding builds the transformation
         // "AES/CBC/PKCS5Padding".
         final Cipher cipher = Cipher.getInstance(String.format("%1$s/%2$s/%3$s",  Algorithm.AES,  mode.toString(),  disableFillBlockPadding));

         // The key must be 16, 24 or 32 bytes and the IV 16 bytes. Otherwise init throws, and the
         // call ends in IllegalStateException.
         cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));

         return cipher.doFinal(inData);
      }
      catch (GeneralSecurityException e)
      {
         getLogger().verboseWithCause("Error decrypting AES 128", e);
   
         throw new IllegalStateException(e);
      }
   }

   public static byte[] encrypt(final byte[] data, final byte[] key, final byte[] iv, final BlockMode mode, final com.oblevex.justinmobile.obscured.GuestItem.Padding disableFillBlockPadding)
   {
      try
      {
         final SecretKeySpec skeySpec = new SecretKeySpec(key, Algorithm.AES.toString());

         final Cipher cipher = Cipher.getInstance(String.format("%1$s/%2$s/%3$s",  Algorithm.AES,  mode.toString(),  disableFillBlockPadding));

         cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));

         return cipher.doFinal(data);
      }
      catch (GeneralSecurityException e)
      {
         getLogger().verboseWithCause("Error encrypting AES 128", e);

         throw new IllegalStateException(e);
      }
   }

   /**
    * Returns the same static 16-byte array on every call, not a copy, so writing into the result
    * changes it for every later caller.
    */
   public static byte[] getBlankKey()
   {
      return blankKey;
   }


   public static byte[] encryptNoPadding(final byte[] data, final byte[] key, final byte[] iv, final BlockMode mode)
   {
      return encrypt(data, key, iv, mode, Padding.NoPadding);
   }

   public enum BlockMode
   {
      NONE, CBC, CFB, CTR, CTS, ECB, OFB, PCBC
   }

   public enum Padding
   {
      NoPadding, ISO10126Padding, PKCS1Padding, PKCS5Padding, SSL3Padding
   }

   public enum Algorithm
   {
      AES, AESWrap, ARCFOUR, Blowfish, CCM, DES, DESede, DESedeWrap, ECIES, GCM, RC2, RC4, RC5, RSA
   }
}
