// Stand-in for the venue's client library com.pelsalix.api: only the members this project calls.
package com.pelsalix.api;

/**
 * What a market-data entry describes: a single price level, or a value consolidated by the venue.
 */
public enum MDElement
{
    EXCHANGE_BEST, LOCAL_BEST, AMOUNT_CONS, SPREAD_CONS, LEVEL
}
