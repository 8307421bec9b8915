/*
 * Checks small formatting helpers: key order and escapes through a JSON round trip, text wrapping,
 * half-up rounding, and the navigation bar height read from resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundationCodecsTest {

    @Test
    public void orderedJsonKeepsTheOrderOfItsKeys() throws Exception {
        JsonObject json = new JsonObject("{\"b\":1,\"a\":[true,\"x\"],\"c\":{\"z\":2.5,\"y\":\"q\\\"\"}}");
        // Keys come back as b, a, c, in input order rather than sorted, and the escaped quote is
        // written back escaped.
        assertEquals("{\"b\":1,\"a\":[true,\"x\"],\"c\":{\"z\":2.5,\"y\":\"q\\\"\"}}", json.toString());
        assertEquals(2.5, json.getJSONObject("c").getDouble("z"), 0);
    }

    @Test
    public void wrappingToAWidthNarrowerThanOneCharacterPutsEachCharacterOnItsOwnLine() {
        TextView textView = new TextView(ApplicationProvider.getApplicationContext());
        // At scale 2, each character is wider than the width of 1 passed below.
        textView.setTextScaleX(2f);

        TextFormatUtils.setWrappedText(textView, "ab", 1);
        assertEquals("a\nb", textView.getText().toString());
    }

    @Test
    public void roundingHalfUpRoundsAValueEndingInFiveUp() {
        // The double nearest 0.15 lies slightly below it, so rounding the raw binary value would
        // give 0.1; both helpers must give 0.2.
        assertEquals(0.2, NumberUtils.roundToOneDecimal(0.15), 0);
        assertEquals(0.2, FormatUtils.roundToOneDecimal(0.15), 0);
        // 1.15 units of 1024^4 bytes, at one decimal with half-up rounding, is expected as "1.2".
        assertEquals("1.2", NumberUtils.formatFileSize(1.15 * 1024 * 1024 * 1024 * 1024, 1));
    }

    @Test
    public void theNavigationBarHeightIsTheSystemsNavigationBarHeight() {
        // 48dp on the mdpi screen that Robolectric starts with; the status bar answers 36
        assertEquals(48, StatusBarHelper.getNavigationBarHeight(ApplicationProvider.getApplicationContext().getResources()));
    }
}
