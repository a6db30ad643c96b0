package com.squareup.picasso;

/**
 * A request the picasso executor (y_2) runs; x_2 orders it by priority u, then by sequence c.
 */
public abstract class f_2 implements Runnable {
    public int c;
    public Picasso.Priority u;
}
