/*
 * Formats and checks numbers: fixed-pattern text for values, amounts and prices, readable file
 * sizes, rounding to one decimal, the array maximum and digit-only checks. Each method times its
 * own body and prints the elapsed milliseconds only when they exceed a fixed constant. The
 * rounding paths build their BigDecimal from Double.toString.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {
    public static String formatValue(double value) {
        long startTime = System.currentTimeMillis();
    
        // String.format without a Locale uses the default format locale, so the decimal separator
        // can differ between devices; formatAmount and formatPrice behave the same way.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710731372585L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Divides by 1024 step by step, stops at the first unit below 1024 and rounds that value
     * HALF_UP to the given number of decimals. For example, 1536 with 2 decimals gives kiloBytes
     * 1.5 and the text 1.50 plus the unit suffix.
     */
    public static String formatFileSize(double size, int decimals) {
        long startTime = System.currentTimeMillis();
        
        String result;
  
        double kiloBytes = size / 1024;
        if (kiloBytes < 1) {
            // Sizes under 1024, negatives included, skip rounding and use Double's own text, so
            // 512 becomes 512.0 plus the suffix whatever decimals is.
            result = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710731372584L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            double megaBytes = kiloBytes / 1024;
    
            if (megaBytes < 1) {
                // Double.toString gives the shortest decimal form, so HALF_UP acts on the digits a
                // reader would see rather than on the exact binary expansion.
                BigDecimal bd = new BigDecimal(Double.toString(kiloBytes));
                result = bd.setScale(decimals, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {    
                double gigaBytes = megaBytes / 1024;
    
                if (gigaBytes < 1) {
                    BigDecimal bd = new BigDecimal(Double.toString(megaBytes));
                    result = bd.setScale(decimals, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    double teraBytes = gigaBytes / 1024;
                    if (teraBytes < 1) {
                        BigDecimal bd = new BigDecimal(Double.toString(gigaBytes));
                        result = bd.setScale(decimals, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        // Terabytes is the last unit, so 2048 TB prints as 2048 with the requested
                        // decimals. NaN or infinite sizes also reach this branch and make
                        // BigDecimal throw NumberFormatException.
                        BigDecimal bd = new BigDecimal(Double.toString(teraBytes));
                        result = bd.setScale(decimals, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710731372585L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
  
        return result;
    }

    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
            
        // Going through the string keeps 0.15 as 0.15, so HALF_UP gives 0.2, while the raw binary
        // value lies just below 0.15 and would round to 0.1. Negatives round away from zero, so
        // -0.15 becomes -0.2.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
        double result = bigDecimal.setScale(1, RoundingMode.HALF_UP).doubleValue();

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710731372585L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            
        return result;
    }

    public static int maxOf(int[] values) {
        long startTime = System.currentTimeMillis();
        
        // An empty array throws ArrayIndexOutOfBoundsException here and a null one throws
        // NullPointerException. The loop checks the first element again, which changes nothing;
        // for example {3, -1, 7} returns 7.
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710731372585L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return max;
    }

    public static String formatAmount(double amount) {
        long startTime = System.currentTimeMillis();
        
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710731372585L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;        
    }

    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        
        if (str == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710731372584L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty string returns true because the loop never runs. Signs, decimal points and
        // spaces fail, so -5 and 3.2 give false, and Character.isDigit also accepts non-ASCII
        // Unicode digits. Long digit strings pass even when they overflow int or long.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710731372584L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710731372584L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return true;
    }

    public static String formatPrice(double price) {
        long startTime = System.currentTimeMillis();
        
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), price);

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710731372585L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
}
