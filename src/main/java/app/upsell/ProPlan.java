package app.upsell;

/** The pro upgrade's plans, with the app store's product of each. */
public enum ProPlan {
	PRO_YEARLY("pro_yearly"),
	PRO_MONTHLY("pro_monthly"),
	PRO_LIFETIME_INAPP("pro_lifetime");

	public final String productId;

	ProPlan(String productId) {
		this.productId = productId;
	}

	public final String getProductId() {
		return productId;
	}
}
