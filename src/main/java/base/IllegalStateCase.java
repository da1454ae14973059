package base;

import kotlin.NoWhenBranchMatchedException;

/** kotlin.NoWhenBranchMatchedException as the decompiled code throws it: the argument is R8's merged class id. */
public final class IllegalStateCase extends NoWhenBranchMatchedException {
	public IllegalStateCase(int classId) {
	}
}
