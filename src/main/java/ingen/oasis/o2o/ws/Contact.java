/*
 * Holds a person's name, phone number and e-mail; Party keeps an array of these.
 */
package ingen.oasis.o2o.ws;

public class Contact {
	public String FullName  ;

	public String PhoneNumber ;

	public String EMail     ;
}
