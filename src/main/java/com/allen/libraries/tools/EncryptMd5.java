/*
 * Holds two unrelated tools: a DES cipher object built from a string key, with hex-string wrappers
 * for encrypting and decrypting, and a static MD5 hex digest. The constructor derives an 8-byte
 * key with getKey and prepares one encrypting and one decrypting Cipher that all later encrypt and
 * decrypt calls reuse. The string methods pass through byteArr2HexStr and hexStr2ByteArr, so
 * encrypted text travels as lowercase hex.
 */
package com.allen.libraries.tools;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptMd5 {

    /**
     * Key used by the no-argument constructor.
     */
    private static String strDefaultKey = "national";
	
	private Cipher encryptCipher = null;
	
	private Cipher decryptCipher = null;
	
	public static String byteArr2HexStr(byte[] arrB) {
		int iLen = arrB.length;
		StringBuffer sb = new StringBuffer(iLen * 2);
		for (int i = 0; i < iLen; i++) {
			int intTmp = arrB[i];
			// Adds 256 to negative bytes so the value lies in 0 to 255, e.g. -16 becomes 240 and
			// prints as "f0".
			while (intTmp < 0) {
				intTmp = intTmp + 256;
			}
			if (intTmp < 16) {
				sb.append("0");
			}
			sb.append(Integer.toString(intTmp, 16));
		}
		return sb.toString();
	}
	
	public static byte[] hexStr2ByteArr(String strIn) {
		byte[] arrB = strIn.getBytes();
		int iLen = arrB.length;
		byte[] arrOut = new byte[iLen / 2];
		// Steps two characters at a time; an odd-length string makes the last new String call run
		// past the end and throw.
		for (int i = 0; i < iLen; i = i + 2) {
			String strTmp = new String(arrB, i, 2);
			arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
		}
		return arrOut;
	}
	
	public EncryptMd5() throws Exception {
		this(strDefaultKey);
	}
	
	public EncryptMd5(String strKey) {
		try {
			Key key = getKey(strKey.getBytes());
			// The "DES" transformation leaves mode and padding to the provider's defaults.
			encryptCipher = Cipher.getInstance("DES");
			encryptCipher.init(Cipher.ENCRYPT_MODE, key);
			decryptCipher = Cipher.getInstance("DES");
			decryptCipher.init(Cipher.DECRYPT_MODE, key);
		} catch (Exception e) {
			// On failure the exception is only printed and the cipher fields stay null.
			e.printStackTrace();
		}
	}

	public byte[] encrypt(byte[] arrB) {
		byte[] result = null;
		try {
			// Returns null if the cipher rejects the data's block size or padding.
			result = encryptCipher.doFinal(arrB);
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public String encrypt(String strIn) {
		return byteArr2HexStr(encrypt(strIn.getBytes()));
	}
	
	public byte[] decrypt(byte[] arrB) {
		byte[] result = null;
		try {
			result = decryptCipher.doFinal(arrB);
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public String decrypt(String strIn) {
		return new String(decrypt(hexStr2ByteArr(strIn)));
	}
	
	// DES key from the first 8 bytes, zero-padded when shorter
	private Key getKey(byte[] arrBTmp) {
		byte[] arrB = new byte[8];
		for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
			arrB[i] = arrBTmp[i];
		}
		return new SecretKeySpec(arrB, "DES");
	}
	
	public static String md5Encryption(String source_input) {
		String result = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			try {
				// Hashes the UTF-8 bytes, so the digest does not depend on the platform charset.
				md.update(source_input.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			byte[] digest = md.digest();
			StringBuffer hexString = new StringBuffer("");
			for (int i = 0; i < digest.length; i++) {
				int value = digest[i];
				if (value < 0) {
					value += 256;
				}
				if (value < 16) {
					hexString.append("0");
				}
				hexString.append(Integer.toHexString(value));
			}
			result = hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// The 16-byte digest becomes 32 hex digits, uppercased here unlike byteArr2HexStr's
		// lowercase output.
		return result.toUpperCase();
	}

	public static void main(String[] args) {
		try {
			EncryptMd5 des = new EncryptMd5("A2012Reg");
			System.out.println("加密前的字符：" + "123456789");
			System.out.println("加密后的字符：" + des.encrypt("123456789"));
			System.out.println("解密后的字符："
					+ des.decrypt(des.encrypt("123456789")));

			String right="3d322a8adf52d277aec5560fa84bae683d32b0034d032a82";
			// Prints true only when the encrypted sample matches the stored hex string.
			System.out.println(des.encrypt("123456789").equals(right)?"true":"false");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
