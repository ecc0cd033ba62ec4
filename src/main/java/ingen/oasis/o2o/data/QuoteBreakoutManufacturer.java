/*
 * Groups the breakout lines for one manufacturer party with free-text notes, and moves the group
 * to and from XML. parse hands each child of the node to parseItem, which reads a Party from the
 * Manufacturer element and builds a QuoteBreakoutLine for each matching child of Lines.
 * addTransactionXML writes the same structure into a caller's buffer. The two totals sum the
 * per-line results computed by each line.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IQuoteBreakoutLine;
import ingen.oasis.o2o.IQuoteBreakoutManufacturer;

import istad.math.BDMath;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuoteBreakoutManufacturer extends Object implements IQuoteBreakoutManufacturer{
    
    Party                     partyManufacturer;
    String                      strNotes;
    ArrayList<IQuoteBreakoutLine>    alLines = new ArrayList<>();

    /**
     * The argument must be a Party or null; any other IParty implementation fails the cast with
     * ClassCastException, and setManufacturer has the same rule.
     */
    public QuoteBreakoutManufacturer(IParty partyManufacturerP) {
        super();
        partyManufacturer = (Party) partyManufacturerP;
    }

    public QuoteBreakoutManufacturer(Node nodeP) {
        super();
        parse(nodeP);
    }

    public void parse(Node nodeP) {
        Node nodeI = null;
        NodeList listI = nodeP.getChildNodes();
        String strName;

        for (int nIndex = 0; nIndex < listI.getLength(); nIndex++) {
            nodeI = listI.item(nIndex);
            if (nodeI != null && nodeI.getNodeName() != null) {
                strName = nodeI.getNodeName();
                parseItem(strName, nodeI);
            }
        }
    }

    protected void parseItem(String strName, Node nodeI) {
        NodeList listI;

        if (Util.isTag(strName, "Manufacturer")) {
            listI = nodeI.getChildNodes();
            for (int nI = 0; nI < listI.getLength(); nI++) {
                nodeI = listI.item(nI);
                // When Manufacturer holds several Party elements, the last one replaces the
                // earlier ones.
                if (Util.isTag(nodeI, "Party")) {
                    partyManufacturer = new Party(nodeI);
                }
            }
        } else if (Util.isTag(strName, "Notes")) {
            setNotes(Util.get(nodeI, getNotes()));
        } else if (Util.isTag(strName, "Lines")) {
            listI = nodeI.getChildNodes();
            for (int nI = 0; nI < listI.getLength(); nI++) {
                nodeI = listI.item(nI);
                if (Util.isTag(nodeI, "QuoteBreakoutLine")) {
                    // Lines are appended and never cleared, so parsing a second node adds its
                    // lines after the existing ones.
                    alLines.add(new QuoteBreakoutLine(nodeI));
                }
            }
        }
    }

    /**
     * Appends to the caller's buffer and returns nothing. The Manufacturer element is written even
     * when no party is set, and is then empty. Each line is cast to QuoteBreakoutLine, so a line
     * of another IQuoteBreakoutLine type added through getLines throws ClassCastException here.
     */
    public void addTransactionXML(StringBuffer sb) {
        Util.startTag(sb, "QuoteBreakoutManufacturer");
        Util.startTag(sb, "Manufacturer");
        if (partyManufacturer != null) {
            sb.append(partyManufacturer.getXML());
        }
        Util.endTag(sb, "Manufacturer");
        Util.addTag(sb, "Notes", strNotes);
        Util.startTag(sb, "Lines");

        for (IQuoteBreakoutLine l : alLines) {
            sb.append(((QuoteBreakoutLine) l).getXML());
        }
        Util.endTag(sb, "Lines");
        Util.endTag(sb, "QuoteBreakoutManufacturer");
    }

    public IParty getManufacturer() {
        return(partyManufacturer);
    }

    public void setManufacturer(IParty partyP) {
        partyManufacturer = (Party) partyP;
    }

    public String getNotes() {
        return(strNotes);
    }

    public void setNotes(String str) {
        strNotes = str;
    }

    /**
     * Returns the live list, so a caller's additions or removals change the totals and the XML.
     */
    public ArrayList<IQuoteBreakoutLine> getLines() {
        return(alLines);
    }

    public IQuoteBreakoutLine addLine() {
        IQuoteBreakoutLine qbl = new QuoteBreakoutLine();
        alLines.add(qbl);
        return(qbl);
    }

    /**
     * An empty list gives BigDecimal.ZERO at scale 0, not 0.00. Line totals can be null, as
     * QuoteBreakoutLine allows, and how such a value adds is left to BDMath.add.
     */
    public BigDecimal getTotalSellPrice() {
        BigDecimal bd = BigDecimal.ZERO;
        for(IQuoteBreakoutLine qbl : alLines) {
            bd = BDMath.add(bd, qbl.getTotalSellPrice());
        }
        return(bd);
    }
    
    public BigDecimal getTotalSellEarnings() {
        BigDecimal bd = BigDecimal.ZERO;
        
        for(IQuoteBreakoutLine qbl : alLines) {
            bd = BDMath.add(bd, qbl.getTotalEarnings());
        }
        return(bd);
    }
}
