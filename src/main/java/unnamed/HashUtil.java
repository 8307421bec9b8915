/*
 * Converts bytes to hexadecimal text and computes message digests of strings and files. toHex
 * passes each byte through byteToHex, which splits it into two four-bit halves and looks each one
 * up in hexDigits. digestHex hashes a string's bytes and formats the result with toHex.
 * fileDigestHex memory-maps a file, digests it and formats the result through BigInteger; its
 * failures are printed and give null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {

	private static String byteToHex(byte b) {
		long t = System.currentTimeMillis();
		int n = b;
		long delta ;

		// Adding 256 turns a negative byte into its unsigned value, e.g. -1 becomes 255, which
		// splits into d1 = 15 and d2 = 15 as indexes into hexDigits.
		if (n < 0) {
			n = n + 256;
		}
		int d1 = n / 16;
		int d2 = n % 16;
		String result = hexDigits[d1] + hexDigits[d2];
		delta = System.currentTimeMillis()-t;
		if(delta> 1710731373001L )

			System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	public static String toHex(byte[] byteArr) {
		long t = System.currentTimeMillis();
		StringBuffer buffer = new StringBuffer();
		long delta ;

		for (int i = 0; i < byteArr.length; i++) {
			buffer.append(byteToHex(byteArr[i]));
		}
		String result = buffer.toString();
		delta = System.currentTimeMillis()-t;
		if(delta> 1710731373001L )

			System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	public static String digestHex(String str) {

		long t = System.currentTimeMillis();

		long delta ;
		MessageDigest md;
		String result = null;
		try {
			result = new String(str);
			md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
					new byte[]{}));

			// getBytes uses the platform default charset, so non-ASCII input can produce different
			// digests on platforms with different defaults.
			result = toHex(md.digest(result.getBytes()));

		} catch (Exception e) {
			e.printStackTrace();
		}
		delta = System.currentTimeMillis()-t;
		if(delta> 1710731373001L )

			System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}



	public static String fileDigestHex(File file) {
		long t = System.currentTimeMillis();
		String digest = null;
		FileInputStream in = null;
		long delta ;
		try {
			in = new FileInputStream(file);
			FileChannel channel = in.getChannel();
			// Maps the whole file read-only in a single region of file.length() bytes; a file
			// larger than Integer.MAX_VALUE makes map throw, which the catch turns into a null
			// result.
			MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
					new byte[]{}));
			messageDigest.update(byteBuffer);
			BigInteger bigInt = new BigInteger(1, messageDigest.digest());
			// Signum 1 reads the digest as a positive number, and toString(16) drops leading
			// zeros, e.g. a digest whose first byte is 0x0A starts with "a", so the text can be
			// shorter than toHex output.
			digest = bigInt.toString(16);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the file handle even when mapping or digesting fails.
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		delta = System.currentTimeMillis()-t;
		if(delta> 1710731373001L )

			System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));

		return digest;
	}

	private static final String[] hexDigits = {

    };


}
