/*
 * Defines five int codes, 1000 to 1004, each paired with a short string tag, and getTag maps a
 * code to its tag through a switch.
 */
package ingen.oasis.o2o.ws;

public class Constants {

	/**
	 * The int codes must stay compile-time constants, because getTag uses them as case labels.
	 */
	public static final int nPHONE_MY_PASS_KEY = 1000	;
	public static final String PHONE_MY_PASS_KEY = "MyPK"	;

	public static final int nPHONE_THEIR_PASS_KEY = 1001	;
	public static final String PHONE_THEIR_PASS_KEY = "TheirPK"	;

	public static final int nPHONE_THEIR_DBID = 1002	;
	public static final String PHONE_THEIR_DBID = "TheirDBID"	;

	public static final int nPHONE_THEIR_URL = 1003	;
	public static final String PHONE_THEIR_URL = "TheirURL"		;

	public static final int nPHONE_THEIR_MANUFACTURERID = 1004	;
	public static final String PHONE_THEIR_MANUFACTURERID = "TheirManufactuerID"	;


	
	/**
	 * Returns the tag for one of the five codes, so getTag(1002) gives PHONE_THEIR_DBID; any other
	 * number matches no case and yields null, which callers must handle.
	 */
	public static String getTag (int nRes) {
		String res = null;
		switch (nRes) {
		case nPHONE_MY_PASS_KEY:
			res = PHONE_MY_PASS_KEY;
			break;
		case nPHONE_THEIR_PASS_KEY:
			res = PHONE_THEIR_PASS_KEY;
			break;
		case nPHONE_THEIR_DBID:
			res = PHONE_THEIR_DBID;
			break;
		case nPHONE_THEIR_URL:
			res = PHONE_THEIR_URL;
			break;
		case nPHONE_THEIR_MANUFACTURERID:
			res = PHONE_THEIR_MANUFACTURERID;
			break;

		}
		return res;
	}

}
