/* Stand-in for the OASIS host: random whole numbers. */
package istad.math;

import java.security.SecureRandom;

public class Intenger
{
	static SecureRandom random = new SecureRandom();

	/**
	 * A random positive int.
	 */
	public static int getRandomNumber()
	{
		return random.nextInt(Integer.MAX_VALUE - 1) + 1;
	}
}
