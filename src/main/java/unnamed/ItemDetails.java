/*
 * Holds a mutable record for one item. It keeps references to an AdLoadController3, an
 * AdSlotState, an optional AdListener, an Android Context and a nested Tracker, plus text fields,
 * int position and size values and two flags. Callers fill it through setters and read it back
 * through getters, and equals, hashCode and toString also read through those getters rather than
 * the fields. Each accessor declared before the logger key field reads the clock before and after
 * its work and prints the elapsed time only when it passes a fixed threshold; otherwise it just
 * stores or returns the field. The nested Tracker keeps a hit counter with a size, a timestamp and
 * a StringHolder owner, and its state feeds into the item's own equality and hash through the meta
 * field.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * There is no constructor, so every field starts at its Java default (null, 0 or false). No setter
 * validates its argument, so null strings, empty text and negative sizes are stored exactly as
 * given.
 */
public class ItemDetails {
 /**
  * Compared and hashed through getSource, so the AdLoadController3's own equals and hashCode
  * decide whether two items match on this field.
  */
 private AdLoadController3 source;
 private int index;
 private String summary;
 private String label;
 /**
  * getImage may return null. equals treats two nulls as a match, hashCode adds 43 for null, and
  * toString prints "null" through string concatenation.
  */
 @Nullable
 private AdListener image;
 /**
  * Held as a strong reference for as long as this object lives, and it takes part in equals and
  * hashCode like any other field.
  */
 private Context context;
 private AdSlotState parent;
 private String url;
 private int order;
 private String body;
 private boolean visible;
 private String title;
 private int width;
 private boolean enabled;
 private int height;
 /**
  * Tracker hashCode and equals include its live hit count. Each increment through this tracker
  * therefore changes this item's hashCode and can change the result of equals.
  */
 private Tracker meta;

