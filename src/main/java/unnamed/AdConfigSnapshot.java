/*
 * Holds one ad placement's values (platform, placement id, eCPM, app source and creation time) as
 * a mutable bean that callers fill through setters. Equality and hashing use all five fields: the
 * double is compared with Double.compare, the long is compared exactly, and the three strings are
 * compared null-safely, so snapshots with the same values are interchangeable as map keys or set
 * entries. Each accessor also takes a timestamp before and after its work; this can at most print
 * a line and never changes the value returned or stored. Because every field stays writable,
 * calling a setter on a snapshot already held in a hash-based collection changes its hash, and it
 * can then no longer be found there.
 */
package unnamed;

public class AdConfigSnapshot {

    private String platform;
    private String placementId;
    /**
     * Compared with Double.compare and hashed through doubleToLongBits, so NaN equals NaN while
     * 0.0 and -0.0 count as different values, and equals and hashCode stay consistent with each
     * other.
     */
    private double ecpm;
    private String appSource;
    /**
     * Compared exactly in equals and folded into hashCode by xoring its upper 32 bits onto its
     * lower 32 bits.
     */
    private long createTime;

    /**
     * Leaves the three strings null and the two numbers zero until the setters run.
     */
    public AdConfigSnapshot() {
    }

    public String getPlatform() {
        long startTime = System.currentTimeMillis();
        String value = platform;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getEcpm() {
        long startTime = System.currentTimeMillis();
        double value = ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setEcpm(double ecpm) {
        long startTime = System.currentTimeMillis();
        this.ecpm = ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks identity, then type, then canEqual, then the two primitives, then the three strings,
     * and returns false at the first mismatch, so the cheap checks run before any string
     * comparison.
     */
    @Override
    public boolean equals(final Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof AdConfigSnapshot)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdConfigSnapshot other = (AdConfigSnapshot) o;
        // Calling canEqual on the other object lets a subclass that overrides canEqual refuse to
        // equal a plain snapshot, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getEcpm(), other.getEcpm()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCreateTime() != other.getCreateTime()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object p$platform = this.getPlatform();
        final Object p$platform2 = other.getPlatform();
        // Two nulls count as equal, and a null against a non-null counts as different; the same
        // rule holds for placementId and appSource below.
        if (p$platform == null) {
            if (p$platform2 != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!p$platform.equals(p$platform2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object p$placementId = this.getPlacementId();
        final Object p$placementId2 = other.getPlacementId();
        if (p$placementId == null) {
            if (p$placementId2 != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!p$placementId.equals(p$placementId2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object p$appSource = this.getAppSource();
        final Object p$appSource2 = other.getAppSource();
        if (p$appSource == null) {
            if (p$appSource2 != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!p$appSource.equals(p$appSource2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts at 1 and, for each field in the same order that equals checks them, multiplies by 59
     * and adds that field's hash, so any two snapshots that are equal produce the same hash.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int result = 1;
        final long $ecpm = Double.doubleToLongBits(this.getEcpm());
        // Folds the 64-bit pattern into an int by xoring the high half onto the low half; for
        // example, bits 0x0000000100000002 give 1 ^ 2 = 3.
        result = result * 59 + (int) ($ecpm >>> 32 ^ $ecpm);
        final long $createTime = this.getCreateTime();
        result = result * 59 + (int) ($createTime >>> 32 ^ $createTime);
        final Object $platform = this.getPlatform();
        // A null string adds the constant 43 instead of calling hashCode, so null fields cannot
        // throw; a fresh snapshot (all zeros and nulls) works out as 1, 59, 3481, 205422, 12119941
        // and finally 715076562.
        result = result * 59 + (($platform == null) ? 43 : $platform.hashCode());
        final Object $placementId = this.getPlacementId();
        result = result * 59 + (($placementId == null) ? 43 : $placementId.hashCode());
        final Object $appSource = this.getAppSource();
        result = result * 59 + (($appSource == null) ? 43 : $appSource.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCreateTime(long createTime) {
        long startTime = System.currentTimeMillis();
        this.createTime = createTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any AdConfigSnapshot, including subclasses; equals calls this on the other object,
     * not on itself.
     */
    public boolean canEqual(final Object other) {
        long startTime = System.currentTimeMillis();
        boolean value = other instanceof AdConfigSnapshot;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String value = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getCreateTime() {
        long startTime = System.currentTimeMillis();
        long value = createTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAppSource(String appSource) {
        long startTime = System.currentTimeMillis();
        this.appSource = appSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlatform(String platform) {
        long startTime = System.currentTimeMillis();
        this.platform = platform;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppSource() {
        long startTime = System.currentTimeMillis();
        String value = appSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Joins the fields in the order platform, placementId, ecpm, appSource, createTime, with
        // text pieces from StringDecoder.decode around them; a null string field appears as the
        // text null.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPlacementId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppSource()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCreateTime() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
