/*
 * Groups a DBID, host, user, two pass keys and an int session ID; every service method here takes
 * one.
 */
package ingen.oasis.o2o.ws;

public class Identity {
	public String  DBID        ;

	public String  Host ;

	public String  User ;

	public String  ClientPassKey ;

	public String  ServerPassKey ;

	public int     SessionID   ;
}
