package ingen.oasis.o2o;

import java.util.ArrayList;

/**
 * Contract for a price list document: a name, a brand party, a manufacturer ID, and two lists, one
 * of prices and one of series, each filled through its own add method.
 */
public interface IPriceList extends IDocument
{
	String getName();
	void setName(String value);
	IParty getBrand();
	void setBrand(IParty party);
	String getMyManufacturerID();
	void setMyManufacturerID(String value);
	ArrayList<IPrice> getPriceList();
	IPrice addPrice();
	ArrayList<ISeries> getAllSeries();
	ISeries addSeries();
}
