/*
 * Holds a book's structure as plain mutable objects: a BookIndex owns two lists of Chapter
 * (chapters and appendices), each Chapter owns a list of Section, and each Section owns a list of
 * Metrics plus a list of title strings. Every getter and setter reads or writes one field
 * directly, so list and string references are shared with the caller rather than copied. equals
 * and hashCode go field by field, and list equality and hashing call each element's own methods,
 * so comparing two BookIndex objects walks down through chapters, sections and metrics. Each
 * method also reads the clock before and after its one real step and prints a line only when the
 * elapsed time exceeds a fixed threshold constant. Objects are built with setters in any order,
 * and unset fields stay null or zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The Book Index Class
 */
public class BookIndex {
	
	/**
	 * Public level bounds, 2 and 5; Section.setLevel stores any int without comparing it against
	 * them.
	 */
	public static final int LEVEL_MIN = 2;
	public static final int LEVEL_MAX = 5;
	
	/**
	 * Main body chapters; this stays null until setChapters is called, and equals, hashCode and
	 * toString all accept null here.
	 */
	private ArrayList<Chapter> chapters;
	/**
	 * Appendix chapters use the same Chapter type as the main chapters, and equals compares them
	 * separately from the main chapters.
	 */
	private ArrayList<Chapter> appendices;

