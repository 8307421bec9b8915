/*
 * Holds a mutable pair made of an int index and a value of any type. Both fields are public, so
 * the getters, the setters and direct field access all read and write the same state.
 */
package unnamed;

public class ValueHolder<T> {

    /**
     * Returns the field as it is at the moment of the call, with the same timing check as the
     * other accessors.
     */
    public int getIndex() {
        long beginTimed =
                System.currentTimeMillis();
        int i =
                this.index;
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372967L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Leaves index at 0 and value null.
     */
    public ValueHolder() {
    }

    /**
     * Public and never range-checked, so negative or out-of-range indices are stored exactly as
     * given.
     */
    public int index;

    public T value;

    public T getValue() {
        long beginTimed =
                System.currentTimeMillis();
        T t =
                this.value;
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372967L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Replaces the value; passing null is stored like any other value.
     */
    public void setValue(T value) {
        long beginTimed =
                System.currentTimeMillis();
        this.value = value;
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372967L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int index) {
        long beginTimed =
                System.currentTimeMillis();
        this.index = index;
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372967L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates with a null value, so only the index is set.
     */
    public ValueHolder(int index) {
        this(index, null);
    }

    public ValueHolder(int index, T value) {
        this.index = index;
        this.value = value;
    }

}
