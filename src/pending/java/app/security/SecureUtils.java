/*
 * Gathers static helpers: AES and triple-DES CBC ciphers, a token lookup that wraps a stored
 * string in a fresh TokenRecord, a root check, and small character and number utilities. The AES
 * pair takes its key from aesKey and its IV from defaultIv, and decryptAes parses the uppercase
 * hex that encryptAes emits. obtainToken holds LOCK throughout, lazily creates the shared
 * TokenStore, then reads its cached value or loads it. Each cipher method returns null instead of
 * throwing when anything fails.
 */
package app.security;

import android.content.Context;

import cipherutil.IvBuilder;

import crypto.Base64Decoder;
import crypto.KeyDecoder;
import crypto.TokenFactory;

import java.io.File;
import java.util.zip.Adler32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import range.NumberRange;

import util.text.StringUtils;

import token.TokenRecord;

public abstract class SecureUtils {
    /**
     * Held for the whole of obtainToken, so token lookups and record creation run one thread at a
     * time.
     */
    public static final Object LOCK = new Object();
    public static TokenRecord tokenRecord;

    /**
     * encryptAes and decryptAes must both use this result, or earlier ciphertext will no longer
     * decrypt.
     */
    public static byte[] aesKey() {
        return KeyDecoder.decode(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    }

    /**
     * If decoding throws, a fresh 16-byte array is used instead, which changes every AES output.
     */
    public static byte[] defaultIv() {
        try {
            return KeyDecoder.decode(Base64Decoder.decode("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8")));
        } catch (Exception e) {
            return new byte[16];
        }
    }

    /**
     * The key is made from the string's default-charset bytes. Mode 1 is Cipher.ENCRYPT_MODE, and
     * IvBuilder builds the IV from the cipher and the iv string. A null argument or a key the
     * provider rejects yields null.
     */
    public static byte[] encrypt3DES(String key, String iv, byte[] bytesToEncrypt) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(1, skeySpec, new IvParameterSpec(IvBuilder.build(cipher, iv)));
            return cipher.doFinal(bytesToEncrypt);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Mirrors encrypt3DES with mode 2, Cipher.DECRYPT_MODE. A padding error or any other failure
     * returns null.
     */
    public static byte[] decrypt3DES(String key, String iv, byte[] bytesToDecrypt) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(2, skeySpec, new IvParameterSpec(IvBuilder.build(cipher, iv)));
            return cipher.doFinal(bytesToDecrypt);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Encrypts the default-charset bytes of data, then hex-encodes them in uppercase, two
     * characters per byte.
     */
    public static String encryptAes(String data) {
        byte[] encrypted = null;
        try {
            byte[] keyBytes = aesKey();
            byte[] bytesToEncrypt = data.getBytes();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(1, key, new IvParameterSpec(defaultIv()));
            encrypted = cipher.doFinal(bytesToEncrypt);
        } catch (Exception e) {
        }
        // A null data argument or any cipher error leaves encrypted null, so the result is null
        // rather than an empty string.
        if (encrypted == null) {
            return null;
        }
        char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
        StringBuffer hex = new StringBuffer(encrypted.length * 2);
        for (int i = 0; i < encrypted.length; i++) {
            byte b = encrypted[i];
            // The mask drops the sign bits a negative byte carries after the shift; b = -1 (0xFF)
            // gives index 15 twice, producing "FF".
            hex.append(HEX_CHARS[(b >> 4) & 15]);
            hex.append(HEX_CHARS[b & 15]);
        }
        return hex.toString();
    }

