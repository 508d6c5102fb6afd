// Stand-in for the venue's client library com.pelsalix.api: only the members this project calls.
package com.pelsalix.api;

/**
 * A trade request that the venue sends to the market maker, to be accepted or rejected.
 */
public class NewOrder
{
    public String orderID;
    public String execID;
    public long timeApiClient;
    public long tradeDate;
    public MFFloat amount;
    public MFFloat price;

    @Override
    public String toString()
    {
        return "orderID=" + orderID + " execID=" + execID + " timeApiClient=" + timeApiClient
            + " tradeDate=" + tradeDate + " amount=" + amount + " price=" + price;
    }
}
