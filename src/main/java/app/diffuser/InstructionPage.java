/*
 * Holds the title, headline, description and image of one instruction page, all set once in the
 * constructor and final afterwards.
 */
package app.diffuser;

import android.graphics.drawable.Drawable;

/** One page of the diffuser instructions. */
public class InstructionPage {
	public final String title;
	public final String headline;
	public final String description;
	public final Drawable image;

	public InstructionPage(String title, String headline, String description, Drawable image) {
		this.title = title;
		this.headline = headline;
		this.description = description;
		this.image = image;
	}
}
