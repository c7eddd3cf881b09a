/*
 * Encrypts and decrypts text with AES in CBC mode using PKCS5 padding. The string methods turn the
 * text into UTF-8 bytes, build both the key and the IV from the same 16-byte padKey result, run
 * the byte-level cipher and wrap the output in Base64. Decrypt runs the same chain in reverse, so
 * text only round-trips when both sides pass the same key string.
 */
package com.pelterel.mobile4g;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public String encrypt(String str, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return Base64.encodeToString(encryptBytes(str.getBytes("UTF-8"), padKey(key), padKey(key)), Base64.DEFAULT);
    }

    public String decrypt(String str, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return new String(decryptBytes(Base64.decode(str, Base64.DEFAULT), padKey(key), padKey(key)), "UTF-8");
    }

    public byte[] encryptBytes(byte[] rawPlainTextString, byte[] keyBytes, byte[] ivBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // A new Cipher is made on each call, so no cipher state is shared between calls; with
        // PKCS5 padding the output grows to the next multiple of 16 bytes, e.g. 5 input bytes give
        // 16 and 16 give 32.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        return cipher.doFinal(rawPlainTextString);
    }

    public byte[] decryptBytes(byte[] rawSecretKeyBytes, byte[] keyBytes, byte[] ivBytea) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV must match the one used to encrypt or the first block comes out wrong; a wrong
        // key usually ends in BadPaddingException from doFinal.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytea));
        return cipher.doFinal(rawSecretKeyBytes);
    }

    // Copies the UTF-8 key bytes into a 16-byte array, zero-padded or truncated
    private byte[] padKey(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] p = key.getBytes("UTF-8");
        System.arraycopy(p, 0, keyBytes, 0, Math.min(p.length, keyBytes.length));
        return keyBytes;
    }
}
