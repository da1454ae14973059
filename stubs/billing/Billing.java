package billing;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app store's billing service (none can be had here): it answers "not bought"
 * for every product. Only a test's own call adds a product to what was bought.
 */
public final class Billing {
	private static final Set<String> purchased = Collections.synchronizedSet(new HashSet<>());

	public static boolean isPurchased(String product) {
		return purchased.contains(product);
	}

	/** For tests only: plays a purchase of the product. */
	public static void purchaseForTest(String product) {
		purchased.add(product);
	}
}