	/**
	 * @return the appendices
	 */
	public ArrayList<Chapter> getAppendices() {
		// Every method here follows this pattern: read the clock, do the one real step, read the
		// clock again, and print the elapsed milliseconds plus a decoded suffix only when that
		// difference exceeds the long threshold constant. The result is captured between the two
		// clock reads, so the timing only wraps the step and does not change what is returned.
		long startTime = System.currentTimeMillis();
		// Returns the stored list itself, not a copy, so a caller that adds or removes appendices
		// changes this index directly.
		ArrayList<Chapter> result = this.appendices;
		long endTime = System.currentTimeMillis();
		// When the threshold is not exceeded, the method goes straight to the return with no
		// output.
		if (endTime - startTime > 1710731372338L) {
			System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * @return the chapters
	 */
	public ArrayList<Chapter> getChapters() {
		// Uses the same timing wrapper as getAppendices; the chapters reference is handed out
		// unchanged and may be null.
		long startTime = System.currentTimeMillis();
		ArrayList<Chapter> result = this.chapters;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710731372338L) {
			System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Compares identity, then type, then the canEqual handshake, then chapters and then
	 * appendices, and returns false at the first mismatch. Each exit path repeats the timing
	 * check, so every return can print.
	 */
	@SuppressWarnings("all")
	@Override
	public boolean equals(final Object o) {

		long startTime = System.currentTimeMillis();

		// The same object returns true before any list is compared, so a BookIndex equals itself
		// even when both lists are null.
		if (o == this) {

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}

			return true;
		}
		// Rejects null and any object that is not a BookIndex, because instanceof is false for
		// null.
		if (!(o instanceof BookIndex)) {

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}

		final BookIndex other = (BookIndex) o;

		// Asks the other object whether it accepts this one. A subclass that overrides canEqual to
		// require its own type can then refuse a plain BookIndex, which keeps equals symmetric in
		// both directions.
		if (!other.canEqual(this)) {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}

		// Fields are read through getters rather than directly, so a subclass that overrides a
		// getter changes what is compared.
		final ArrayList<Chapter> this$chapters = this.getChapters();

		final ArrayList<Chapter> other$chapters = other.getChapters();

		// The check is null-safe: two null lists match, and one null with one non-null does not.
		// Otherwise ArrayList.equals checks the size and then each Chapter pair in order through
		// Chapter.equals, so the same chapters in a different order are unequal.
		if (this$chapters == null ? other$chapters != null : !this$chapters.equals(other$chapters)) {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}

		final ArrayList<Chapter> this$appendices = this.getAppendices();

		final ArrayList<Chapter> other$appendices = other.getAppendices();

		// Appendices follow the same null-safe, order-sensitive rule as chapters, and this check
		// is reached only when the chapters already matched.
		if (this$appendices == null ? other$appendices != null : !this$appendices.equals(other$appendices)) {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}

		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710731372338L) {
			System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Combines the same two fields that equals compares, so equal indexes give equal hashes. Start
	 * at 1, then for each field multiply by 59 and add its hash, using 43 for null. With both
	 * lists null: 1*59+43 = 102, then 102*59+43 = 6061. The lists are shared and mutable, so
	 * changing them after storing this object in a hash-based collection changes its hash.
	 */
	@SuppressWarnings("all")
	@Override
	public int hashCode() {

		long startTime = System.currentTimeMillis();
		final int PRIME = 59;
		int result = 1;
		final ArrayList<Chapter> $chapters = this.getChapters();

		result = result * PRIME + ($chapters == null ? 43 : $chapters.hashCode());

		final ArrayList<Chapter> $appendices = this.getAppendices();

		result = result * PRIME + ($appendices == null ? 43 : $appendices.hashCode());

		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710731372339L) {
			System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * equals calls this on the other object. It returns true for any BookIndex, including
	 * subclasses that do not override it, and false for null.
	 */
	public boolean canEqual(final Object other) {

		long startTime = System.currentTimeMillis();

		final boolean result = other instanceof BookIndex;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710731372338L) {
			System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * @param appendices the appendices to set
	 */
	public void setAppendices(ArrayList<Chapter> appendices) {
		// Stores the caller's list reference without copying it, so later changes through that
		// reference show up here. Null is accepted.
		long startTime = System.currentTimeMillis();
		this.appendices = appendices;

		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710731372338L) {
			System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * @param chapters the chapters to set
	 */
	public void setChapters(ArrayList<Chapter> chapters) {

		// Like setAppendices, this stores the reference as given, null included.
		long startTime = System.currentTimeMillis();
		this.chapters = chapters;

		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710731372338L) {
			System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Builds the text from decoded fragments placed around chapters and then appendices. A null
	 * list appears as the word null through string concatenation. A non-null list renders through
	 * each Chapter's toString, so the output grows with the whole tree.
	 */
	@SuppressWarnings("all")
	@Override
	public String toString() {

		long startTime = System.currentTimeMillis();
		String result = StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getChapters()
				+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getAppendices()
				+ StringEncoder.decode(new byte[]{}, new byte[]{});

		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710731372339L) {
			System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Holds four numeric measurements (width, height, ratio, depth) and compares them as values.
	 * The class is not final, and its equals uses the canEqual handshake so a subclass can refuse
	 * equality with a base instance.
	 */
	public static class Metrics {

		private int width;
		private int height;
		/**
		 * Stored as a separate double; nothing in this class computes it from width or height.
		 */
		private double ratio;
		private int depth;

		/**
		 * @return the width
		 */
		public int getWidth() {
			// Reads the field inside the shared timing check; each numeric field is 0 until its
			// setter runs.
			long startTime = System.currentTimeMillis();
			int _result_ = this.width;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @return the height
		 */
		public int getHeight() {
			long startTime = System.currentTimeMillis();
			int _result_ = this.height;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @param width the width to set
		 */
		public void setWidth(int width) {
			// Any int, including a negative one, is stored as given.
			long startTime = System.currentTimeMillis();
			this.width = width;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Checks identity, type and canEqual, then height, width, ratio and depth, and returns
		 * false at the first differing field. This compare order differs from the declaration
		 * order but does not change the outcome.
		 */
		@SuppressWarnings("all")
		@Override
		public boolean equals(final Object o) {

			long startTime = System.currentTimeMillis();
			if (o == this) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			if (!(o instanceof Metrics)) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}

			final Metrics other = (Metrics) o;
			// This is the same canEqual handshake as in BookIndex.equals, letting a subclass
			// refuse equality with a plain Metrics.
			if (!other.canEqual(this)) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}

			int thisHeight = this.getHeight();
			int otherHeight = other.getHeight();
			if (thisHeight != otherHeight) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			int thisWidth = this.getWidth();
			int otherWidth = other.getWidth();
			if (thisWidth != otherWidth) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			// Double.compare is used instead of != so that two NaN ratios count as equal and 0.0
			// and -0.0 count as different. That matches the bit-based hashing in hashCode.
			int ratioComparison = Double.compare(this.getRatio(), other.getRatio());
			if (ratioComparison != 0) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			int thisDepth = this.getDepth();
			int otherDepth = other.getDepth();
			if (thisDepth != otherDepth) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		/**
		 * Mixes height, width, ratio and depth in the same order as equals, multiplying by 59 at
		 * each step. With every field zero: 1*59 = 59, 59*59 = 3481, 3481*59 = 205379, 205379*59 =
		 * 12117361. Larger values overflow int silently, which only changes the hash value.
		 */
		@SuppressWarnings("all")
		@Override
		public int hashCode() {

			long startTime = System.currentTimeMillis();
			final int PRIME = 59;
			int _result_ = 1;
			_result_ = _result_ * PRIME + this.getHeight();
			_result_ = _result_ * PRIME + this.getWidth();
			// doubleToLongBits gives the raw 64-bit pattern and maps every NaN to one value, so
			// the hash agrees with Double.compare in equals.
			final long $ratio = Double.doubleToLongBits(this.getRatio());

			// Because >>> binds tighter than ^, the high 32 bits are XORed onto the low 32 bits,
			// and the cast then keeps the low half. For a ratio of 0.0 the bits are 0, so this
			// step adds 0.
			_result_ = _result_ * PRIME + (int) ($ratio >>> 32 ^ $ratio);
			_result_ = _result_ * PRIME + this.getDepth();
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * Accepts any Metrics instance; a subclass that overrides it can reject comparison with
		 * base instances.
		 */
		public boolean canEqual(final Object other) {

			long startTime = System.currentTimeMillis();
			boolean _result_ = other instanceof Metrics;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @return the ratio
		 */
		public double getRatio() {
			// Returns the stored double unchanged; it is 0.0 until setRatio is called.
			long startTime = System.currentTimeMillis();
			double _result_ = this.ratio;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @param height the height to set
		 */
		public void setHeight(int height) {
			long startTime = System.currentTimeMillis();
			this.height = height;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * @param ratio the ratio to set
		 */
		public void setRatio(double ratio) {
			// NaN and infinities are stored as given, and equals treats two NaN ratios as equal.
			long startTime = System.currentTimeMillis();
			this.ratio = ratio;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * @param depth the depth to set
		 */
		public void setDepth(int depth) {
			long startTime = System.currentTimeMillis();
			this.depth = depth;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * @return the depth
		 */
		public int getDepth() {
			long startTime = System.currentTimeMillis();
			int _result_ = this.depth;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * Renders height, width, ratio and depth in that order, each after a decoded fragment. A
		 * double prints in Java's default form, for example 1.5 or NaN.
		 */
		@Override
		public String toString() {

			long startTime = System.currentTimeMillis();
			String _result_ = StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getHeight()
					+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getWidth()
					+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getRatio()
					+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getDepth()
					+ StringEncoder.decode(new byte[]{}, new byte[]{});

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}
		
	}

	/**
	 * Represents one entry within a Chapter: three integer attributes, a list of Metrics and a
	 * list of titles. Because it is final it has no canEqual, and its equals relies on instanceof
	 * alone.
	 */
	public static final  class Section {

		private int level;
		private int count;
		private int rank;
		/**
		 * This field is declared as ArrayList while titles is the List interface, so setMetrics
		 * needs an ArrayList but setTitles accepts any List implementation.
		 */
		private ArrayList<Metrics> metrics;
		private List<String> titles;

		/**
		 * @return the titles
		 */
		public List<String> getTitles() {
			// Returns the stored list reference, so edits through it change this section's
			// equality and hash.
			long startTime = System.currentTimeMillis();
			List<String> _result_ = this.titles;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @param titles the titles to set
		 */
		public void setTitles(List<String> titles) {
			long startTime = System.currentTimeMillis();

			this.titles = titles;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Compares identity, then type, then level, count, rank, metrics and titles, and returns
		 * false at the first difference. Metrics lists compare element by element through
		 * Metrics.equals and titles through String.equals, so list order matters for both.
		 */
		@SuppressWarnings("all")
		@Override
		public boolean equals(final Object o) {

			long startTime = System.currentTimeMillis();

			if (o == this) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372337L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return true;
			}
			// No canEqual step follows because Section is final, so any object that passes
			// instanceof is exactly a Section.
			if (!(o instanceof Section)) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372337L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}

			final Section other = (Section) o;

			// The integer fields are checked before the lists, so a mismatch in level, count or
			// rank returns without walking either list.
			int thisLevel = this.getLevel();

			int otherLevel = other.getLevel();

			if (thisLevel != otherLevel) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372337L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			int thisCount = this.getCount();

			int otherCount = other.getCount();

			if (thisCount != otherCount) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372337L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			int thisRank = this.getRank();

			int otherRank = other.getRank();

			if (thisRank != otherRank) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372337L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}

			// Two null metrics lists match, but a null list and an empty list do not, because the
			// null side only matches null.
			final ArrayList<Metrics> this$metrics = this.getMetrics();

			final ArrayList<Metrics> other$metrics = other.getMetrics();

			if (this$metrics == null ? other$metrics != null : !this$metrics.equals(other$metrics)) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372337L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}

			// titles may be any List implementation. List.equals compares elements in order
			// whatever the concrete class, so an ArrayList and a LinkedList holding the same
			// strings are equal.
			final List<String> this$titles = this.getTitles();

			final List<String> other$titles = other.getTitles();

			if (this$titles == null ? other$titles != null : !this$titles.equals(other$titles)) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372337L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}

			return true;
		}

		/**
		 * Folds level, count, rank, metrics and titles in equals order, with multiplier 59 and 43
		 * for a null list. Example: level 2, count 0, rank 0 and both lists null give 61, 3599,
		 * 212341, 12528162, then 739161601.
		 */
		@SuppressWarnings("all")
		@Override
		public int hashCode() {

			long startTime = System.currentTimeMillis();

			final int PRIME = 59;
			int result = 1;

			result = result * PRIME + this.getLevel();

			result = result * PRIME + this.getCount();

			result = result * PRIME + this.getRank();
			final ArrayList<Metrics> $metrics = this.getMetrics();

			result = result * PRIME + ($metrics == null ? 43 : $metrics.hashCode());

			final List<String> $titles = this.getTitles();

			result = result * PRIME + ($titles == null ? 43 : $titles.hashCode());
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}

			return result;
		}

		/**
		 * @return the level
		 */
		public int getLevel() {
			// Reads the field inside the timing check; the level is 0 until setLevel runs.
			long startTime = System.currentTimeMillis();
			int _result_ = this.level;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @return the rank
		 */
		public int getRank() {
			long startTime = System.currentTimeMillis();
			int _result_ = this.rank;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @param level the level to set
		 */
		public void setLevel(int level) {
			long startTime = System.currentTimeMillis();
			this.level = level;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}



		/**
		 * @param count the count to set
		 */
		public void setCount(int count) {
			// The count is stored on its own; nothing here keeps it in step with the sizes of
			// titles or metrics.
			long startTime = System.currentTimeMillis();
			this.count = count;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		


		/**
		 * @return the metrics
		 */
		public ArrayList<Metrics> getMetrics() {
			long startTime = System.currentTimeMillis();
			ArrayList<Metrics> _result_ = this.metrics;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @param metrics the metrics to set
		 */
		public void setMetrics(ArrayList<Metrics> metrics) {
			// Keeps the caller's ArrayList reference, so adding Metrics to it afterwards changes
			// this section's equality and hash.
			long startTime = System.currentTimeMillis();
			this.metrics = metrics;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * @param rank the rank to set
		 */
		public void setRank(int rank) {

			long startTime = System.currentTimeMillis();
			this.rank = rank;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * @return the count
		 */
		public int getCount() {
			long startTime = System.currentTimeMillis();
			int _result_ = this.count;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		@SuppressWarnings("all")
		@Override
		public String toString() {

			long startTime = System.currentTimeMillis();

			// Lists level, count, rank, metrics and titles in field order between decoded
			// fragments; the metrics list expands through Metrics.toString.
			String _result_ = StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
					+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
					+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getRank()
					+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getMetrics()
					+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getTitles()
					+ StringEncoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		
	}

	/**
	 * Represents a numbered chapter with a heading, a summary that may be null and its sections;
	 * BookIndex uses this type for both chapters and appendices. It is final like Section, so its
	 * equals relies on instanceof without canEqual.
	 */
	public static final class Chapter {
		private int index;
		private String heading;
		/**
		 * Each Section here may carry its own metrics and titles lists, so comparing or hashing a
		 * Chapter walks that whole subtree.
		 */
		private ArrayList<Section> sections;
		private String summary;

		/**
		 * @return the heading
		 */
		public String getHeading() {

			long startTime = System.currentTimeMillis();

			String _result_ = this.heading;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @return the index
		 */
		public int getIndex() {
			long startTime = System.currentTimeMillis();
			int _result_ = this.index;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @param heading the heading to set
		 */
		public void setHeading(String heading) {
			long startTime = System.currentTimeMillis();
			this.heading = heading;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Checks index first, then sections, heading and summary, and returns false at the first
		 * mismatch. Sections are compared ahead of heading, unlike the declaration order, but the
		 * result is the same.
		 */
		@SuppressWarnings("all")
		@Override
		public boolean equals(final Object o) {

			long startTime = System.currentTimeMillis();

			if (o == this) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372337L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return true;
			}
			if (!(o instanceof Chapter)) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}

			final Chapter other = (Chapter) o;

			int thisIndex = this.getIndex();

			int otherIndex = other.getIndex();

			if (thisIndex != otherIndex) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}

			final ArrayList<Section> this$sections = this.getSections();

			final ArrayList<Section> other$sections = other.getSections();

			// This check is null-safe like the other list checks; a non-null list compares each
			// Section pair in order through Section.equals.
			if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}

			// Heading and summary use String.equals, so matching is exact and case-sensitive, and
			// two null headings count as equal.
			final String this$heading = this.getHeading();

			final String other$heading = other.getHeading();

			if (this$heading == null ? other$heading != null : !this$heading.equals(other$heading)) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}

			final String this$summary = this.getSummary();

			final String other$summary = other.getSummary();

			if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710731372338L) {
					System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}

			return true;
		}

		/**
		 * Mixes index, sections, heading and summary in the same order as equals. With index 1 and
		 * everything else null: 1*59+1 = 60, 60*59+43 = 3583, 3583*59+43 = 211440, 211440*59+43 =
		 * 12475003.
		 */
		@SuppressWarnings("all")
		@Override
		public int hashCode() {

			long startTime = System.currentTimeMillis();
			final int PRIME = 59;
			int result = 1;

			result = result * PRIME + this.getIndex();

			final ArrayList<Section> $sections = this.getSections();

			result = result * PRIME + ($sections == null ? 43 : $sections.hashCode());

			final String $heading = this.getHeading();

			result = result * PRIME + ($heading == null ? 43 : $heading.hashCode());

			final String $summary = this.getSummary();

			result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}

			return result;
		}

		/**
		 * @return the sections
		 */
		public ArrayList<Section> getSections() {
			// Hands out the stored list itself, which is null until setSections is called.
			long startTime = System.currentTimeMillis();
			ArrayList<Section> _result_ = this.sections;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * @param sections the sections to set
		 */
		public void setSections(ArrayList<Section> sections) {

			long startTime = System.currentTimeMillis();
			this.sections = sections;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * @param index the index to set
		 */
		public void setIndex(int index) {
			long startTime = System.currentTimeMillis();

			this.index = index;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * @param summary the summary to set
		 */
		public void setSummary(String summary) {
			// The summary may be null; equals, hashCode and toString each handle null for it.
			long startTime = System.currentTimeMillis();
			this.summary = summary;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * @return the summary
		 */
		public String getSummary() {
			long startTime = System.currentTimeMillis();
			String _result_ = this.summary;

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372337L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}

		/**
		 * Unlike equals and hashCode, the text puts sections first, then heading, index and
		 * summary, and null fields print as the word null.
		 */
		@SuppressWarnings("all")
		@Override
		public String toString() {

			long startTime = System.currentTimeMillis();
			String _result_ = StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getSections()
					+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getHeading()
					+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getIndex()
					+ StringEncoder.decode(new byte[]{}, new byte[]{}) + this.getSummary()
					+ StringEncoder.decode(new byte[]{}, new byte[]{});

			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1710731372338L) {
				System.out.println(endTime - startTime + StringEncoder.decode(new byte[]{}, new byte[]{}));
			}
			return _result_;
		}


		
	}

	

}
