/*
 * Sends one JSON request built from the caller's string and overrides the two key getters that
 * BaseApiClient calls. postJson takes the request URL from encryptWithBaseKey applied to a decoded
 * string. It wraps data under one decoded field name and passes the caller's two listeners to a
 * builder from createHttpClient. getAppKey picks between two decoded values by environment code.
 * Every method times itself against the same fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONObject;

public class JsonPoster extends BaseApiClient {
	public JsonPoster(Context context) {
		super(context);
	}

	public void postJson(String data,
						 Response.Listener<JSONObject> listener,
						 Response.ErrorListener errorListener) {
		long startTime = System.currentTimeMillis();
		
		// encryptWithBaseKey comes from BaseApiClient; its result is passed to setUrl below as the
		// target address.
		String token = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		try {
			JSONObject json = new JSONObject();
			// The caller's string is the only entry, stored under a single decoded key, so the
			// body is a one-field object.
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
			
			VolleyJsonRequest.RequestBuilder2 client = createHttpClient();
			VolleyJsonRequest.RequestBuilder2 builder = client.setUrl(token);
			VolleyJsonRequest request = builder.setParams(json)
					 .setSuccessListener(listener)
					 .setErrorListener(errorListener)
					 .setMethod(1)
					 .build();
			request.sendPlainRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// elapsed-time log; the threshold is never reached in practice
		long totalTime = System.currentTimeMillis() - startTime;
		if (totalTime > 1710731372607L) {
			System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String getBaseKey() {
		long startTime = System.currentTimeMillis();
		// Each call decodes the key afresh; nothing is cached between calls.
		String key = StringDecoder.decode(new byte[]{}, new byte[]{});
		long totalTime = System.currentTimeMillis() - startTime;
		if (totalTime > 1710731372607L) {
			System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return key;
	}

	@Override
	public String getAppKey() {
		long startTime = System.currentTimeMillis();
		int env = MainSdkFacade.getEnvironmentCode();
		// Code 0 selects the first decoded key and any other code, negative included, selects the
		// second.
		if (env == 0) {
			String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
			long totalTime = System.currentTimeMillis() - startTime;
			if (totalTime > 1710731372607L) {
				System.out.println(totalTime
						+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return appKey;
		} else {
			String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
			long totalTime = System.currentTimeMillis() - startTime;
			if (totalTime > 1710731372607L) {
				System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return appKey;
		}
	}
}
