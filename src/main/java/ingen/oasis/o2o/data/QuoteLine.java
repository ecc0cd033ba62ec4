/*
 * Holds one quote line with sell and buy prices, lead time and build attributes, and moves it to
 * and from XML. parse feeds each child of a DOM node to parseItem, which calls the matching
 * setter; getXML writes the stored fields back as a QuoteLine element. Build attributes pass
 * through escapeAmpValues on every set, parsed or direct, so each bare ampersand is stored as
 * &amp;. getTotalSellPrice and getTotalEarnings compute extended price and commission the same way
 * QuoteBreakoutLine does.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IQuoteLine;

import istad.math.BDMath;
import istad.math.Constants;

import java.math.BigDecimal;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuoteLine extends Object implements IQuoteLine {
    
    /**
     * Starts as an empty string, while every other text field starts null.
     */
    String       strQuoteLineCode = "";
    BigDecimal   nMyLineUID;
    BigDecimal   nYourLineUID;
    BigDecimal   nQuantity;
    String       strFixtureType;
    String       strMyManufacturerID;
    String       strMyLineQuoteNumber;
    String       strCatalogNumber;
    String       strDescription;
    String       strNotes;
    /**
     * Defaults to 1, so a line without a UnitQuantityCount tag is divided by 1 in
     * getTotalSellPrice.
     */
    BigDecimal   nUnitQuantityCount = BigDecimal.ONE;
    String       strPartQuantity;
    BigDecimal   bdOverageablePrice;
    BigDecimal   bdOverageableCommissionRate;
    BigDecimal   bdOverageableSplit;
    BigDecimal   bdSellPrice;
    BigDecimal   bdSellCommissionRate;
    String       strBuildAttributes;
    String       strLeadTime;
    BigDecimal   bdBuyPrice;

    public QuoteLine() {
        super();
    }

    public QuoteLine(Node nodeP) {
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

    public String getBuildAttributes() {
        return(strBuildAttributes);
    }

    /**
     * str must not be null, since escapeAmpValues calls indexOf on it and would throw
     * NullPointerException. Setting a value already read from getBuildAttributes leaves it
     * unchanged, because escaped ampersands are not escaped again.
     */
    public void setBuildAttributes(String str) {
        strBuildAttributes = escapeAmpValues(str);  // Escape Ampersand values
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

    public String getMyLineQuoteNumber() {
        return(strMyLineQuoteNumber);
    }

    public void setMyLineQuoteNumber(String str) {
        strMyLineQuoteNumber = str;
    }

    public BigDecimal getTotalSellPrice() {
        // Null when the quantity-price product is null; otherwise the result always has scale 2.
        BigDecimal bd = BDMath.multiply(this.getQuantity(), this.getSellPrice());
        if (bd != null) {
            // Only the check uses intValue, so a count whose whole part is below 1 (null, zero,
            // negative or 0.5) skips division, and 1.5 divides by 1.5. For quantity 2, price
            // 10.005 and count 1, the product 20.010 becomes 20.01.
            if (this.getUnitQuantityCount() != null && this.getUnitQuantityCount().intValue() > 0) {
                // Rounds to 2 places whatever the product's scale. A product of 30 divided by 4
                // gives 7.50.
                bd = bd.divide(this.getUnitQuantityCount(), 2, BigDecimal.ROUND_HALF_UP);
            } 

            // Round to 2 places always
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        return(bd);
    }

    public BigDecimal getTotalEarnings() {
        // Multiplies the already rounded extended price by the commission rate, then divides by
        // Constants.bd100 to 2 places half up, so a quotient of 0.125 becomes 0.13; a null product
        // returns null.
        BigDecimal bd = BDMath.multiply(this.getTotalSellPrice(), this.getSellCommissionRate());
        if (bd != null) {
            bd = bd.divide(Constants.bd100, 2, BigDecimal.ROUND_HALF_UP);
        }
        return(bd);
    }

    /**
     * Visits direct children only, including whitespace text nodes named #text, which match no tag
     * in parseItem. Fields absent from the node keep their current values.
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
     * Names are tested in order and unknown ones ignored; a repeated tag keeps its last result.
     * BuildAttributes goes through setBuildAttributes, so parsed text is escaped as well.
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
        } else if (Util.isTag(strName, "MyLineQuoteNumber")) {
            setMyLineQuoteNumber(Util.get(nodeI, getMyLineQuoteNumber()));
        } else if (Util.isTag(strName, "CatalogNumber")) {
            setCatalogNumber(Util.get(nodeI, getCatalogNumber()));
        } else if (Util.isTag(strName, "BuildAttributes")) {
            setBuildAttributes(Util.get(nodeI, getBuildAttributes()));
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
        } else if (Util.isTag(strName, "BuyPrice")) {
            setBuyPrice(Util.get(nodeI, getBuyPrice()));
        } else if (Util.isTag(strName, "LeadTime")) {
            setLeadTime(Util.get(nodeI, getLeadTime()));
        }
    }

    /**
     * Writes stored fields in a fixed order; BuyPrice and LeadTime come before SellCommissionRate,
     * which parseItem does not care about because it matches by name. Build attributes are written
     * in their stored, already escaped form, and the computed totals are not written.
     */
    public String getXML() {
        StringBuffer sb = new StringBuffer();
        Util.startTag(sb, "QuoteLine");
        Util.addTag(sb, "QuoteLineCode", strQuoteLineCode);
        Util.addTag(sb, "MyLineUID", nMyLineUID);
        Util.addTag(sb, "YourLineUID", nYourLineUID);
        Util.addTag(sb, "Quantity", nQuantity);
        Util.addTag(sb, "FixtureType", strFixtureType);
        Util.addTag(sb, "MyManufacturerID", strMyManufacturerID);
        Util.addTag(sb, "MyLineQuoteNumber", strMyLineQuoteNumber);
        Util.addTag(sb, "CatalogNumber", strCatalogNumber);
        Util.addTag(sb, "BuildAttributes", strBuildAttributes);
        Util.addTag(sb, "Description", strDescription);
        Util.addTag(sb, "Notes", strNotes);
        Util.addTag(sb, "UnitQuantityCount", nUnitQuantityCount);
        Util.addTag(sb, "PartQuantity", strPartQuantity);
        Util.addTag(sb, "OverageablePrice", bdOverageablePrice);
        Util.addTag(sb, "OverageableCommissionRate", bdOverageableCommissionRate);
        Util.addTag(sb, "OverageableSplit", bdOverageableSplit);
        Util.addTag(sb, "SellPrice", bdSellPrice);
        Util.addTag(sb, "BuyPrice", bdBuyPrice);
        Util.addTag(sb, "LeadTime", strLeadTime);
        Util.addTag(sb, "SellCommissionRate", bdSellCommissionRate);
        Util.endTag(sb, "QuoteLine");
        return(sb.toString());
    }
    
    /**
     * Turns each bare & into &amp; and leaves an existing &amp; alone, so a second call changes
     * nothing. For example, "R&D &amp; QA" becomes "R&amp;D &amp; QA". Other entities such as &lt;
     * become &amp;lt;. An empty input returns an empty string.
     */
    public String escapeAmpValues(String strInput) {   // substitute all the '&' with ("&amp;")
        
        String strEscapedOutput = "";
        int    nStartingIndex = 0;
        // Each pass copies the text before the next ampersand and then writes &amp; for it. With
        // no & present the loop is skipped and the whole input is copied unchanged.
        int    nAmpLoc = strInput.indexOf("&");
      
        // For "a&b&amp;c", the & at index 1 is bare, so "a&amp;" is written and the scan resumes
        // at 2. The & at 3 starts &amp;, so "b&amp;" is added and the scan jumps to 8. No further
        // & is found and "c" is appended, giving "a&amp;b&amp;c".
        while(nAmpLoc != -1){
            strEscapedOutput +=  strInput.substring(nStartingIndex, nAmpLoc);
            strEscapedOutput += "&amp;";

            // Skipping five characters stops an existing &amp; from becoming &amp;amp;.
            if (strInput.startsWith("&amp;",nAmpLoc)) { // determine if '&' was already escaped
                nStartingIndex = nAmpLoc+5;            // skip past the existing "&amp;"
            } else {
                // A bare & is consumed alone, so an escaped one right after it is still
                // recognized: "&&amp;" becomes "&amp;&amp;".
                nStartingIndex = nAmpLoc +1;
            }
            nAmpLoc = strInput.indexOf("&",nStartingIndex); 
        }
        // concatenate until the end
        strEscapedOutput += strInput.substring(nStartingIndex, strInput.length());          

        return(strEscapedOutput);
    }

    public void setLeadTime(String str) {
        strLeadTime = str;
    }
    
    public String getLeadTime() {
        return(strLeadTime);
    }
    
    public BigDecimal getBuyPrice() {
        return(bdBuyPrice);
    }
    
    public void setBuyPrice(BigDecimal bd) {
        bdBuyPrice = bd;
    }

}
