/*
 * Turns encryptedBytes into a string. It reads the bytes as UTF-8 text, Base64-decodes that text
 * and DES-decrypts the result with a key built from a string literal's bytes. If any decryption
 * step throws, the UTF-8 text is returned unchanged; an encoding failure returns an empty string
 * instead.
 */
package app.db;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import applist.AppConfig;

public final class StringDecryptor {

    public static final byte[] encryptedBytes = new byte[0];
    /** One of the hidden strings; its value is not in these sources. */
    public static final String APP_LIST_PATH = "";
    /**
     * Both literals are constants, so they fold into one string: a digit followed by a page query
     * parameter.
     */
    public static final String pageSuffix = "1" + "&page=1";
    public static String decrypt() {
        String key;
        try {
            key = new String(encryptedBytes, "UTF-8");
            int mode = AppConfig.mode;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
        try {
            DESKeySpec keySpec = new DESKeySpec("".getBytes("UTF-8"));
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            byte[] cr_byte = Base64.decode(key, 0);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] result = cipher.doFinal(cr_byte);
            // The decrypted bytes become text in the platform default charset, not the UTF-8 used
            // to read the input.
            key = new String(result);
        } catch (Exception e) {
            // keeps the undecoded text when decryption fails
        }
        return key;
    }
}
