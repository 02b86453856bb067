/*
 * Encrypts strings with DES in CBC mode with PKCS5 padding: encode derives a key from the secret
 * string, encrypts the text's bytes and returns uppercase hex via byte2hex, and decode reverses
 * that path through hex2byte. Both use the same constant IV bytes, so only output from encode with
 * the same key decodes correctly. Any failure is printed and reported as null.
 */
package com.allen.libraries.tools;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class EncryptDes {
	public static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";

	public static String encode(String secretKey,String plainText) {
		if (plainText == null)
			return null;
		try {
			// DESKeySpec reads the first 8 bytes of the key string; a shorter key throws, which
			// lands in the catch and yields null.
			DESKeySpec desKeySpec = new DESKeySpec(secretKey.getBytes());
			SecretKeyFactory secretKeyFactory = SecretKeyFactory
					.getInstance("DES");
			SecretKey key = secretKeyFactory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
			IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			byte[] encryptData = cipher.doFinal(plainText.getBytes());
			return byte2hex(encryptData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String decode(String secretKey,String cipherText) {
		if (cipherText == null)
			return null;
		try {
			DESKeySpec desKeySpec = new DESKeySpec(secretKey.getBytes());
			SecretKeyFactory secretKeyFactory = SecretKeyFactory
					.getInstance("DES");
			SecretKey key = secretKeyFactory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
			IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			byte[] decryptData = cipher.doFinal(hex2byte(cipherText.getBytes()));
			return new String(decryptData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String byte2hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		String hex = null;
		for (int n = 0; b != null && n < b.length; n++) {
			// Masking with 0xFF makes negative bytes positive, so -1 prints as "ff"; one-digit
			// results get a leading 0.
			hex = (java.lang.Integer.toHexString(b[n] & 0XFF));
			if (hex.length() == 1)
				sb.append('0');
			sb.append(hex);
		}
		return sb.toString().toUpperCase();

	}

	private static byte[] hex2byte(byte[] b) {
		// Odd-length hex cannot be split into pairs; when called from decode this exception
		// becomes a null result.
		if ((b.length % 2) != 0)
			throw new IllegalArgumentException();
		byte[] b2 = new byte[b.length / 2];
		for (int n = 0; n < b.length; n += 2) {
			String item = new String(b, n, 2);
			// Each two-character pair is read base 16, e.g. "A5" gives 165, stored as byte -91.
			b2[n / 2] = (byte) Integer.parseInt(item, 16);
		}
		return b2;
	}

	public static void main(String[] args) {
		try {
			System.out.println("加密前的字符：" + "123456789");
			System.out.println("加密后的字符：" + encode("anka_App","123456789"));
			System.out.println("解密后的字符："
					+ decode("anka_App","123456789"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
