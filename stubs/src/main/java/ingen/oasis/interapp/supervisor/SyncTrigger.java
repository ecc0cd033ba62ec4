/* Stand-in for the OASIS host: told of each changed row for replication; here it logs the change to stderr. */
package ingen.oasis.interapp.supervisor;

import java.sql.Connection;

public class SyncTrigger
{
	static SyncTrigger instance = new SyncTrigger();

	public static SyncTrigger getInstance()
	{
		return instance;
	}

	/**
	 * nAction is 1 for insert, 2 for update, 3 for delete.
	 */
	public void didChange(Connection conn, String strTable, String strKey, int nKey1, int nKey2, int nPriority, int nAction)
	{
		System.err.println("SyncTrigger: " + strTable + " " + strKey + " " + nKey1 + " " + nKey2 + " priority " + nPriority + " action " + nAction);
	}
}
