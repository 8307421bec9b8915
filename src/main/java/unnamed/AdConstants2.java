/*
 * Holds three configuration key strings, each produced once by StringDecoder when the interface is
 * initialized.
 */
package unnamed;

/**
 * 广告相关字符串常量
 */
public interface AdConstants2 {
    String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
