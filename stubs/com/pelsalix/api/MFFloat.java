// Stand-in for the venue's client library com.pelsalix.api: only the members this project calls.
package com.pelsalix.api;

import java.math.BigDecimal;

/**
 * A decimal value, such as a price or an amount; NA stands for no value.
 */
public class MFFloat implements Comparable<MFFloat>
{
    public static final MFFloat NA = new MFFloat(null);

    private final BigDecimal _value;

    private MFFloat(BigDecimal value)
    {
        _value = value;
    }

    public static MFFloat valueOf(String text)
    {
        return new MFFloat(new BigDecimal(text));
    }

    @Override
    public int compareTo(MFFloat other)
    {
        return _value.compareTo(other._value);
    }

    @Override
    public String toString()
    {
        return _value == null ? "NA" : _value.toPlainString();
    }
}
