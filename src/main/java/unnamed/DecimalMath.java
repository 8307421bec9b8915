/*
 * Wraps BigDecimal arithmetic for doubles and decimal strings, so sums, differences, products and
 * quotients avoid binary floating-point artifacts, with optional half-up rounding to a scale.
 * Double inputs first pass through Double.toString, so 0.1 enters as exactly 0.1 rather than its
 * binary expansion. String-returning variants round with setScale and return BigDecimal.toString,
 * while BigDecimal variants return unrounded results. Further helpers produce random integers and
 * format numbers with DecimalFormat patterns from StringDecoder. The only shared state is the
 * constant default scale.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalMath {

	/**
	 * Scale used by divide2 and divideStrings, so their quotients keep 10 fractional digits.
	 */
	private static final int defaultScale = 10;

	/**
	 * 加法运算
	 * 
	 * @param a
	 *            数1
	 * @param b
	 *            数2
	 * @return (a+b)
	 */
	public static double add2(double a, double b) {
		// Double.toString yields "0.1" and "0.2", so the decimal sum is exactly 0.3 and
		// doubleValue returns 0.3 instead of the 0.30000000000000004 that plain double addition
		// gives.
		BigDecimal bd1 = new BigDecimal(Double.toString(a));
		BigDecimal bd2 = new BigDecimal(Double.toString(b));
		return bd1.add(bd2).doubleValue();
	}

	/**
	 * 加法运算
	 * 
	 * @param a
	 *            数1
	 * @param b
	 *            数2
	 * @param scale
	 *            精度
	 * @return a+b
	 * @throws IllegalAccessException
	 *            精度小于0时抛出
	 */
	public static String addScaled(String a, String b, int scale)
			throws IllegalAccessException {
		// The negative scale is rejected before parsing; callers must handle this checked
		// exception type.
		if (scale < 0) {
			throw new IllegalAccessException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		BigDecimal bd1 = new BigDecimal(a);
		BigDecimal bd2 = new BigDecimal(b);
		// HALF_UP rounding makes "1.005" plus "0" at scale 2 give "1.01"; toString can still print
		// exponent form, as "0.0000001" at scale 7 gives "1E-7".
		return bd1.add(bd2).setScale(scale, BigDecimal.ROUND_HALF_UP)
				.toString();
	}

	/**
	 * 封装加法运算返回BigDecimal
	 */
	public static BigDecimal addBig(String a, String b) {
		// No rounding is applied: the result scale is the larger input scale, e.g. "1.5" plus
		// "2.25" gives 3.75. Unparseable text throws NumberFormatException.
		BigDecimal bd1 = new BigDecimal(a);
		BigDecimal bd2 = new BigDecimal(b);
		return bd1.add(bd2);
	}

	/**
	 * 减法运算
	 * 
	 * @param a1
	 *            数1
	 * @param b1
	 *            数2
	 * @return (a1-b1)
	 */
	public static double subtract2(double a1, double b1) {
		BigDecimal bd1 = new BigDecimal(Double.toString(a1));
		BigDecimal bd2 = new BigDecimal(Double.toString(b1));
		// Same decimal conversion as add2, so 0.3 minus 0.1 gives 0.2 exactly.
		return bd1.subtract(bd2).doubleValue();
	}

	/**
	 * 减法运算
	 * 
	 * @param a1
	 *            数1
	 * @param b1
	 *            数2
	 * @param scale
	 *            精度，需大于等于0，否则报错
	 * @return a1-b1
	 * @throws IllegalAccessException
	 *            精度小于0时抛出
	 */
	public static String subtractScaled(String a1, String b1, int scale)
			throws IllegalAccessException {
		if (scale < 0) {
			throw new IllegalAccessException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		BigDecimal bg1 = new BigDecimal(a1);
		BigDecimal bg2 = new BigDecimal(b1);
		return bg1.subtract(bg2).setScale(scale, BigDecimal.ROUND_HALF_UP)
				.toString();
	}

	/**
	 * 封装减法运算返回BigDecimal
	 */
	public static BigDecimal subtractBig(String a1, String b1) {
		BigDecimal bg1 = new BigDecimal(a1);
		BigDecimal bg2 = new BigDecimal(b1);
		return bg1.subtract(bg2);
	}

	/**
	 * 乘法运算
	 * 
	 * @param a2
	 *            数1
	 * @param b2
	 *            数2
	 * @return (a2*b2)
	 */
	public static double multiply2(double a2, double b2) {
		BigDecimal bg1 = new BigDecimal(Double.toString(a2));
		BigDecimal bg2 = new BigDecimal(Double.toString(b2));
		// The decimal product is exact before conversion, e.g. 1.1 times 1.1 gives 1.21.
		return bg1.multiply(bg2).doubleValue();
	}

	/**
	 * 乘法(可设定精度)
	 * 
	 * @param a2
	 *            数1
	 * @param b2
	 *            数2
	 * @param scale
	 *            精度，需大于等于0
	 * @return a2*b2
	 */
	public static double multiplyScaled(double a2, double b2, int scale) {
		BigDecimal bg1 = new BigDecimal(Double.toString(a2));
		BigDecimal bg2 = new BigDecimal(Double.toString(b2));
		// The exact product is converted to double and reparsed by roundScale, where the scale
		// check happens; 2.5 times 1.01 gives 2.525, which rounds to 2.53 at scale 2.
		return roundScale(bg1.multiply(bg2).doubleValue(), scale);
	}

	/**
	 * 封装乘法运算（可设置精度）
	 */
	public static String multiplyStringsScaled(String a, String b, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		BigDecimal b1 = new BigDecimal(a);
		BigDecimal b2 = new BigDecimal(b);

		return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP)
				.toString();
	}

	/**
	 * 封装乘法运算返回BigDecimal
	 */
	public static BigDecimal multiplyBig(String a, String b) {
		BigDecimal b1 = new BigDecimal(a);
		BigDecimal b2 = new BigDecimal(b);
		return b1.multiply(b2);
	}

	/**
	 * 除法运算（默认保留10位小数）
	 * 
	 * @param a3
	 *            被除数
	 * @param b3
	 *            除数
	 * @return a3/b3
	 */
	public static double divide2(double a3, double b3) {
		// Delegates with scale 10, so 1 divided by 3 gives 0.3333333333.
		return divideScaled(a3, b3, defaultScale);
	}

	/**
	 * 除法运算（可指定精度）
	 * 
	 * @param a3
	 *            被除数
	 * @param b3
	 *            除数
	 * @param scale
	 *            精度，需大于等于0
	 * @return a3/b3
	 */
	public static double divideScaled(double a3, double b3, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		BigDecimal b1 = new BigDecimal(Double.toString(a3));
		BigDecimal b2 = new BigDecimal(Double.toString(b3));
		// Supplying a scale and rounding mode prevents the ArithmeticException that
		// non-terminating quotients would raise; a zero divisor still throws ArithmeticException.
		return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * 除法运算（封装函数，可设置精度）
	 */
	public static String divideStringsScaled(String a, String b, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		BigDecimal b1 = new BigDecimal(a);
		BigDecimal b2 = new BigDecimal(b);
		// The string keeps trailing zeros: "1" divided by "4" at scale 3 gives "0.250".
		return b1.divide(b2, scale, RoundingMode.HALF_UP).toString();
	}

	/**
	 * 除法运算（封装函数，默认保留10位小数）
	 * 
	 * @return 返回四舍五入后的结果
	 */
	public static String divideStrings(String a, String b) {
		return divideStringsScaled(a, b, defaultScale);
	}

	/**
	 * 求余运算
	 * 
	 * @param a
	 *            被除数
	 * @param b
	 *            除数
	 * @return a%b
	 */
	public static String remainderScaled(String a, String b, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		BigDecimal b1 = new BigDecimal(a);
		BigDecimal b2 = new BigDecimal(b);
		// The remainder takes the sign of the dividend: "-7" and "3" give -1, shown as "-1.00" at
		// scale 2. A zero divisor throws ArithmeticException.
		return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP)
				.toString();
	}

	/**
	 * 求余运算，
	 * 
	 * @param scale
	 *            可指定精度
	 */
	public static BigDecimal remainderBig(BigDecimal b1, BigDecimal b2,
			int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		// Same as remainderScaled, but returns the BigDecimal without converting to text.
		return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * 舍入
	 */
	public static double roundScale(double a, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		// Parsing Double.toString output keeps 1.005 as "1.005", which rounds to 1.01, whereas the
		// double's exact binary value lies slightly below 1.005.
		BigDecimal result = new BigDecimal(Double.toString(a)).setScale(scale,
				BigDecimal.ROUND_HALF_UP);
		return result.doubleValue();
	}

	/**
	 * 按指定精度四舍五入后返回字符串
	 */
	public static String scaleString(String a, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		BigDecimal b1 = new BigDecimal(a);
		return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
	}

	/**
	 * 生成0~nValue的随机数
	 */
	public static int randomBelow(int nValue) {

		// Delegates to randomInt, so both 0 and nValue can be returned.
		return randomInt(0, nValue);
	}

	public static int randomInt(int nStart, int nEnd) {
		// Equal bounds return the bound without drawing a random number.
		if (nEnd == nStart)
			return nEnd;
		// The width includes both ends: for 0 and 9 the product lies in [0, 10) and truncation
		// gives 0 to 9.
		return (int) (Math.random() * (nEnd - nStart + 1) + nStart);
	}

	/**
	 * 按格式串格式化数字字符串，无法解析时原样返回
	 */
	public static String formatNumber(String nValue) {

		try {

			// Only NumberFormatException from parseDouble is caught; a pattern rejected by
			// DecimalFormat or a null input propagates.
			DecimalFormat formater = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
			return formater.format(Double.parseDouble(nValue));
		} catch (NumberFormatException e) {
			// Text such as "abc" is returned unchanged.
			return nValue;
		}
	}

	/**
	 * 比较两个大小（字符串形式）
	 */
	public static boolean isGreaterThan(String a, String b) {

		BigDecimal arg0 = new BigDecimal(a);
		BigDecimal arg1 = new BigDecimal(b);
		// compareTo ignores scale, so "2.0" against "2.00" returns false.
		return arg0.compareTo(arg1) > 0 ? true : false;
	}

	/**
	 * 按格式串格式化小数
	 */
	public static String formatDouble(double nvalue) {

		// A new formatter is built on each call.
		DecimalFormat formater = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));

		return formater.format(nvalue);

	}

	/**
	 * 数值缩写：小于10000原样显示，否则以10000为单位保留1位小数并加后缀
	 */
	public static String formatCompactLong(long nValue) {
		String szRet = StringDecoder.decode(new byte[] {}, new byte[] {});
		// Zero and negative values return the initial decoded string.
		if (nValue <= 0)
			return szRet;

		if (nValue < 10000) {
			// Values below 10000 print as plain digits, e.g. 9999 gives "9999".
			szRet = String.valueOf(nValue);
		} else {
			// 除以10000后四舍五入保留小数点后1位
			double dTemp = new BigDecimal(nValue / 10000d).setScale(1,
					BigDecimal.ROUND_HALF_UP).doubleValue();
			// The double is concatenated via Double.toString, e.g. 12345 becomes 1.2345, rounds to
			// 1.2 and prints "1.2" before the suffix; 10000 prints "1.0".
			szRet = dTemp + StringDecoder.decode(new byte[] {}, new byte[] {});
		}

		return szRet;
	}

	/**
	 * 格式化字符串显示
	 */
	public static String formatDoubleText(double value) {
		// Delegates to formatDouble, so it uses the same pattern.
		return formatDouble(value);
	}

	/**
	 * The two values are added exactly, but the sum is converted to double before formatting, so
	 * digits beyond double precision are lost.
	 */
	public static String formatSum(String value, String subValue) {

		BigDecimal valueBd = new BigDecimal(value);
		BigDecimal subValueBd = new BigDecimal(subValue);
		DecimalFormat formater = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
		return formater.format((valueBd.add(subValueBd)).doubleValue());

	}

}
