/* Stand-in for the OASIS host: opens a file of a registered extension, given its path. */
package istad.util;

import java.awt.Component;

public interface OpenFileHandler
{
	public int open(Component cmp, String path) throws Exception;
}