    /**
     * Reverses encryptAes: it parses hex pairs, decrypts with the same key and IV, and decodes the
     * bytes with the default charset.
     */
    public static String decryptAes(String data) {
        try {
            byte[] keyBytes = aesKey();
            // An odd-length input ignores its last character, and a non-hex pair throws
            // NumberFormatException, which the catch turns into null.
            int len = data.length() / 2;
            byte[] decoded = new byte[len];
            for (int i = 0; i < len; i++) {
                // Each pair parses to 0..255 and byteValue wraps values above 127, so "FF" becomes
                // -1.
                decoded[i] = Integer.valueOf(data.substring(i * 2, (i * 2) + 2), 16).byteValue();
            }
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(2, key, new IvParameterSpec(defaultIv()));
            return new String(cipher.doFinal(decoded));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for a null context or an empty token. Otherwise every call builds a new record
     * whose id and sourceId share one TokenFactory value and whose timestamp is the current time.
     */
    public static TokenRecord obtainToken(Context context) {
        if (context == null) {
            return null;
        }
        synchronized (LOCK) {
            // The second check under instanceLock stops two threads from both constructing a
            // store, and initialize runs before the store is read below.
            if (TokenStore.instance == null) {
                synchronized (TokenStore.instanceLock) {
                    if (TokenStore.instance == null) {
                        TokenStore.instance = new TokenStore(context);
                        TokenStore.instance.initialize();
                    }
                }
            }
            TokenStore store = TokenStore.instance;
            String token;
            // cachedValue is read under the store's monitor, and load runs only when nothing is
            // cached.
            synchronized (store) {
                token = store.cachedValue;
                if (token == null) {
                    token = store.load();
                }
            }
            if (StringUtils.isEmpty(token)) {
                return null;
            }
            // Only one trailing newline is removed, so "abc\n\n" becomes "abc\n".
            if (token.endsWith("\n")) {
                token = token.substring(0, token.length() - 1);
            }
            // Every field is first set to a default and then overwritten; tag stays empty, and
            // value holds the trimmed token.
            TokenRecord record = new TokenRecord();
            record.id = "";
            record.tag = "";
            record.sourceId = "";
            record.value = "";
            record.timestamp = 0;
            long now = System.currentTimeMillis();
            record.sourceId = record.id = TokenFactory.generate();
            record.timestamp = now;
            record.tag = "";
            record.value = token;
            checksum(record);
            return record;
        }
    }

    // The checksum is computed but not kept.
    public static void checksum(TokenRecord record) {
        // In the concatenation the timestamp appears as decimal text, and a null field appears as
        // the text "null".
        String content = record.value + record.id + record.timestamp + record.tag + record.sourceId;
        if (!StringUtils.isEmpty(content)) {
            Adler32 adler32 = new Adler32();
            adler32.reset();
            adler32.update(content.getBytes());
            long checksum = adler32.getValue();
        }
    }

    /**
     * isSpaceChar adds no-break spaces such as U+00A0, which isWhitespace excludes.
     */
    public static final boolean isSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Character.digit accepts any Unicode decimal digit, so Arabic-Indic three gives 3; any other
     * char throws.
     */
    public static int digitValue(char c) {
        int i = Character.digit((int) c, 10);
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
    }

    /**
     * Without ignoreCase, only identical chars match. With it, the lowercase comparison also
     * catches letters whose uppercase forms differ but whose lowercase forms agree.
     */
    public static final boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        if (upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB)) {
            return true;
        }
        return false;
    }

    /**
     * XORs the high 32 bits into the low 32, as Long.hashCode does; 0x100000001 gives 1 ^ 1 = 0.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Returns true at the first listed directory that contains a file named su; any exception
     * during the check yields false.
     */
    public static boolean isRooted() {
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (String path : paths) {
                if (new File(path + "su").exists()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Throws IllegalArgumentException when the radix is outside the NumberRange built from 2 and
     * 36, the values of Character.MIN_RADIX and MAX_RADIX; the message includes the radix and the
     * range's string form.
     */
    public static void checkRadix(int i) {
        if (!new NumberRange(2, 36, 1).contains(i)) {
            throw new IllegalArgumentException(new StringBuilder("radix ").append(i).append(
                    " was not in valid range ").append(new NumberRange(2, 36, 1)).toString());
        }
    }
}
