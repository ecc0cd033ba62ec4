/* Stand-in for the OASIS host: the "awi" boot sequence handed to a plug-in (the plug-in calls nothing on it). */
package ingen.oasis.core.awi;

public interface IBootSequence
{
}
