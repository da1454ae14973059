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

	/** The purchases the app asked for; none completes here. */
	public static final java.util.List<String> purchaseRequests = Collections.synchronizedList(new java.util.ArrayList<>());

	/** Asks the store to buy a product: the stand-in records the request and nothing is bought. */
	public static void launchPurchase(String product) {
		purchaseRequests.add(product);
	}

	/** For tests only: forgets every purchase. */
	public static void clearForTest() {
		purchased.clear();
	}

	/** For tests only: plays a purchase of the product. */
	public static void purchaseForTest(String product) {
		purchased.add(product);
	}
}
