// Stand-in for the venue's client library com.pelsalix.api: only the members this project calls.
package com.pelsalix.api;

/**
 * How a market-data entry changes the book.
 */
public enum MDUpdateAction
{
    NEW, CHANGE, DELETE
}
