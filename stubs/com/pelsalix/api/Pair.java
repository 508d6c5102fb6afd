// Stand-in for the venue's client library com.pelsalix.api: only the members this project calls.
package com.pelsalix.api;

/**
 * Two values answered together.
 */
public class Pair<A, B>
{
    public final A first;
    public final B second;

    public Pair(A first, B second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString()
    {
        return first + ", " + second;
    }
}
