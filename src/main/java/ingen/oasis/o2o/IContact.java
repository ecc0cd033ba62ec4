/*
 * Read-only view of one contact: full name, phone number and e-mail.
 */
package ingen.oasis.o2o;

public interface IContact
{
	String getFullName();
	String getPhoneNumber();
	String getEMail();
}
