/*
 * Groups debug constants: four int levels and several strings, each string produced by
 * StringDecoder.decode rather than written as a literal.
 */
package unnamed;

public interface DebugConstants {
    /**
     * These are compile-time constants, so their uses are inlined where they are read; they are
     * declared out of numeric order and take the values 1 to 4.
     */
    interface Levels {
        int levelFour = 4;

        int levelOne = 1;

        int levelThree = 3;

        int levelTwo = 2;
    }

    /**
     * These fields call a method, so they are not compile-time constants; each nested interface
     * runs its decode calls when one of its fields is first read.
     */
    interface PathStrings {
        String first = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String second = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String third = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Fifteen message strings, all built the same way; their contents are known only at run time.
     */
    interface MessageStrings {
        String text01 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text02 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text03 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text04 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text05 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text06 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text07 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text08 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text09 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text10 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text11 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text12 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text13 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text14 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String text15 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Three tag strings, decoded the same way as the other groups.
     */
    interface TagStrings {
        String tagOne = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String tagTwo = StringDecoder.decode(new byte[]{},
         new byte[]{});

        String tagThree = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
