/*
 * Unchecked exception that requires a message; the null check runs after the super call.
 */
package app.settings;

import app.onboarding.OnboardingUtils;

public final class ValidationException extends RuntimeException {
	public ValidationException(String message) {
		super(message);
		OnboardingUtils.checkNotNullParameter("message", message);
	}
}
