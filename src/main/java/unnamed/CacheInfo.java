package unnamed;

/**
 * The app account's cached info as the account server answers it (parsed by fastjson, kept in MMKV).
 */
public class CacheInfo {
}
