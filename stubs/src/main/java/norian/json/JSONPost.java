/* Stand-in for the OASIS host: posts a JSON object over HTTP and parses the JSON reply. */
package norian.json;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class JSONPost
{
	String strURL;

	public JSONPost(String strURL)
	{
		this.strURL = strURL;
	}

	public JObject post(JObject jo) throws Exception
	{
		HttpURLConnection conn = (HttpURLConnection)new URL(strURL).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		try (OutputStream os = conn.getOutputStream())
		{
			os.write(jo.getJSON().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream is = conn.getInputStream())
		{
			return new JObject(new String(is.readAllBytes(), StandardCharsets.UTF_8));
		}
		finally
		{
			conn.disconnect();
		}
	}
}
