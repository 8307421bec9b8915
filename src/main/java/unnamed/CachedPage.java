package unnamed;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class CachedPage {

    private long expiry;
    private long loadedAt;
    private int size;
    private int version;
    private String key;
    private RequestConfig slot;
    private volatile boolean running;
    private boolean dirty;
    private boolean ready;
    private int capacity;
    private long lastLoadTime;
    private int count;

}
