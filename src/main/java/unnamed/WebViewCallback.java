package unnamed;

/**
 * The owner of a web view that a WebViewHolder keeps a weak reference to.
 */
public interface WebViewCallback {
}