 public void setParent(final AdSlotState parent) {
  // Takes a start time so the elapsed milliseconds around the single assignment can be measured.
  // The same before-and-after pattern wraps every accessor up to the logger key field.
  final long tm = System.currentTimeMillis();
  this.parent = parent;
  final long dif = System.currentTimeMillis() - tm;
  // Prints only when the elapsed time exceeds the fixed constant. Below it, the method does
  // nothing beyond the assignment.
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 /**
  * Returns the tracker reference itself, not a duplicate. Increments made through it are seen by
  * this item and by any item built with copy(), because copy assigns the same reference.
  */
 public Tracker getMeta() {
  final long tm = System.currentTimeMillis();
  final Tracker ret = this.meta;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 /**
  * No range check is made here. Width is compared in equals and folded into hashCode in the same
  * way as height.
  */
 public void setWidth(final int width) {
  final long tm = System.currentTimeMillis();
  this.width = width;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 public boolean isVisible() {
  final long tm = System.currentTimeMillis();
  final boolean ret = this.visible;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 /**
  * In hashCode, visible contributes 79 when true and 97 when false, so flipping this flag changes
  * the hash.
  */
 public void setVisible(final boolean visible) {
  final long tm = System.currentTimeMillis();
  this.visible = visible;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 public AdLoadController3 getSource() {
  final long tm = System.currentTimeMillis();
  final AdLoadController3 ret = this.source;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public int getWidth() {
  final long tm = System.currentTimeMillis();
  final int ret = this.width;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 /**
  * Replacing the source changes both equality and hash, so an item already stored as a key in a
  * hash-based collection should not be given a new source while stored.
  */
 public void setSource(final AdLoadController3 source) {
  final long tm = System.currentTimeMillis();
  this.source = source;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 public void setLabel(final String label) {
  final long tm = System.currentTimeMillis();
  this.label = label;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 /**
  * Hashed like visible: 79 for true and 97 for false.
  */
 public void setEnabled(final boolean enabled) {
  final long tm = System.currentTimeMillis();
  this.enabled = enabled;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 /**
  * Accepts null, matching the nullable field.
  */
 public void setImage(@Nullable final AdListener image) {
  final long tm = System.currentTimeMillis();
  this.image = image;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 public boolean isEnabled() {
  final long tm = System.currentTimeMillis();
  final boolean ret = this.enabled;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public int getHeight() {
  final long tm = System.currentTimeMillis();
  final int ret = this.height;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public int getOrder() {
  final long tm = System.currentTimeMillis();
  final int ret = this.order;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 /**
  * Builds the text by alternating decoder output with the 16 values in field order, from source
  * through meta. Each value goes through its getter, so a non-null source, image, parent or meta
  * contributes its own toString, and a null one appears as "null".
  */
 @Override
 public String toString() {
  final long tm = System.currentTimeMillis();
  final String ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getImage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getParent() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOrder() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBody() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isVisible() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMeta() + StringDecoder.decode(new byte[]{}, new byte[]{});
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 /**
  * Keeps equals symmetric with subclasses. equals asks the other object's canEqual(this), so a
  * subclass that overrides this to require its own type refuses equality with a plain ItemDetails
  * from either side.
  */
 public boolean canEqual(final Object other) {
  final long tm = System.currentTimeMillis();
  final boolean ret = other instanceof ItemDetails;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public Context getContext() {
  final long tm = System.currentTimeMillis();
  final Context ret = this.context;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public void setIndex(final int index) {
  final long tm = System.currentTimeMillis();
  this.index = index;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 public void setUrl(final String url) {
  final long tm = System.currentTimeMillis();
  this.url = url;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 /**
  * The item keeps whatever tracker is set here; passing null leaves meta null, which hashCode
  * treats as 43.
  */
 public void setMeta(final Tracker meta) {
  final long tm = System.currentTimeMillis();
  this.meta = meta;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 public String getSummary() {
  final long tm = System.currentTimeMillis();
  final String ret = this.summary;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public AdSlotState getParent() {
  final long tm = System.currentTimeMillis();
  final AdSlotState ret = this.parent;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public void setBody(final String body) {
  final long tm = System.currentTimeMillis();
  this.body = body;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 /**
  * Callers must handle a null result, since the image listener is optional.
  */
 @Nullable
 public AdListener getImage() {
  final long tm = System.currentTimeMillis();
  final AdListener ret = this.image;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public String getBody() {
  final long tm = System.currentTimeMillis();
  final String ret = this.body;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public String getLabel() {
  final long tm = System.currentTimeMillis();
  final String ret = this.label;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public int getIndex() {
  final long tm = System.currentTimeMillis();
  final int ret = this.index;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public void setContext(final Context context) {
  final long tm = System.currentTimeMillis();
  this.context = context;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 public void setOrder(final int order) {
  final long tm = System.currentTimeMillis();
  this.order = order;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 public void setTitle(final String title) {
  final long tm = System.currentTimeMillis();
  this.title = title;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 // Copies every field except width.
 public ItemDetails copy() {
  // Builds a new instance and assigns each listed field directly, so the copy shares the same
  // source, image, context, parent and meta objects rather than duplicates of them. Strings are
  // immutable in Java, so sharing them needs no care.
  final long tm = System.currentTimeMillis();
  final ItemDetails public_copy = new ItemDetails();
  public_copy.source = this.source;
  public_copy.index = this.index;
  public_copy.summary = this.summary;
  public_copy.label = this.label;
  public_copy.image = this.image;
  public_copy.context = this.context;
  public_copy.parent = this.parent;
  public_copy.url = this.url;
  public_copy.order = this.order;
  public_copy.body = this.body;
  public_copy.visible = this.visible;
  public_copy.title = this.title;
  public_copy.enabled = this.enabled;
  public_copy.height = this.height;
  public_copy.meta = this.meta;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return public_copy;
 }

 public void setHeight(final int height) {
  final long tm = System.currentTimeMillis();
  this.height = height;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 public String getUrl() {
  final long tm = System.currentTimeMillis();
  final String ret = this.url;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public String getTitle() {
  final long tm = System.currentTimeMillis();
  final String ret = this.title;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return ret;
 }

 public void setSummary(final String summary) {
  final long tm = System.currentTimeMillis();
  this.summary = summary;
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
 }

 /**
  * Compares the six primitive fields first (index, order, visible, width, enabled, height), then
  * the ten reference fields. The same 16 fields feed hashCode, so a field added to one must be
  * added to the other to keep equal items hashing alike. The logger key and the auto-strategy
  * fields take no part in either.
  */
 @Override
 public boolean equals(final Object o) {
  final long tm = System.currentTimeMillis();
  // Same reference: equal at once, without reading any field.
  if (o == this) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return true;
  }
  // instanceof is false for null, so a null argument returns false here.
  if (!(o instanceof ItemDetails)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final ItemDetails other = (ItemDetails) o;
  // Lets a subclass on the other side veto the match.
  if (!other.canEqual(this)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  if (this.getIndex() != other.getIndex()) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  if (this.getOrder() != other.getOrder()) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  if (this.isVisible() != other.isVisible()) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  if (this.getWidth() != other.getWidth()) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  if (this.isEnabled() != other.isEnabled()) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  if (this.getHeight() != other.getHeight()) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final Object this$source = this.getSource();
  final Object other$source = other.getSource();
  // Null-safe check used for every reference field: two nulls match, one null does not, and
  // otherwise the field's own equals decides.
  if (this$source == null ? other$source != null : !this$source.equals(other$source)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final Object this$summary = this.getSummary();
  final Object other$summary = other.getSummary();
  if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final Object this$label = this.getLabel();
  final Object other$label = other.getLabel();
  if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final Object this$image = this.getImage();
  final Object other$image = other.getImage();
  if (this$image == null ? other$image != null : !this$image.equals(other$image)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final Object this$context = this.getContext();
  final Object other$context = other.getContext();
  if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final Object this$parent = this.getParent();
  final Object other$parent = other.getParent();
  if (this$parent == null ? other$parent != null : !this$parent.equals(other$parent)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final Object this$url = this.getUrl();
  final Object other$url = other.getUrl();
  if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final Object this$body = this.getBody();
  final Object other$body = other.getBody();
  if (this$body == null ? other$body != null : !this$body.equals(other$body)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final Object this$title = this.getTitle();
  final Object other$title = other.getTitle();
  if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  final Object this$meta = this.getMeta();
  final Object other$meta = other.getMeta();
  if (this$meta == null ? other$meta != null : !this$meta.equals(other$meta)) {
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372510L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return false;
  }
  // Reached only when all 16 fields matched.
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return true;
 }

 /**
  * Folds the same 16 fields as equals into an int, multiplying by 59 at each step. Booleans add 79
  * for true and 97 for false, and a null reference adds 43. With index 2, order 0 and visible
  * false, the steps give 1*59+2 = 61, then 61*59+0 = 3599, then 3599*59+97 = 212438. Int overflow
  * on later steps wraps around, which the hash accepts.
  */
 @Override
 public int hashCode() {
  final long tm = System.currentTimeMillis();
  final int PRIME = 59;
  int result = 1;
  result = result * PRIME + this.getIndex();
  result = result * PRIME + this.getOrder();
  result = result * PRIME + (this.isVisible() ? 79 : 97);
  result = result * PRIME + this.getWidth();
  result = result * PRIME + (this.isEnabled() ? 79 : 97);
  result = result * PRIME + this.getHeight();
  final Object $source = this.getSource();
  result = result * PRIME + ($source == null ? 43 : $source.hashCode());
  final Object $summary = this.getSummary();
  result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
  final Object $label = this.getLabel();
  result = result * PRIME + ($label == null ? 43 : $label.hashCode());
  final Object $image = this.getImage();
  result = result * PRIME + ($image == null ? 43 : $image.hashCode());
  final Object $context = this.getContext();
  result = result * PRIME + ($context == null ? 43 : $context.hashCode());
  final Object $parent = this.getParent();
  result = result * PRIME + ($parent == null ? 43 : $parent.hashCode());
  final Object $url = this.getUrl();
  result = result * PRIME + ($url == null ? 43 : $url.hashCode());
  final Object $body = this.getBody();
  result = result * PRIME + ($body == null ? 43 : $body.hashCode());
  final Object $title = this.getTitle();
  result = result * PRIME + ($title == null ? 43 : $title.hashCode());
  // The tracker hash includes its hit count, so this term changes every time the shared tracker is
  // incremented.
  final Object $meta = this.getMeta();
  result = result * PRIME + ($meta == null ? 43 : $meta.hashCode());
  final long dif = System.currentTimeMillis() - tm;
  if (dif > 1710731372510L)
   System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
  
  return result;
 }

 /** 打日志用的键 */
 private String loggerKey;

 /**
  * Plain setter without the clock check. The key is not part of equals, hashCode or toString.
  */
 public void setLoggerKey(final String loggerKey) {
  this.loggerKey = loggerKey;
 }

 public String getLoggerKey() {
  return this.loggerKey;
 }

 /** 自动策略及其类型 */
 private boolean autoStrategy;
 /**
  * Stored separately from the autoStrategy flag; nothing in this class ties the two together or
  * checks the type value.
  */
 private int autoStrategyType;

 public void setAutoStrategy(final boolean autoStrategy) {
  this.autoStrategy = autoStrategy;
 }

 public boolean isAutoStrategy() {
  return this.autoStrategy;
 }

 public void setAutoStrategyType(final int autoStrategyType) {
  this.autoStrategyType = autoStrategyType;
 }

 public int getAutoStrategyType() {
  return this.autoStrategyType;
 }

 /**
  * Counts hits and carries a size, a timestamp and a StringHolder owner. Equality and hash cover
  * all four values, so both change as the count grows.
  */
 public static class Tracker {
  /**
   * volatile lets a read on any thread see the latest written count. The synchronized increment()
   * serializes the increments that go through it.
   */
  private volatile int hits = 0;
  private StringHolder owner;
  private int size;
  private long timestamp;

  /** 已加载一次 */
  public void incrementLoadedCount() {
   // Unlike increment(), this runs without taking the instance monitor and without the clock
   // check.
   this.hits++;
  }

  public int getHits() {
   final long tm = System.currentTimeMillis();
   final int ret = this.hits;
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return ret;
  }

  /**
   * Folds hits, size, timestamp and owner with the same 59-multiplier scheme as the outer class; a
   * null owner adds 43.
   */
  @Override
  public int hashCode() {
   final long tm = System.currentTimeMillis();
   final int PRIME = 59;
   int result = 1;
   result = result * PRIME + this.getHits();
   result = result * PRIME + this.getSize();
   final long $timestamp = this.getTimestamp();
   // Folds the 64-bit timestamp into 32 bits by XOR-ing its high half into its low half. For
   // timestamp 0x100000002, t>>>32 is 1, 1 ^ t is 0x100000003, and the int cast keeps the low 32
   // bits, giving 3.
   result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
   final Object $owner = this.getOwner();
   result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return result;
  }

  public StringHolder getOwner() {
   final long tm = System.currentTimeMillis();
   final StringHolder ret = this.owner;
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return ret;
  }

  public long getTimestamp() {
   final long tm = System.currentTimeMillis();
   final long ret = this.timestamp;
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return ret;
  }

  @Override
  public boolean equals(final Object o) {
   final long tm = System.currentTimeMillis();
   if (o == this) {
    final long dif = System.currentTimeMillis() - tm;
    if (dif > 1710731372509L)
     System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    return true;
   }
   if (!(o instanceof Tracker)) {
    final long dif = System.currentTimeMillis() - tm;
    if (dif > 1710731372509L)
     System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    return false;
   }
   final Tracker other = (Tracker) o;
   // Asks the other tracker's canEqual(this), so a subclass can refuse a match from either side.
   if (!other.canEqual(this)) {
    final long dif = System.currentTimeMillis() - tm;
    if (dif > 1710731372509L)
     System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    return false;
   }
   // Because hits is compared, two trackers that match now stop matching after either one is
   // incremented.
   if (this.getHits() != other.getHits()) {
    final long dif = System.currentTimeMillis() - tm;
    if (dif > 1710731372509L)
     System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    return false;
   }
   if (this.getSize() != other.getSize()) {
    final long dif = System.currentTimeMillis() - tm;
    if (dif > 1710731372509L)
     System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    return false;
   }
   if (this.getTimestamp() != other.getTimestamp()) {
    final long dif = System.currentTimeMillis() - tm;
    if (dif > 1710731372509L)
     System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    return false;
   }
   final Object this$owner = this.getOwner();
   final Object other$owner = other.getOwner();
   if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
    final long dif = System.currentTimeMillis() - tm;
    if (dif > 1710731372509L)
     System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    return false;
   }
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return true;
  }

  public int getSize() {
   final long tm = System.currentTimeMillis();
   final int ret = this.size;
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return ret;
  }

  /**
   * Private to Tracker and its enclosing class.
   */
  private void setHits(final int hits) {
   final long tm = System.currentTimeMillis();
   this.hits = hits;
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
  }

  /**
   * Returns true for any Tracker, including subclasses, unless a subclass overrides it.
   */
  public boolean canEqual(final Object other) {
   final long tm = System.currentTimeMillis();
   final boolean ret = other instanceof Tracker;
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return ret;
  }

  public void setTimestamp(final long timestamp) {
   final long tm = System.currentTimeMillis();
   this.timestamp = timestamp;
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
  }

  public void setSize(final int size) {
   final long tm = System.currentTimeMillis();
   this.size = size;
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
  }

  /**
   * Holds this tracker's monitor for the read and write of the counter, so two calls here on the
   * same instance cannot interleave.
   */
  public synchronized void increment() {
   final long tm = System.currentTimeMillis();
   ++this.hits;
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
  }

  @Override
  public String toString() {
   final long tm = System.currentTimeMillis();
   final String ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHits() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
   return ret;
  }

  /**
   * The owner is compared in equals and folded into hashCode, so replacing it changes both.
   */
  public void setOwner(final StringHolder owner) {
   final long tm = System.currentTimeMillis();
   this.owner = owner;
   final long dif = System.currentTimeMillis() - tm;
   if (dif > 1710731372509L)
    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
   
  }
 }
}
