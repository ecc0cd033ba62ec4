package ingen.oasis.o2o;

import java.util.ArrayList;

/**
 * Contract for one configurable option of a series: an integer UID, description, a required flag
 * held as a string, option type, minimum length, and its items.
 */
public interface ISeriesOption
{
	int getOptionUID();
	void setOptionUID(int n);
	String getDescription();
	void setDescription(String str);
	String getRequired();
	void setRequired(String str);
	String getOptionType();
	void setOptionType(String str);
	int getMinLength();
	void setMinLength(int n);
	ArrayList<ISeriesOptionItem> getItems();
	ISeriesOptionItem addItem();
}
