/*
 * Encrypts and decrypts text with AES in CBC mode and PKCS5 padding, giving the ciphertext as
 * uppercase hex. The public string methods hash the key string and the IV string with MD5. They
 * take the middle 16 hex characters of each digest, and the bytes of those characters form a
 * 16-byte key and IV. The two-argument forms use the key string as the IV as well. Decryption runs
 * the same steps in reverse: hex to bytes, decrypt, then build a String.
 */
package o2o.lhh.cn.framework.appUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class JAESUtil {
    private static final String Algorithm = "AES";
    private static final String CipherMode = "AES/CBC/PKCS5Padding";
    private static final String HEX = "0123456789ABCDEF";

    public static String encrypt(String sKey, String data) throws Exception {
        return encrypt(sKey, sKey, data);
    }

    public static String decrypt(String sKey, String data) throws Exception {
        return decrypt(sKey, sKey, data);
    }

    public static String encrypt(String sKey, String ivParameter, String data) throws Exception {
        // Each string is turned into bytes with the platform default charset, so both ends must
        // share that charset.
        return BytetoHex(encrypt(MD516(sKey).getBytes(), MD516(ivParameter).getBytes(), data.getBytes()));
    }

    public static String decrypt(String sKey, String ivParameter, String data) throws Exception {
        byte[] encrypted1 = HextoByte(data);
        byte[] original = decrypt(MD516(sKey).getBytes(), MD516(ivParameter).getBytes(), encrypted1);
        return new String(original);
    }

    /**
     * 加密模式：CBC
     * 密钥长度：128位
     * 补码方式：PKCS5Padding
     * 偏移量:128位 向量
     */
    private static byte[] encrypt(byte[] sKey, byte[] ivParameter, byte[] data) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(sKey, Algorithm);
        IvParameterSpec iv = new IvParameterSpec(ivParameter);
        Cipher cipher = Cipher.getInstance(CipherMode);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        return cipher.doFinal(data);
    }

    /**
     * 解密
     */
    private static byte[] decrypt(byte[] sKey, byte[] ivParameter, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(sKey, Algorithm);
        IvParameterSpec iv = new IvParameterSpec(ivParameter);
        Cipher cipher = Cipher.getInstance(CipherMode);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        return cipher.doFinal(encrypted);
    }

    /**
     * 16位MD5加密
     */
    private static String MD516(String str) {
        // The MD5 hex string is 32 characters long, and characters 8 to 23 are kept, so there are
        // 16 characters and 16 key bytes for AES-128. If MD5 returns "", this substring throws
        // StringIndexOutOfBoundsException.
        return MD5(str).substring(8, 8 + 16);
    }

    /**
     * 32位MD5加密
     */
    private static String MD5(String par) {
        MessageDigest md5;
        String result = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(par.getBytes());
            result = BytetoHex(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String BytetoHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            // The 0x0f mask clears sign extension from negative bytes. For example, 0xA5 (-91)
            // gives high nibble 10, which is 'A', and low nibble 5, which is '5'.
            result.append(HEX.charAt((buf[i] >> 4) & 0x0f)).append(HEX.charAt(buf[i] & 0x0f));
        }
        return result.toString();
    }

    private static byte[] HextoByte(String str) {
        // Each byte takes two hex characters, so a trailing odd character is ignored.
        int size = str.length() / 2;
        byte[] result = new byte[size];
        for (int i = 0; i < size; i++) {
            // Parsing "FF" gives 255, and byteValue turns it into -1. Characters that are not hex
            // throw NumberFormatException.
            result[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return result;
    }

}
