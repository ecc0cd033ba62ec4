/*
 * Stand-in for the OASIS host: the PAT service (server "TS2"), a small HTTP server on this machine.
 * It answers POST <base>/API?ajax=PAT_O2O, JSON with DBID, FileName and PDF64 (the file in Base64),
 * with O2O64 (the O2O document in Base64) when the file carries one: a .o2o file embedded in a PDF,
 * or a .o2o attachment of an .EML or .MSG e-mail. Port: setting oasis.pat.port (0 = a free port).
 */
package norian.pat;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import norian.json.JObject;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDNameTreeNode;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.common.filespecification.PDFileSpecification;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFileAttachment;
import org.apache.poi.hsmf.MAPIMessage;
import org.apache.poi.hsmf.datatypes.AttachmentChunks;

public class PATService
{
	static HttpServer server;

	public static synchronized void start() throws Exception
	{
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("oasis.pat.port", 0)), 0);
		server.createContext("/", PATService::handle);
		server.start();
	}

	public static synchronized void stop()
	{
		if (server != null)
			server.stop(0);
		server = null;
	}

	/**
	 * The bound port, 0 when the service is not running.
	 */
	public static synchronized int getPort()
	{
		return server == null ? 0 : server.getAddress().getPort();
	}

	static void handle(HttpExchange ex)
	{
		int nStatus = 200;
		String strReply;
		try
		{
			if (!ex.getRequestURI().getPath().endsWith("/API") || !"ajax=PAT_O2O".equals(ex.getRequestURI().getQuery()))
			{
				nStatus = 404;
				strReply = "{}";
			}
			else
			{
				JObject jo = new JObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				byte[] bytes = getO2O(jo.getStringForKey("FileName"), Base64.getDecoder().decode(jo.getStringForKey("PDF64")));
				JObject reply = new JObject();
				if (bytes != null)
					reply.set("O2O64", Base64.getEncoder().encodeToString(bytes));
				strReply = reply.getJSON();
			}
		}
		catch (Exception e)
		{
			nStatus = 500;
			strReply = String.valueOf(e);
		}
		try (OutputStream os = ex.getResponseBody())
		{
			byte[] reply = strReply.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			ex.sendResponseHeaders(nStatus, reply.length);
			os.write(reply);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The O2O document the file carries, or null.
	 */
	static byte[] getO2O(String strFileName, byte[] bytes) throws Exception
	{
		String strName = strFileName.toLowerCase();
		if (strName.endsWith(".pdf"))
			return getO2OFromPDF(bytes);
		if (strName.endsWith(".eml"))
			return getO2OFromPart(new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(bytes)));
		if (strName.endsWith(".msg"))
		{
			MAPIMessage msg = new MAPIMessage(new ByteArrayInputStream(bytes));
			for (AttachmentChunks att : msg.getAttachmentFiles())
			{
				String strAttName = att.getAttachLongFileName() != null ? att.getAttachLongFileName().getValue() : att.getAttachFileName() != null ? att.getAttachFileName().getValue() : null;
				if (isO2O(strAttName) && att.getAttachData() != null)
					return att.getAttachData().getValue();
			}
		}
		return null;
	}

	static byte[] getO2OFromPDF(byte[] bytes) throws Exception
	{
		try (PDDocument doc = Loader.loadPDF(bytes))
		{
			PDDocumentNameDictionary names = doc.getDocumentCatalog().getNames();
			byte[] o2o = names == null ? null : getO2OFromTree(names.getEmbeddedFiles());
			for (PDPage page : doc.getPages())
				for (PDAnnotation ann : page.getAnnotations())
					if (o2o == null && ann instanceof PDAnnotationFileAttachment)
						o2o = getO2OFromSpec(((PDAnnotationFileAttachment)ann).getFile());
			return o2o;
		}
	}

	static byte[] getO2OFromTree(PDNameTreeNode<PDComplexFileSpecification> node) throws Exception
	{
		byte[] o2o = null;
		if (node != null && node.getNames() != null)
			for (PDComplexFileSpecification spec : node.getNames().values())
				if (o2o == null)
					o2o = getO2OFromSpec(spec);
		if (node != null && node.getKids() != null)
			for (PDNameTreeNode<PDComplexFileSpecification> kid : node.getKids())
				if (o2o == null)
					o2o = getO2OFromTree(kid);
		return o2o;
	}

	static byte[] getO2OFromSpec(PDFileSpecification fs) throws Exception
	{
		if (!(fs instanceof PDComplexFileSpecification) || !isO2O(((PDComplexFileSpecification)fs).getFilename()))
			return null;
		PDComplexFileSpecification spec = (PDComplexFileSpecification)fs;
		PDEmbeddedFile file = spec.getEmbeddedFileUnicode() != null ? spec.getEmbeddedFileUnicode() : spec.getEmbeddedFile();
		return file == null ? null : file.toByteArray();
	}

	static byte[] getO2OFromPart(Part part) throws Exception
	{
		if (part.isMimeType("multipart/*"))
		{
			Multipart mp = (Multipart)part.getContent();
			for (int i = 0; i < mp.getCount(); i++)
			{
				byte[] bytes = getO2OFromPart(mp.getBodyPart(i));
				if (bytes != null)
					return bytes;
			}
		}
		else if (isO2O(part.getFileName()))
			return part.getInputStream().readAllBytes();
		return null;
	}

	static boolean isO2O(String strName)
	{
		return strName != null && strName.trim().toLowerCase().endsWith(".o2o");
	}
}
