/* Stand-in for the OASIS host: the desktop hook a plug-in implements to register its features. */
package ingen.oasis.core;

public interface IBoot
{
	public void registerFeatures(BootSequence bs);
}
