/* Stand-in for the OASIS host: the "awi" hook a plug-in implements to register its factories. */
package ingen.oasis.core.awi;

public interface IBoot
{
	public void registerFeatures(IBootSequence ibs);
}
