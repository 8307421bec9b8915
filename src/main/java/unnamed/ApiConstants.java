/*
 * Groups shared constants in nested interfaces. The token and parameter name strings are decoded
 * by StringDecoder.decode once, when their nested interface is first initialized. The status codes
 * are plain compile-time integers.
 */
package unnamed;

public interface ApiConstants {

    public interface TokenKeys {
        String hintKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface ParamNames {
        String tokenParam = StringDecoder.decode(new byte[]{}, new byte[]{});
        String userIdParam = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pageParam = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sessionParam = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signParam = StringDecoder.decode(new byte[]{}, new byte[]{});
        String timestampParam = StringDecoder.decode(new byte[]{}, new byte[]{});
        String deviceIdParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface StatusCodes {
        /**
         * Status values are 0 for OK, 1 for running and 2 for failed. They are declared out of
         * numeric order, so code should rely on the values and not on the order.
         */
        public static final int STATUS_FAILED = 2;
        public static final int STATUS_OK = 0;
        public static final int STATUS_RUNNING = 1;
    }
}
