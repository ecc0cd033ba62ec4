/* Stand-in for the OASIS host: a contact record (the plug-in only passes it on). */
package istad.chs.contacts;

public class CHSC_CONTACTS
{
}
