/*
 * Derives small check numbers and a segment number from the last characters of a string (the
 * device IMEI or a string passed in), joins them into a code, and turns such a code back into a
 * timestamp-prefixed hex string. charToValue8 maps a character into 1..8 and charToValue16 maps it
 * to a hex digit value; the other methods build on these two. generateCode, decodeCode and
 * containsCheckValue all split or join on the same decoded separator, so changing it in one place
 * breaks the others.
 */
package unnamed;

import android.text.TextUtils;

public class ChecksumUtils {

    public static final int INVALID_CHECK_VALUE = -1;

    public static int getCheckValue() {
        String imei = DeviceInfoHelper.getImei(AppHelper.getApplication());
        if (TextUtils.isEmpty(imei) || imei.length() < 1) {
            // A missing IMEI gives -1, which can never match a charToValue8 result because those
            // lie in 1..8.
            return INVALID_CHECK_VALUE;
        }
        return charToValue8(imei.charAt(imei.length() - 1));
    }

    public static int getStringCheckValue(String locker) {
        if (TextUtils.isEmpty(locker) || locker.length() < 1) {
            // 777 is outside the 1..8 range of charToValue8, so an empty input never matches a
            // real check value.
            return 777;
        }
        return charToValue8(locker.charAt(locker.length() - 1));
    }

    public static String generateCode(String imei) {
        return  getStringCheckValue(imei) + StringDecoder.decode(new byte[]{}, new byte[]{}) + computeSegment(imei);
    }

    public static String decodeCode(String code) {
        String imei = "";
        try {
            String[] result = code.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int checkValue = Integer.parseInt(result[0]);
            int offset = Integer.parseInt(result[1]);
            // Each segment covers 41 consecutive integers, the inverse of computeSegment; segment
            // 7 scans 246 through 286.
            int start = (offset - 1) * 41;
            int end = start + 41 - 1;
            for (int i = start; i <= end; i++) {
                String hex = Integer.toHexString(i);
                int value = charToValue8(hex.charAt(hex.length() - 1));
                if (value == checkValue) {
                    // Returns on the first integer whose last hex digit maps to the check value;
                    // if none matches, or parsing or indexing fails, the empty string is returned.
                    return System.currentTimeMillis() + hex;
                }
            }
        }catch (Exception e){

        }
        return imei;
    }

    public static boolean containsCheckValue(String block) {
        if (TextUtils.isEmpty(block)) {
            return false;
        } else {
            // The device check value is compared as text against each separated piece, so a piece
            // such as "05" never equals "5".
            String checkValue = String.valueOf(getCheckValue());
            try {
                String byteStrs[] = block.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (String element : byteStrs) {
                    if (checkValue.equals(element)) {
                        return true;
                    }
                }
            }catch (Exception e){

            }
            return false;
        }
    }


    public static int computeSegment(String imei) {
        int segment = 1;
        try {
            if (TextUtils.isEmpty(imei) || imei.length() < 3) {
                return segment;
            }
            char one = imei.charAt(imei.length() - 3);
            char two = imei.charAt(imei.length() - 2);
            char three = imei.charAt(imei.length() - 1);
            int oneV = charToValue16(one);
            int twoV = charToValue16(two);
            int threeV = charToValue16(three);
            // The last three hex characters form a value 0..4095, bucketed by 41 into segments
            // 1..100; "0ff" gives 255 / 41 + 1 = 7.
            return (oneV * 256 + twoV * 16 + threeV) / 41 + 1;
        }catch (Exception e){

        }

        return segment;
    }

    public static int charToValue8(char c) {
        char a = 'a';
        int aI = a;
        int value = c;
        // Letters from 'a' up map to code minus 87, so 'a' is 10 and 'f' is 15; digits keep their
        // character code ('7' is 55).
        if (value >= aI) {
            value = c - 87;
        }
        try {
            // '7' gives 1 + 55 % 8 = 8 and 'a' gives 1 + 10 % 8 = 3.
            value = 1 + value % 8;
        }catch (Exception e){
            value = 1;
        }
        return value;
    }

    public static int charToValue16(char c) {
        char a = 'a';
        int aI = a;
        int value = c;
        if (value >= aI) {
            value = c - 87;
        }
        try {
            // Digit codes 48..57 reduce to 0..9 and 'a'..'f' to 10..15, so a hex digit yields its
            // own value.
            value = value % 16;
        }catch (Exception e){
            value = 1;
        }
        return value;
    }
}
