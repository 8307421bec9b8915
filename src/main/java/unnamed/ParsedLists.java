package unnamed;

import java.util.List;

/**
 * White, black and source lists parsed from the server config.
 */
public class ParsedLists {
    public List<String> whiteList;
    public List<String> blackList;
    public List<String> sourceList;
}
