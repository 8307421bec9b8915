/*
 * Mutable holder pairing an integer code with a text label, filled either by setters or by the
 * two-argument constructor.
 */
package unnamed;

public class CodeLabel {
    private int code;
    private String label;

    public CodeLabel() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Both fields go into the text, and a null label appears as the text null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + label + '\'' +
                '}';
    }

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }


}
