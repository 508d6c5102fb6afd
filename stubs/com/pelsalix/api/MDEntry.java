// Stand-in for the venue's client library com.pelsalix.api: only the members this project calls.
package com.pelsalix.api;

/**
 * One market-data update: what it describes, how it changes the book, its price, amount and
 * number of components.
 */
public class MDEntry
{
    public MDElement element;
    public MDUpdateAction updateAction;
    public MFFloat price;
    public MFFloat amount;
    public int components;
}
