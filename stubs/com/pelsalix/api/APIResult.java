// Stand-in for the venue's client library com.pelsalix.api: only the members this project calls.
package com.pelsalix.api;

/**
 * The venue's answer to a request.
 */
public enum APIResult
{
    OK, NOT_PENDING, MISSING_ID, UNKNOWN_ORDER
}
