package T4;

import kotlin.jvm.functions.Function1;

import app.main.tour.LanguagePickerBinder;

/** The language picker's binder (LanguagePickerBinder) as the fragment hands it to its binding delegate. */
public final class q_2 {
	public static final Function1 t = view -> LanguagePickerBinder.INSTANCE.invoke(view);
}
