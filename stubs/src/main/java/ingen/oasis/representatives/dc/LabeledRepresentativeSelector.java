/* Stand-in for the OASIS host: a labelled field with a button that picks a representative from the database. */
package ingen.oasis.representatives.dc;

import istad.chs.supervisor.CHSC_REPRESENTATIVES;
import istad.chs.swing.LabeledBusinessSelector;

import java.sql.SQLException;

public class LabeledRepresentativeSelector extends LabeledBusinessSelector
{
	public LabeledRepresentativeSelector()
	{
		setRole("Representative");
		setColumns(18);
	}

	public void setRepresentativeID(String strRepresentativeID) throws SQLException
	{
		select(CHSC_REPRESENTATIVES.getRepresentative(getContext(), strRepresentativeID));
	}

	public CHSC_REPRESENTATIVES getRepresentative()
	{
		return (CHSC_REPRESENTATIVES)dbo;
	}

	public String getRepresentativeID()
	{
		return getID();
	}
}
