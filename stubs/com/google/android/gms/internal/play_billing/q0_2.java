package com.google.android.gms.internal.play_billing;

/** Stand-in for the billing library's shaded Guava type (the billing library can't be had here): a thread waiting on a future (AbstractFuture.Waiter), only named in LightSourceTransitions' abstract members. */
public class q0_2 {
}
