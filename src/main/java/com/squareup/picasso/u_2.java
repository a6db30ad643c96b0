package com.squareup.picasso;

/** What ExecutorFactory is to picasso: a marker of its listeners; it declares no call of its own. */
public interface u_2 {
}
