/*
 * Static validators for phone, email, password-style text and id length, plus null-or-empty checks
 * and RSA encryption of a string.
 */
package com.selmevan.sol.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class CheckUtils {

    /**
     * 中国大陆手机号
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // Needs exactly eleven digits: a leading 1, then 3 to 9, then nine more; null gives false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean checkEmail(String email) {
        // The final label needs two or more letters, so a domain ending in a single letter fails.
        return email != null && email.matches("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    }

    /**
     * 数字和字母组合，长度在min-max之间
     */
    public static boolean isNumberCharLength(String text, int min, int max) {
        // Both lookaheads require at least one digit and one letter, and only ASCII letters or
        // digits count; with min 6 and max 16, "abc123" passes but "abcdef" fails.
        return text != null && text.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{" + min + "," + max + "}$");
    }

    /**
     * 证件号最大长度（1：身份证，2港澳通行证，3：港澳居住证，4：护照，5：其他证件）
     */
    public static int getIdTypeLength(String idType) {
        // A null idType throws NullPointerException from the string switch; unknown codes get 99.
        switch (idType) {
            case "1":
                return 18;
            case "2":
            case "3":
                return 11;
            case "4":
                return 9;
            default:
                return 99;
        }
    }

    public static boolean isNullOrEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotNullAndEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * No arguments gives true.
     */
    public static boolean allIsNotNullAndEmpty(String... data) {
        for (String var : data) {
            if (TextUtils.isEmpty(var)) {
                return false;
            }
        }
        return true;
    }

    /**
     * RSA公钥加密密码，返回base64
     */
    public static String encryptPasswordRsa2(String text, String publicKeyBase64) throws Exception {
        // The key must be Base64 of an X.509-encoded RSA public key; PKCS1 padding limits input to
        // the key size minus 11 bytes, for example 117 bytes with a 1024-bit key, and the random
        // padding makes each output differ.
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
