/*
 * A mutable record holds a mode code, an enabled flag, owner, label, title, priority, an optional
 * threshold, a map of named scores and a PositionConfigCallback. Records are usually made through
 * the nested Builder, which gathers values in its own fields and copies them onto a fresh record
 * through the static setters. The mode constants feed isSingleMode, hasScores and hasNoScores,
 * which only give true answers in mode 1. Every method reads System.currentTimeMillis before and
 * after its work and prints only when the difference passes a fixed constant. Either way it
 * returns the same value, so callers always see the plain getter or setter result.
 */
package unnamed;

import java.util.Map;

public class ScoreRecord {

	/**
	 * The four mode codes run from 0 to 3; only MODE_SINGLE is tested by instance methods, and no
	 * setter or builder method rejects values outside this range.
	 */
	public static final int MODE_MULTI = 2;
	public static final int MODE_SINGLE = 1;
	public static final int MODE_NONE = 0;
	public static final int MODE_ALL = 3;

	/**
	 * Starts at 0, so a record whose mode is never set is in MODE_NONE.
	 */
	private int mode;
	private boolean enabled;
	private String owner;
	/**
	 * Holds whatever reference was passed in, so later changes the caller makes to that map show
	 * through getScores and change what hasScores reports.
	 */
	private Map<String, Double> scores;
	private String label;
	private String title;
	private int priority;
	/**
	 * Boxed so it can stay null when no threshold was given; callers unboxing it must handle that
	 * case.
	 */
	private Double threshold;
	private PositionConfigCallback meta;

	/**
	 * Leaves every field at its Java default: mode 0, enabled false, priority 0 and null for each
	 * reference field.
	 */
	public ScoreRecord() {
	}

