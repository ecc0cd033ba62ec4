/*
 * Declares session calls: getSession takes and returns an Identity, getAllowedAccess returns
 * strings, getBrands returns parties, and register takes a client Party with an Identity and
 * returns a string.
 */
package ingen.oasis.o2o.ws;

public interface SessionService {
	public Identity getSession (Identity identity) ;	
	
	public String [] getAllowedAccess (Identity identity) ;

	public Party [] getBrands (Identity identity) ;	

	public String register (Party client, Identity session) ;	

	/**
	 * Interface fields are implicitly final, so these four access names cannot be reassigned.
	 */
	public static String ACCESS_PRICING = "Pricing" ;

	public static String ACCESS_SEND_SPEC_REG = "SpecificationRegistration" ;

	public static String ACCESS_SEND_RFQ = "SendRFQ" ;

	public static String ACCESS_SEND_FORECAST = "SendFORECAST" ;
}
