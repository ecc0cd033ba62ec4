/* Stand-in for the OASIS host: finds distributors in the CHSC_DISTRIBUTORS table. */
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.sql.SQLException;
import java.util.ArrayList;

public class CHSC_DISTRIBUTORS_Factory
{
	static CHSC_DISTRIBUTORS_Factory instance = new CHSC_DISTRIBUTORS_Factory();

	public static CHSC_DISTRIBUTORS_Factory getInstance()
	{
		return instance;
	}

	public CHSC_DISTRIBUTORS getDistributor(UserContext context, String strDistributorID) throws SQLException
	{
		return DBObject.getRow(context.getAnyConnection(), CHSC_DISTRIBUTORS::new, "DistributorID = ?", strDistributorID);
	}

	public CHSC_DISTRIBUTORS getDistributorByName(UserContext context, String strName) throws SQLException
	{
		return DBObject.getRow(context.getAnyConnection(), CHSC_DISTRIBUTORS::new, "DistributorName = ?", strName);
	}

	public ArrayList<CHSC_DISTRIBUTORS> getAll(UserContext context) throws SQLException
	{
		return DBObject.getRows(context.getAnyConnection(), CHSC_DISTRIBUTORS::new, null);
	}
}
