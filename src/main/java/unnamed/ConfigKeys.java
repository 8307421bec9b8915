/*
 * Holds 58 string keys, KEY_01 to KEY_58, each computed at run time by StringDecoder.decode from a
 * pair of byte arrays rather than written as a literal. As interface fields they are implicitly
 * public, static and final. They are all set together, in declaration order, when the interface is
 * first initialized. Because the values come from a method call, they are not compile-time
 * constants: callers read them from the interface at run time instead of inlining them, and they
 * cannot serve as case labels in a switch.
 */
package unnamed;

public interface ConfigKeys {
    /**
     * Every key is built the same way: decode receives two byte arrays, first then second, and its
     * return value becomes the field. A new key should follow the same two-argument form.
     */
    String KEY_01 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_02 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_03 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_04 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_05 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_06 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_07 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_09 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_13 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_15 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_16 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_17 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_19 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_21 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_22 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_23 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_24 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_25 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_26 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_27 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_28 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_29 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_30 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_31 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_32 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_33 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_34 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_35 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_36 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_37 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_39 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_43 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_44 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_45 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_46 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_47 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_48 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_50 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_51 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_52 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_53 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_54 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_55 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_56 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_57 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * New keys go after this one with the next number. A key whose initializer reads another key
     * must be declared after that key, because interface fields are assigned in textual order.
     */
    String KEY_58 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
