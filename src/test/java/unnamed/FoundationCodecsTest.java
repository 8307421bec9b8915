package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.convert.Convert;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundationCodecsTest {

    @Test
    public void requestBodiesComeBackAndUnreadableBodiesGiveNull() throws Exception {
        String body = new JSONObject().put("id", 7).put("name", "答题").toString();
        assertEquals(body, Convert.decode(Convert.encode(body)));
        assertEquals(body, Convert.decrypt(Convert.encrypt(body)));
        assertNull(Convert.decode("{not base64}"));

        JSONObject params = new JSONObject().put("ts", 1L);
        assertEquals(Convert.sign(params), Convert.sign(new JSONObject().put("ts", 1L)));
        assertNotEquals(Convert.sign(params), Convert.sign(new JSONObject().put("ts", 2L)));
    }

    @Test
    public void orderedJsonKeepsTheOrderOfItsKeys() throws Exception {
        JsonObject json = new JsonObject("{\"b\":1,\"a\":[true,\"x\"],\"c\":{\"z\":2.5,\"y\":\"q\\\"\"}}");
        assertEquals("{\"b\":1,\"a\":[true,\"x\"],\"c\":{\"z\":2.5,\"y\":\"q\\\"\"}}", json.toString());
        assertEquals(2.5, json.getJSONObject("c").getDouble("z"), 0);
    }
}
