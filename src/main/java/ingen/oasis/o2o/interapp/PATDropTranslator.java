/*
 * Drop translator that sends a dropped PDF, EML or MSG file to the remote PAT_O2O service. When
 * the reply carries an O2O document, that parsed document is returned in place of the file. The
 * service address is resolved once from the located TS2 server, falling back to a localhost URL,
 * and cached in strBaseURL.
 */
package ingen.oasis.o2o.interapp;

import ingen.oasis.core.IDropTranslator;
import ingen.oasis.o2o.IDocumentFactory;
import ingen.oasis.o2o.Routines;

import istad.chs.DBLogin;
import istad.chs.UserContext;

import java.awt.Component;
import java.io.File;
import java.util.Base64;

import norian.io.RWFile;
import norian.json.JObject;
import norian.json.JSONPost;
import norian.locator.Locator;
import norian.locator.ServerProperties;
import norian.util.Debug;
import norian.util.NString;

public class PATDropTranslator implements IDropTranslator{

	String strBaseURL;
	boolean bTest = false;

	String getBaseURL()throws Exception{
		// Cached after the first call; bTest forces the localhost URL without locating any server.
		if (strBaseURL == null){
			if (!bTest){
				ServerProperties sp = Locator.getInstance().locateServer("TS2");
				if (sp == null || sp.getURL() == null)
					strBaseURL = "http://localhost:8080/OASIS";
				else
					strBaseURL = sp.getURL();
			}else{
				strBaseURL = "http://localhost:8080/OASIS";
			}
		}
		return strBaseURL;
	}

	/**
	* Sends a dropped PDF or e-mail file to the PAT service and, if it returns an O2O
	* document, translates it; otherwise the object is returned unchanged.
	*/
	public Object translate(UserContext context, Component cmp, Object o) throws Exception{
		if (o instanceof File){
			File file = (File)o;

			if (isPDFO2O(file.getName()) || isEMailO2O(file.getName())){
				JSONPost post = new JSONPost(getBaseURL() + "/API?ajax=PAT_O2O");
				JObject jo = new JObject();
				jo.set("DBID",DBLogin.getDBID());
				jo.set("FileName",file.getName());
				// Logged before PDF64 is added, so the log holds only the database ID and file
				// name, not the encoded file.
				Debug.getInstance().log("Sending to PAT - less document: " + jo.getJSON());
				byte[] bytes = RWFile.readBytes(file);
				String strPDF64 = Base64.getEncoder().encodeToString(bytes);
				jo.set("PDF64",strPDF64);
				jo = post.post(jo);
				Debug.getInstance().log("Received from PAT: " + jo.getJSON());
				// Without an O2O64 key the original File is returned. The base64 reply is decoded
				// into XML text using the platform default charset.
				if (jo.getStringForKey("O2O64") != null){
					bytes = Base64.getDecoder().decode(jo.getStringForKey("O2O64"));
					String strXML = new String(bytes);
					IDocumentFactory fact = Routines.getDocumentFactory();
					o = fact.createDocumentFromXML(strXML);
				}
				// Committed whether or not a document came back, since translating can store maps.
				context.commit();//Need to commit the translation (it might have maps which we want to save).
			}
		}
		return o;
	}

	boolean isPDFO2O(String strName){
		return NString.endsWith(strName,".PDF");
	}

	boolean isEMailO2O(String strName){
		return NString.endsWith(strName,".EML") || NString.endsWith(strName,".MSG");
	}

	/**
	* Online drops are not translated.
	*/
	public Object translateOnline(UserContext context, Object opnl, Object o) throws Exception{
		// Returns Boolean false rather than the passed object.
		return false;
	}



}
