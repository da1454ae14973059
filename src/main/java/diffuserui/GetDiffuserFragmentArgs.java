package diffuserui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Where to get a diffuser: whether the paper diffuser's card comes first. */
public final class GetDiffuserFragmentArgs implements NavArgs {
	public final boolean paperFirst;

	public GetDiffuserFragmentArgs(boolean paperFirst) {
		this.paperFirst = paperFirst;
	}

	public static GetDiffuserFragmentArgs fromBundle(Bundle bundle) {
		bundle.setClassLoader(GetDiffuserFragmentArgs.class.getClassLoader());
		return new GetDiffuserFragmentArgs(bundle.getBoolean("paperFirst", false));
	}
}
