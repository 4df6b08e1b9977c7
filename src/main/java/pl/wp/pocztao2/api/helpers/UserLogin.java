/*
 * Reads and writes the user's login through PrefsManager.Default, and can return that login
 * encrypted with a password-based cipher as Base64 text.
 */
package pl.wp.pocztao2.api.helpers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import pl.wp.pocztao2.data.PrefsManager;

public final class UserLogin {

    public static final char[] ENCRYPT_PASSWORD = "PASSWORD_PLACEHOLDER".toCharArray();
    // 8-byte salt placeholder
    public static final byte[] ENCRYPT_SALT = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * True unless the stored login equals the empty string; a null login also counts as present,
     * since "".equals(null) is false.
     */
    public static boolean hasLogin() {
        return !"".equals(getLogin());
    }

    public static String getLogin() {
        return PrefsManager.Default.getUserLogin();
    }

    public static void setLogin(String login) {
        PrefsManager.Default.setUserLogin(login);
    }

    /**
     * Derives a PBEWithMD5AndDES key from ENCRYPT_PASSWORD and ENCRYPT_SALT with 30 iterations,
     * encrypts the UTF-8 bytes of the stored login, and Base64-encodes with NO_WRAP so the result
     * has no line breaks. Any failure, including a null login hitting getBytes, surfaces as a
     * RuntimeException wrapping the cause.
     */
    public static String encrypt() {
        try {
            byte[] plaintext = getLogin().getBytes(StandardCharsets.UTF_8);
            SecretKeyFactory keyFac = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
            SecretKey key = keyFac.generateSecret(new PBEKeySpec(ENCRYPT_PASSWORD, ENCRYPT_SALT, 30));
            Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
            pbeCipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(ENCRYPT_SALT, 30));
            byte[] ciphertext = pbeCipher.doFinal(plaintext);
            return new String(Base64.encode(ciphertext, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
