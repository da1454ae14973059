package com.google.android.gms.internal.play_billing;

/** Stand-in for the billing library's shaded Guava type (the billing library can't be had here): a listener of a future (AbstractFuture.Listener), only named in LightSourceTransitions' abstract members. */
public class j0_2 {
}
