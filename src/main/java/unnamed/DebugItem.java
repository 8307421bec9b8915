/*
 * Stores an integer code and a text label behind getters and setters, and renders both through
 * toString. Each accessor reads the system clock before and after its single field access. It
 * prints the elapsed milliseconds with a message only when that span exceeds a fixed constant;
 * otherwise the timing has no visible effect.
 */
package unnamed;

public class DebugItem {
    private int code;
    private String label;

    /**
     * Leaves code at 0 and label null until the setters are called.
     */
    public DebugItem() {
    }

    public DebugItem(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public void setCode(int code) {
        // The start and end readings bracket only the assignment, so the measured duration covers
        // nothing but that one write.
        long start = System.currentTimeMillis();
        this.code = code;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (end - start > 1710731372566L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = label;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (end - start > 1710731372566L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCode() {
        long start = System.currentTimeMillis();
        int result = code;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (end - start > 1710731372566L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (end - start > 1710731372566L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Joins decoded text, the code, more decoded text and the label, then closes with a single
        // quote and a closing brace; a null label appears as the text null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + '\'' + '}';
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (end - start > 1710731372566L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
