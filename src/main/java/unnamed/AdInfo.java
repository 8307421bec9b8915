/*
 * Holds six nullable string fields for one ad (id, description, image, click and icon links,
 * title) behind plain getters and setters, and builds value equality, a hash code and a text form
 * from them. Every method times its own body with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed threshold. equals and hashCode read the fields
 * through the getters in the same order (adId, clickUrl, imageUrl, iconUrl, description, title),
 * so two equal objects always produce equal hashes. canEqual keeps equals symmetric when a
 * subclass narrows what it will compare against.
 */
package unnamed;

/**
 * Instances are mutable and unsynchronized, so changing a field after putting an instance into a
 * hashed collection changes its hash and the collection can no longer find it.
 */
public class AdInfo {
    private String adId;
    private String description;
    private String imageUrl;
    private String clickUrl;
    private String iconUrl;
    private String title;

    /**
     * Stores the value exactly as given, null included, with no trimming or validation; the other
     * setters behave the same way.
     */
    public void setAdId(String adId) {
        // The elapsed time of the assignment is compared with a fixed threshold and printed with a
        // decoded suffix only above it; the same measure-compare-print block wraps every method in
        // this class.
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setImageUrl(String imageUrl) {
        long startTime = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String result = iconUrl;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String result = imageUrl;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // The same reference is equal to itself without reading any field, so this path is the
        // cheapest.
        if (o == this) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1710731372548L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false rather than throwing.
        if (!(o instanceof AdInfo)) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1710731372548L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdInfo other = (AdInfo) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to reject plain AdInfo makes the comparison false from both sides.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1710731372548L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$adId = this.getAdId();
        Object other$adId = other.getAdId();
        // A null-safe comparison: two nulls match, a null against a non-null does not, and
        // otherwise String.equals decides, so "a" versus "a" passes and null versus "a" returns
        // false here.
        if (this$adId == null ? other$adId != null : !this$adId.equals(other$adId)) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1710731372548L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$clickUrl = this.getClickUrl();
        Object other$clickUrl = other.getClickUrl();
        if (this$clickUrl == null ? other$clickUrl != null : !this$clickUrl.equals(other$clickUrl)) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1710731372548L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$imageUrl = this.getImageUrl();
        Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1710731372548L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$iconUrl = this.getIconUrl();
        Object other$iconUrl = other.getIconUrl();
        if (this$iconUrl == null ? other$iconUrl != null : !this$iconUrl.equals(other$iconUrl)) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1710731372548L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$description = this.getDescription();
        Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1710731372548L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1710731372548L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // All six fields matched, so the objects are equal even if they are different instances.
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int PRIME = 59;
        int result = 1;
        Object $adId = this.getAdId();
        // The fold order must match the field order in equals only for readability, but changing
        // the order or the constants changes every hash value produced.
        result = result * PRIME + ($adId == null ? 43 : $adId.hashCode());
        Object $clickUrl = this.getClickUrl();
        result = result * PRIME + ($clickUrl == null ? 43 : $clickUrl.hashCode());
        Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        Object $iconUrl = this.getIconUrl();
        result = result * PRIME + ($iconUrl == null ? 43 : $iconUrl.hashCode());
        Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setClickUrl(String clickUrl) {
        long startTime = System.currentTimeMillis();
        this.clickUrl = clickUrl;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any AdInfo, subclasses included; a subclass that adds fields to equality has to
     * override this together with equals and hashCode.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof AdInfo;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        String result = clickUrl;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String result = adId;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIconUrl(String iconUrl) {
        long startTime = System.currentTimeMillis();
        this.iconUrl = iconUrl;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = description;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getClickUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getImageUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIconUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372548L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
