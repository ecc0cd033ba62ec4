/* Stand-in for the OASIS host: a JSON object, on org.json. */
package norian.json;

import org.json.JSONObject;

public class JObject
{
	JSONObject json;

	public JObject()
	{
		json = new JSONObject();
	}

	public JObject(String strJSON)
	{
		json = new JSONObject(strJSON);
	}

	public void set(String strKey, Object value)
	{
		json.put(strKey, value);
	}

	public String getStringForKey(String strKey)
	{
		return json.optString(strKey, null);
	}

	public String getJSON()
	{
		return json.toString();
	}
}
