package com.pelsalix.sample;

import com.pelsalix.api.MFFloat;

/**
 * One price level on a side of an order book: its price, the amount there and the number of
 * components that make it up.
 */
public class Level
{
    public final MFFloat price;
    public final MFFloat amount;
    public final int components;

    Level(MFFloat price, MFFloat amount, int components)
    {
        this.price = price;
        this.amount = amount;
        this.components = components;
    }
}
