/* Stand-in for the OASIS host: what kind of business this installation serves, from the setting oasis.application (rep, distributor or manufacturer; default rep). */
package istad.chs.specialization;

public class Specialization
{
	String strApplication;

	Specialization(String strApplication)
	{
		this.strApplication = strApplication;
	}

	public static Specialization getApplication()
	{
		return new Specialization(System.getProperty("oasis.application", "rep"));
	}

	public boolean isRep() { return strApplication.equalsIgnoreCase("rep"); }
	public boolean isDistributor() { return strApplication.equalsIgnoreCase("distributor"); }
	public boolean isManufacturer() { return strApplication.equalsIgnoreCase("manufacturer"); }

	/**
	 * The business role a direct customer is picked in: customers are distributor records.
	 */
	public String getDirectCustomerConfigured()
	{
		return "Distributor";
	}
}
