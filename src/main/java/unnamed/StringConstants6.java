/*
 * Holds one decoded label constant inside Labels, computed once when Labels is initialized.
 */
package unnamed;

public interface StringConstants6 {

    interface Labels {
        String text = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
