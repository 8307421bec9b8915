/*
 * Holds string constants and two integer mode values as static fields. Each string is produced
 * once by StringDecoder.decode from a pair of byte arrays when its holder class is initialised, so
 * later reads do no further decoding. The strings are split into one top-level value and a nested
 * group of numbered keys. ModeConstants holds the two integers.
 */
package unnamed

class ConfigConstants {
    companion object {
        @JvmField
        val defaultKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * StringKeys is a separate nested class, so its thirty-one strings are decoded only when
     * StringKeys itself is first loaded, not when ConfigConstants is. Each decode runs once, and
     * the result is kept for as long as the class stays loaded.
     */
    class StringKeys {
        companion object {
            /**
             * Every entry below has the same form: an immutable field whose value is fixed at
             * class initialisation. Nothing that changes after that point is reflected in these
             * values.
             */
            @JvmField
            val encodedString01 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString02 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString03 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString04 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString05 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString06 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString07 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString08 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString09 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString10 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString11 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString14 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString15 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString16 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString17 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString18 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString19 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString20 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString21 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString22 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString23 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString24 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString25 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString26 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString27 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString28 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString29 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString30 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encodedString31 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * The two values only need to differ from each other. As const val they are copied into each
     * place that uses them, so changing them requires rebuilding every caller.
     */
    class ModeConstants {
        companion object {
            const val PRIMARY_MODE = 1
            const val SECONDARY_MODE = 2
        }
    }
}
