/*
 * Models a specification registration transaction: quote references, project name and aliases,
 * location, specifiers, bid date, stamp, notes and a list of lines, all serialised to and parsed
 * from XML. parseItem handles this type's child tags and passes any other name to the superclass.
 * addTransactionXML writes the same tags as the body of the transaction named by
 * getTransactionTag. Specifiers and lines are built from nested Party and
 * SpecificationRegistrationLine elements. Both constructors create the three lists before any
 * parsing, so that parseItem can append to them.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.ISpecificationRegistration;
import ingen.oasis.o2o.ISpecificationRegistrationLine;

import istad.util.StringExtras;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SpecificationRegistration extends Document implements ISpecificationRegistration {
	/**
	 * Defaults to 1. Neither addTransactionXML nor parseItem reads or writes it, so it changes
	 * only through setMyReferenceType.
	 */
	BigDecimal nMyType = new BigDecimal(1);
	String strMyQuoteDBID;
	BigDecimal nMyQuoteID;
	String strYourQuoteDBID;
	BigDecimal nYourQuoteID;
	String strMyQuoteNumber;
	String strProjectName;
	ArrayList<String> alProjectNameAlias;
	String strLocationCity;
	String strLocationState;
	ArrayList<IParty> alSpecifiers;
	Date dateBidDate;
	String strStamp;
	String strNotes;
	ArrayList<ISpecificationRegistrationLine> alLines;

	public SpecificationRegistration() {
		super();
		alProjectNameAlias = new ArrayList<String>();
		alSpecifiers = new ArrayList<IParty>();
		alLines = new ArrayList<ISpecificationRegistrationLine>();
	}
	public SpecificationRegistration(Node nodeP) {
		super();
		alProjectNameAlias = new ArrayList<String>();
		alSpecifiers = new ArrayList<IParty>();
		alLines = new ArrayList<ISpecificationRegistrationLine>();
		parse(nodeP);
	}
	@Override
	protected void parseItem(String strName, Node node) {
		if (Util.isTag(strName, "MyQuoteDBID")) {
			// For scalar tags the current value is the default, so an unreadable child keeps the
			// earlier value and a repeated tag overwrites it.
			setMyQuoteDBID(Util.get(node, getMyQuoteDBID()));
		} else if (Util.isTag(strName, "MyQuoteID")) {
			setMyQuoteID(Util.get(node, getMyQuoteID()));
		} else if (Util.isTag(strName, "YourQuoteDBID")) {
			setYourQuoteDBID(Util.get(node, getYourQuoteDBID()));
		} else if (Util.isTag(strName, "YourQuoteID")) {
			setYourQuoteID(Util.get(node, getYourQuoteID()));
		} else if (Util.isTag(strName, "MyQuoteNumber")) {
			setMyQuoteNumber(Util.get(node, getMyQuoteNumber()));
		} else if (Util.isTag(strName, "ProjectName")) {
			setProjectName(Util.get(node, getProjectName()));
		} else if (Util.isTag(strName, "Alias")) {
			Node nodeI;
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++) {
				nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "Name")) {
					alProjectNameAlias.add(Util.get(nodeI, ""));
				}
			}
		} else if (Util.isTag(strName, "LocationCity")) {
			setLocationCity(Util.get(node, getLocationCity()));
		} else if (Util.isTag(strName, "LocationState")) {
			setLocationState(Util.get(node, getLocationState()));
		} else if (Util.isTag(strName, "Specifiers")) {
			Node nodeI;
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++) {
				nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "Party")) {
					alSpecifiers.add(new Party(nodeI));
				}
			}
		} else if (Util.isTag(strName, "BidDate")) {
			setBidDate(Util.get(node, getBidDate()));
		} else if (Util.isTag(strName, "STAMP")) {
			setStamp(Util.get(node, getStamp()));
		} else if (Util.isTag(strName, "Notes")) {
			setNotes(Util.get(node, getNotes()));
		} else if (Util.isTag(strName, "Lines")) {
			Node nodeI;
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++) {
				nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "SpecificationRegistrationLine")) {
					alLines.add(new SpecificationRegistrationLine(nodeI));
				}
			}
		} else {
			super.parseItem(strName, node);
		}
	}
	@Override
	public String getTransactionTag() { return "O2O-SpecificationRegistration"; }
	@Override
	public void addTransactionXML(StringBuffer sb) {
		Util.addTag(sb, "MyQuoteDBID", strMyQuoteDBID);
		Util.addTag(sb, "MyQuoteID", nMyQuoteID);
		Util.addTag(sb, "YourQuoteDBID", strYourQuoteDBID);
		Util.addTag(sb, "YourQuoteID", nYourQuoteID);
		Util.addTag(sb, "MyQuoteNumber", strMyQuoteNumber);
		Util.addTag(sb, "ProjectName", strProjectName);
		// Alias and Specifiers are written only when their lists are non-empty. Lines below is
		// always written, as an empty element when there are no lines.
		if (alProjectNameAlias.size() > 0) {
			Util.startTag(sb, "Alias");
			for (String str : alProjectNameAlias) {
				Util.addTag(sb, "Name", str);
			}
			Util.endTag(sb, "Alias");
		}
		Util.addTag(sb, "LocationCity", strLocationCity);
		Util.addTag(sb, "LocationState", strLocationState);
		if (alSpecifiers.size() > 0) {
			Util.startTag(sb, "Specifiers");
			for (IParty p : alSpecifiers) {
				// Because of this cast, every specifier must be a Party when the XML is built. Any
				// other IParty added through addSpecifier makes this throw ClassCastException.
				sb.append(((Party)p).getXML());
			}
			Util.endTag(sb, "Specifiers");
		}
		Util.addTag(sb, "BidDate", dateBidDate);
		Util.addTag(sb, "STAMP", strStamp);
		Util.addTag(sb, "Notes", strNotes);
		Util.startTag(sb, "Lines");
		for (ISpecificationRegistrationLine l : alLines) {
			// Likewise, every line must be a SpecificationRegistrationLine, and that is the type
			// addLine and parseItem create.
			sb.append(((SpecificationRegistrationLine)l).getXML());
		}
		Util.endTag(sb, "Lines");
	}
	@Override
	public BigDecimal getMyReferenceType() { return nMyType; }
	public void setMyReferenceType(BigDecimal n) { nMyType = n; }
	@Override
	public String getMyReferenceDBID() { return strMyQuoteDBID; }
	public void setMyReferenceDBID(String str) { strMyQuoteDBID = str; }
	public BigDecimal getMyReferenceID() { return nMyQuoteID; }
	public void setMyReferenceID(BigDecimal n) { nMyQuoteID = n; }
	@Override
	public String getMyQuoteDBID() { return strMyQuoteDBID; }
	public void setMyQuoteDBID(String str) { strMyQuoteDBID = str; }
	@Override
	public BigDecimal getMyQuoteID() { return nMyQuoteID; }
	public void setMyQuoteID(BigDecimal n) { nMyQuoteID = n; }
	@Override
	public String getYourQuoteDBID() { return strYourQuoteDBID; }
	public void setYourQuoteDBID(String str) { strYourQuoteDBID = str; }
	@Override
	public BigDecimal getYourQuoteID() { return nYourQuoteID; }
	public void setYourQuoteID(BigDecimal n) { nYourQuoteID = n; }
	@Override
	public String getMyQuoteNumber() { return strMyQuoteNumber; }
	public void setMyQuoteNumber(String str) { strMyQuoteNumber = str; }
	@Override
	public String getProjectName() { return strProjectName; }
	public void setProjectName(String str) { strProjectName = str; }
	@Override
	public ArrayList<String> getProjectNameAlias() { return alProjectNameAlias; }
	public void addProjectNameAlias(String str) { if(!StringExtras.isBlankNULL(str)) { alProjectNameAlias.add(str); } }
	@Override
	public String getLocationCity() { return strLocationCity; }
	public void setLocationCity(String str) { strLocationCity = str; }
	@Override
	public String getLocationState() { return strLocationState; }
	public void setLocationState(String str) { strLocationState = str; }
	@Override
	public ArrayList<IParty> getSpecifiers() { return alSpecifiers; }
	public void addSpecifier(IParty p) { alSpecifiers.add(p); }
	@Override
	public Date getBidDate() { return dateBidDate; }
	public void setBidDate(Date date) { dateBidDate = date; }
	public String getStamp() { return strStamp; }
	public void setStamp(String str) { strStamp = str; }
	@Override
	public String getNotes() { return strNotes; }
	public void setNotes(String str) { strNotes = str; }
	@Override
	public ArrayList<ISpecificationRegistrationLine> getLines() { return alLines; }
	/**
	 * Creates an empty line, appends it to the list and returns it for the caller to fill in. Its
	 * fields are read only when the XML is built.
	 */
	public ISpecificationRegistrationLine addLine() {
		ISpecificationRegistrationLine line = new SpecificationRegistrationLine();
		alLines.add(line);
		return line;
	}
}
