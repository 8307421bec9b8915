/*
 * Groups string constants under nested interfaces for keys, tags, paths and extras. Each value is
 * produced once, when its interface is initialised, by decoding two byte arrays.
 */
package unnamed;

public interface Constants {

    /**
     * The tag name here and the one in Tags are separate constants that share a simple name, so
     * callers must qualify which one they mean.
     */
    public interface Keys {
        public static final String tagName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        interface Tags {
            public static final String tagName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }

    public interface Paths {
        public static final String pathName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        public interface Extras {
            public static final String extraName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }
}
