/*
 * Holds one priced line of a quote breakout and moves it to and from XML. A DOM node goes to
 * parse, which hands each child to parseItem; parseItem matches the element name and calls the
 * matching setter. getXML writes the same fields back as a QuoteBreakoutLine element.
 * getTotalSellPrice derives an extended price from quantity, sell price and unit quantity count,
 * and getTotalEarnings applies the sell commission rate to that rounded result. All state lives in
 * the fields, which the setters replace without checks.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IQuoteBreakoutLine;

import istad.math.BDMath;
import istad.math.Constants;

import java.math.BigDecimal;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuoteBreakoutLine extends Object implements IQuoteBreakoutLine {
    
    /**
     * Starts as an empty string, while every other text field starts null.
     */
    String       strQuoteLineCode = "";
    BigDecimal   nMyLineUID;
    BigDecimal   nYourLineUID;
    BigDecimal   nQuantity;
    String       strFixtureType;
    String       strMyManufacturerID;
    String       strCatalogNumber;
    String       strDescription;
    String       strNotes;
    /**
     * Defaults to 1, so a line with no UnitQuantityCount tag is divided by 1 in getTotalSellPrice
     * and only rounding changes it.
     */
    BigDecimal   nUnitQuantityCount = BigDecimal.ONE;
    String       strPartQuantity;
    BigDecimal   bdSellPrice;
    

    BigDecimal   bdOverageablePrice;
    BigDecimal   bdOverageableCommissionRate;
    BigDecimal   bdOverageableSplit;
    BigDecimal   bdSellCommissionRate;

    public QuoteBreakoutLine() {
        super();
    }

    /**
     * Fills the fields from the children of nodeP; fields whose tags are absent keep their
     * defaults.
     */
    public QuoteBreakoutLine(Node nodeP) {
        super();
        parse(nodeP);
    }

    public String getQuoteLineCode() {
        return(strQuoteLineCode);
    }

    public void setQuoteLineCode(String str) {
        strQuoteLineCode = str;
    }

    public BigDecimal getMyLineUID() {
        return(nMyLineUID);
    }

    public void setMyLineUID(BigDecimal n) {
        nMyLineUID = n;
    }

    public BigDecimal getYourLineUID() {
        return(nYourLineUID);
    }

    public void setYourLineUID(BigDecimal n) {
        nYourLineUID = n;
    }

    public BigDecimal getQuantity() {
        return(nQuantity);
    }

    public void setQuantity(BigDecimal n) {
        nQuantity = n;
    }

    public String getFixtureType() {
        return(strFixtureType);
    }

    public void setFixtureType(String str) {
        strFixtureType = str;
    }

    public String getMyManufacturerID() {
        return(strMyManufacturerID);
    }

    public void setMyManufacturerID(String str) {
        strMyManufacturerID = str;
    }

    public String getCatalogNumber() {
        return(strCatalogNumber);
    }

    public void setCatalogNumber(String str) {
        strCatalogNumber = str;
    }

    public String getDescription() {
        return(strDescription);
    }

    public void setDescription(String str) {
        strDescription = str;
    }

    public String getNotes() {
        return(strNotes);
    }

    public void setNotes(String str) {
        strNotes = str;
    }

    public BigDecimal getUnitQuantityCount() {
        return(nUnitQuantityCount);
    }

    public void setUnitQuantityCount(BigDecimal n) {
        nUnitQuantityCount = n;
    }

    public String getPartQuantity() {
        return(strPartQuantity);
    }

    public void setPartQuantity(String str) {
        strPartQuantity = str;
    }

    public BigDecimal getOverageablePrice() {
        return(bdOverageablePrice);
    }

    public void setOverageablePrice(BigDecimal bd) {
        bdOverageablePrice = bd;
    }

    public BigDecimal getOverageableCommissionRate() {
        return(bdOverageableCommissionRate);
    }

    public void setOverageableCommissionRate(BigDecimal bd) {
        bdOverageableCommissionRate = bd;
    }

    public BigDecimal getOverageableSplit() {
        return(bdOverageableSplit);
    }

    public void setOverageableSplit(BigDecimal bd) {
        bdOverageableSplit = bd;
    }

    public BigDecimal getSellPrice() {
        return(bdSellPrice);
    }

    public void setSellPrice(BigDecimal bd) {
        bdSellPrice = bd;
    }

    public BigDecimal getSellCommissionRate() {
        return(bdSellCommissionRate);
    }

    public void setSellCommissionRate(BigDecimal bd) {
        bdSellCommissionRate = bd;
    }

    public BigDecimal getTotalSellPrice() {
        // Quantity times sell price; when this comes back null the method returns null and no
        // rounding happens.
        BigDecimal bd = BDMath.multiply(this.getQuantity(), this.getSellPrice());
        if (bd != null) {
            // Only the check uses intValue, so a count whose whole part is below 1 (null, zero,
            // negative, or 0.5) skips division and leaves the product undivided, while 1.5 divides
            // by 1.5. For quantity 3, price 12.345 and count 1, the product 37.035 becomes 37.04.
            if (this.getUnitQuantityCount() != null && this.getUnitQuantityCount().intValue() > 0) {
                // This divide rounds to 2 places whatever the product's scale. A product of 30
                // divided by a count of 4 gives 7.50.
                bd = bd.divide(this.getUnitQuantityCount(), 2, BigDecimal.ROUND_HALF_UP);
            } 

            // Round to 2 places always
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        return(bd);
    }

    /**
     * The commission is taken on the already rounded extended price. It is that price times the
     * sell commission rate, divided by Constants.bd100 and kept to 2 places half up, so a quotient
     * of 1.852 becomes 1.85. A null product returns null.
     */
    public BigDecimal getTotalEarnings() {
        BigDecimal bd = BDMath.multiply(this.getTotalSellPrice(), this.getSellCommissionRate());
        if (bd != null) {
            bd = bd.divide(Constants.bd100, 2, BigDecimal.ROUND_HALF_UP);
        }
        return(bd);
    }

    /**
     * Walks only the direct children of nodeP, including text and comment nodes, whose DOM names
     * such as #text reach parseItem and match no tag. Calling parse again on another node
     * overwrites only the fields that node carries.
     */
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

    /**
     * Tags are tested in order and a name matching none is ignored. Each branch passes the field's
     * current value to Util.get with the node and stores what comes back, so a repeated tag keeps
     * the result of its last occurrence.
     */
    protected void parseItem(String strName, Node nodeI) {
        if (Util.isTag(strName, "QuoteLineCode")) {
            setQuoteLineCode(Util.get(nodeI, getQuoteLineCode()));
        } else if (Util.isTag(strName, "MyLineUID")) {
            setMyLineUID(Util.get(nodeI, getMyLineUID()));
        } else if (Util.isTag(strName, "YourLineUID")) {
            setYourLineUID(Util.get(nodeI, getYourLineUID()));
        } else if (Util.isTag(strName, "Quantity")) {
            setQuantity(Util.get(nodeI, getQuantity()));
        } else if (Util.isTag(strName, "FixtureType")) {
            setFixtureType(Util.get(nodeI, getFixtureType()));
        } else if (Util.isTag(strName, "MyManufacturerID")) {
            setMyManufacturerID(Util.get(nodeI, getMyManufacturerID()));
        } else if (Util.isTag(strName, "CatalogNumber")) {
            setCatalogNumber(Util.get(nodeI, getCatalogNumber()));
        } else if (Util.isTag(strName, "Description")) {
            setDescription(Util.get(nodeI, getDescription()));
        } else if (Util.isTag(strName, "Notes")) {
            setNotes(Util.get(nodeI, getNotes()));
        } else if (Util.isTag(strName, "UnitQuantityCount")) {
            setUnitQuantityCount(Util.get(nodeI, getUnitQuantityCount()));
        } else if (Util.isTag(strName, "PartQuantity")) {
            setPartQuantity(Util.get(nodeI, getPartQuantity()));
        } else if (Util.isTag(strName, "OverageablePrice")) {
            setOverageablePrice(Util.get(nodeI, getOverageablePrice()));
        } else if (Util.isTag(strName, "OverageableCommissionRate")) {
            setOverageableCommissionRate(Util.get(nodeI, getOverageableCommissionRate()));
        } else if (Util.isTag(strName, "OverageableSplit")) {
            setOverageableSplit(Util.get(nodeI, getOverageableSplit()));
        } else if (Util.isTag(strName, "SellPrice")) {
            setSellPrice(Util.get(nodeI, getSellPrice()));
        } else if (Util.isTag(strName, "SellCommissionRate")) {
            setSellCommissionRate(Util.get(nodeI, getSellCommissionRate()));
        }
    }

    /**
     * Writes the stored fields in a fixed order, not the computed totals. The element name is the
     * one QuoteBreakoutManufacturer.parseItem collects under Lines, so changing it here breaks
     * that round trip. Fields are read directly, not through the getters, so an overriding getter
     * does not change the output.
     */
    public String getXML() {
        StringBuffer sb = new StringBuffer();
        Util.startTag(sb, "QuoteBreakoutLine");
        Util.addTag(sb, "QuoteLineCode", strQuoteLineCode);
        Util.addTag(sb, "MyLineUID", nMyLineUID);
        Util.addTag(sb, "YourLineUID", nYourLineUID);
        Util.addTag(sb, "Quantity", nQuantity);
        Util.addTag(sb, "FixtureType", strFixtureType);
        Util.addTag(sb, "MyManufacturerID", strMyManufacturerID);
        Util.addTag(sb, "CatalogNumber", strCatalogNumber);
        Util.addTag(sb, "Description", strDescription);
        Util.addTag(sb, "Notes", strNotes);
        Util.addTag(sb, "UnitQuantityCount", nUnitQuantityCount);
        Util.addTag(sb, "PartQuantity", strPartQuantity);
        Util.addTag(sb, "OverageablePrice", bdOverageablePrice);
        Util.addTag(sb, "OverageableCommissionRate", bdOverageableCommissionRate);
        Util.addTag(sb, "OverageableSplit", bdOverageableSplit);
        Util.addTag(sb, "SellPrice", bdSellPrice);
        Util.addTag(sb, "SellCommissionRate", bdSellCommissionRate);
        Util.endTag(sb, "QuoteBreakoutLine");
        return(sb.toString());
    }
}
