/* Stand-in for the OASIS host: the user may not use an application. */
package istad.chs;

public class NoAccessException extends Exception
{
	public NoAccessException(int nApplication)
	{
		super("No access to application " + nApplication);
	}
}