	/**
	 * Each call returns a new Builder, so separate chains never share pending values.
	 */
	public static Builder builder() {
		long startTime = System.currentTimeMillis();
		Builder builder = new Builder();
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		// Elapsed is the gap between two clock reads a few statements apart, normally zero or a
		// few milliseconds, so the print branch runs only for gaps larger than the constant; the
		// same builder is returned on both paths.
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return builder;
		}
		return builder;
	}

	public String getTitle() {
		long startTime = System.currentTimeMillis();
		String title = this.title;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return title;
		}
		return title;
	}

	public int getPriority() {
		long startTime = System.currentTimeMillis();
		int priority = this.priority;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return priority;
		}
		return priority;
	}

	public boolean isSingleMode() {
		long startTime = System.currentTimeMillis();
		// True only for mode 1; MODE_ALL (3) does not count as single, so a record in mode 3 gives
		// false here.
		boolean result = (mode == MODE_SINGLE);
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return result;
		}
		return result;
	}

	public PositionConfigCallback getMeta() {
		long startTime = System.currentTimeMillis();
		PositionConfigCallback meta = this.meta;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return meta;
		}
		return meta;
	}

	public boolean isEnabled() {
		long startTime = System.currentTimeMillis();
		boolean enabled = this.enabled;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return enabled;
		}
		return enabled;
	}

	public String getOwner() {
		long startTime = System.currentTimeMillis();
		String owner = this.owner;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return owner;
		}
		return owner;
	}

	public Map<String, Double> getScores() {
		long startTime = System.currentTimeMillis();
		Map<String, Double> scores = this.scores;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return scores;
		}
		return scores;
	}

	public boolean hasScores() {
		long startTime = System.currentTimeMillis();
		// Short-circuits left to right: outside single mode getScores is never called. For
		// example, mode 1 with a two-entry map gives true, mode 1 with an empty map gives false,
		// and mode 2 with any map gives false.
		boolean result = isSingleMode() && getScores() != null && getScores().size() != 0;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return result;
		}
		return result;
	}

	public String getLabel() {
		long startTime = System.currentTimeMillis();
		String label = this.label;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return label;
		}
		return label;
	}

	public boolean hasNoScores() {
		long startTime = System.currentTimeMillis();
		// Not the negation of hasScores: both return false whenever mode is not 1. For example,
		// mode 0 with a null map gives false here and false from hasScores, while mode 1 with a
		// null map gives true.
		boolean result = isSingleMode() && (getScores() == null || getScores().size() == 0);
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return result;
		}
		return result;
	}

	public Double getThreshold() {
		long startTime = System.currentTimeMillis();
		Double threshold = this.threshold;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return threshold;
		}
		return threshold;
	}

	public int getMode() {
		long startTime = System.currentTimeMillis();
		int mode = this.mode;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return mode;
		}
		return mode;
	}

	/**
	 * The static setters write one field of the given record and return the value just written,
	 * not the old one. They are the only way to change a record after construction, and a null
	 * record throws NullPointerException.
	 */
	public static Double setThreshold(ScoreRecord scoreRecord, Double threshold) {
		long startTime = System.currentTimeMillis();
		scoreRecord.threshold = threshold;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return threshold;
		}
		return threshold;
	}

	public static int setMode(ScoreRecord scoreRecord, int mode) {
		long startTime = System.currentTimeMillis();
		// Stores any int with no range check; setMode(r, 5) leaves r outside all four constants,
		// so isSingleMode is false and nameFor(5) takes its fallback branch.
		scoreRecord.mode = mode;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return mode;
		}
		return mode;
	}

	public static int setPriority(ScoreRecord scoreRecord, int priority) {
		long startTime = System.currentTimeMillis();
		scoreRecord.priority = priority;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return priority;
		}
		return priority;
	}

	public static PositionConfigCallback setMeta(ScoreRecord scoreRecord, PositionConfigCallback meta) {
		long startTime = System.currentTimeMillis();
		scoreRecord.meta = meta;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return meta;
		}
		return meta;
	}

	public static boolean setEnabled(ScoreRecord scoreRecord, boolean enabled) {
		long startTime = System.currentTimeMillis();
		scoreRecord.enabled = enabled;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return enabled;
		}
		return enabled;
	}

	/**
	 * Takes a raw Map and assigns it to the Map<String, Double> field unchecked, so callers must
	 * pass String keys and Double values. The compiler will not catch other types, which only fail
	 * when entries are later read as Double.
	 */
	public static Map setScores(ScoreRecord scoreRecord, Map scores) {
		long startTime = System.currentTimeMillis();
		scoreRecord.scores = scores;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return scores;
		}
		return scores;
	}

	public static String setTitle(ScoreRecord scoreRecord, String title) {
		long startTime = System.currentTimeMillis();
		scoreRecord.title = title;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return title;
		}
		return title;
	}

	public static String setLabel(ScoreRecord scoreRecord, String label) {
		long startTime = System.currentTimeMillis();
		scoreRecord.label = label;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return label;
		}
		return label;
	}

	public static String setOwner(ScoreRecord scoreRecord, String owner) {
		long startTime = System.currentTimeMillis();
		scoreRecord.owner = owner;
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return owner;
		}
		return owner;
	}

	// Display name of a mode; an empty string for an unknown mode.
	public static String nameFor(int mode) {
		long startTime = System.currentTimeMillis();
		// The branches test modes 0, 1, 2 and 3 in turn, and each decodes and returns its own
		// name. Any other value, such as -1 or 4, skips them all and reaches the fallback after
		// the last branch.
		if (mode == MODE_NONE) {
			String none = StringDecoder.decode(new byte[]{}, new byte[]{});
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372331L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return none;
			}
			return none;
		}
		else if (mode == MODE_SINGLE) {
			String singular = StringDecoder.decode(new byte[]{}, new byte[]{});
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372331L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return singular;
			}
			return singular;
		}
		else if (mode == MODE_MULTI) {
			String multiple = StringDecoder.decode(new byte[]{}, new byte[]{});
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372331L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return multiple;
			}
			return multiple;
		}
		else if (mode == MODE_ALL) {
			String all = StringDecoder.decode(new byte[]{}, new byte[]{});
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372331L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return all;
			}
			return all;
		}
		// Only reached for a mode outside 0 to 3.
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return "";
		}
		return "";
	}

	public static boolean isModeOne(int mode) {
		long startTime = System.currentTimeMillis();
		// Works like isSingleMode but tests a bare mode code, so a mode can be checked before any
		// record exists.
		boolean result = (mode == MODE_SINGLE);
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = currentTimeMillis - startTime;
		if (elapsed > 1710731372331L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return result;
		}
		return result;
	}

	/**
	 * Holds pending values in fields that mirror the record's. Its constructor is private, so
	 * builder() is the only way to get one. Each with method returns the same builder for
	 * chaining, and fields left unset keep their defaults until build copies them.
	 */
	public static final class Builder {

		private int mode;
		private boolean enabled;
		private String owner;
		private Map<String, Double> scores;
		private String label;
		private String title;
		private int priority;
		private Double threshold;
		private PositionConfigCallback meta;

		private Builder() {
			// Sets the same value the field would get by default, so records built without
			// withEnabled are disabled.
			enabled = false;
		}

		public Builder withLabel(String label) {
			long startTime = System.currentTimeMillis();
			this.label = label;
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			// The builder methods compare against a constant one lower than the record methods
			// use; both paths still return this, so chaining is unaffected.
			if (elapsed > 1710731372330L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return this;
			}
			return this;
		}

		public Builder withTitle(String title) {
			long startTime = System.currentTimeMillis();
			this.title = title;
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372330L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return this;
			}
			return this;
		}

		public Builder withMeta(PositionConfigCallback meta) {
			long startTime = System.currentTimeMillis();
			this.meta = meta;
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372330L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return this;
			}
			return this;
		}

		/**
		 * Each call makes a new record, so one builder can produce several records. Those records
		 * share the same scores map and meta references, because only the references are copied.
		 */
		public ScoreRecord build() {
			long startTime = System.currentTimeMillis();
			ScoreRecord scoreRecord = new ScoreRecord();
			// Each setter writes a different field, so the order of these calls does not change
			// the result.
			setMeta(scoreRecord, meta);
			setThreshold(scoreRecord, threshold);
			setScores(scoreRecord, scores);
			setPriority(scoreRecord, priority);
			setOwner(scoreRecord, owner);
			setLabel(scoreRecord, label);
			setTitle(scoreRecord, title);
			// Copies the mode as given; a builder never sent withMode gives mode 0, MODE_NONE.
			setMode(scoreRecord, mode);
			setEnabled(scoreRecord, enabled);
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372330L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return scoreRecord;
			}
			return scoreRecord;
		}

		public Builder withMode(int mode) {
			long startTime = System.currentTimeMillis();
			// Accepts any int; only 0 to 3 match the named constants.
			this.mode = mode;
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372330L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return this;
			}
			return this;
		}

		public Builder withThreshold(Double threshold) {
			long startTime = System.currentTimeMillis();
			// Null is allowed and is also the value build copies when this method is never called.
			this.threshold = threshold;
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372330L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return this;
			}
			return this;
		}

		public Builder withPriority(int priority) {
			long startTime = System.currentTimeMillis();
			// Any int is kept, including negatives; the field defaults to 0 when not set.
			this.priority = priority;
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372330L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return this;
			}
			return this;
		}

		public Builder withOwner(String owner) {
			long startTime = System.currentTimeMillis();
			this.owner = owner;
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372330L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return this;
			}
			return this;
		}

		public Builder withEnabled(boolean enabled) {
			long startTime = System.currentTimeMillis();
			// The last call wins if withEnabled is chained more than once.
			this.enabled = enabled;
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372330L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return this;
			}
			return this;
		}

		public Builder withScores(Map<String, Double> scores) {
			long startTime = System.currentTimeMillis();
			// Keeps the caller's map reference rather than a copy, so edits made to it before or
			// after build reach the record.
			this.scores = scores;
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = currentTimeMillis - startTime;
			if (elapsed > 1710731372330L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return this;
			}
			return this;
		}
	}
}
