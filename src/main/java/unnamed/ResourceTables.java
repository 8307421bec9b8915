/*
 * Holds constant tables as nested interfaces, so every field is implicitly public, static and
 * final. Each String field is set from StringDecoder.decode when its own nested interface is
 * initialized. That happens on the first read of any String field in that table, which runs the
 * decode calls for every field in it. The ints in Priority2 are compile-time constants, so they
 * are copied into the code that reads them and trigger no initialization.
 */
package unnamed;

public interface ResourceTables {
	
	
	/**
	 * Ten labels; since their values come from a method call they are not constant expressions and
	 * cannot serve as switch case labels.
	 */
	public interface LabelTable {
		String label01 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String label02 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String label03 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String label04 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String label05 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String label06 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String label07 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String label08 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String label09 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String label10 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}
	
	/**
	 * Twenty-five texts, all decoded together the first time any one of them is read.
	 */
	public interface TextTable {
		String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text24 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String text25 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}
	
	/**
	 * Values run 1 to 4 in step with the field names; changing one requires recompiling every
	 * class that reads it, because the number is copied into those classes.
	 */
	public interface Priority2 {
		int priorityOne = 1;
		int priorityTwo = 2;
		int priorityThree = 3;
		int priorityFour = 4;
	}
	
	/**
	 * Three tokens, initialized separately from the other tables, so reading one does not decode
	 * the labels or texts.
	 */
	public interface TokenTable {
		String token01 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String token02 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String token03 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}
}
