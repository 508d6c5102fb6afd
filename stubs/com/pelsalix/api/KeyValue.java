// Stand-in for the venue's client library com.pelsalix.api: only the members this project calls.
package com.pelsalix.api;

/**
 * One named parameter of an order.
 */
public class KeyValue
{
    public final String key;
    public final String value;

    public KeyValue(String key, String value)
    {
        this.key = key;
        this.value = value;
    }
}
