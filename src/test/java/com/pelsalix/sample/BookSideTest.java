/*
 * Checks a book side built with a reversed comparator, so higher prices rank first: level entries
 * are added, changed and deleted by price, and best, worst, size and the structured map are read
 * back after each step.
 */
package com.pelsalix.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelsalix.api.MDElement;
import com.pelsalix.api.MDEntry;
import com.pelsalix.api.MDUpdateAction;
import com.pelsalix.api.MFFloat;

import java.util.Collections;

import org.junit.Test;

/**
 * One side of an order book, as a bid side with prices in descending order.
 */
public class BookSideTest
{
    /**
     * JUnit makes a new test instance for each test method, so each test starts from an empty
     * side.
     */
    private final BookSide _bids = new BookSide(Collections.reverseOrder());

    /**
     * Builds one entry from decimal strings; components stays at its default of zero.
     */
    private void update(MDElement element, MDUpdateAction action, String price, String amount)
    {
        MDEntry entry = new MDEntry();
        entry.element = element;
        entry.updateAction = action;
        entry.price = MFFloat.valueOf(price);
        entry.amount = MFFloat.valueOf(amount);
        _bids.update(entry);
    }

    @Test
    public void keepsLevelsInPriceOrder()
    {
        update(MDElement.LEVEL, MDUpdateAction.NEW, "1.1", "100");
        update(MDElement.LEVEL, MDUpdateAction.NEW, "1.3", "300");
        update(MDElement.LEVEL, MDUpdateAction.NEW, "1.2", "200");
        // Inserted as 1.1, 1.3, 1.2, the levels still rank 1.3 first and 1.1 last.
        assertEquals("1.3", _bids.best().price.toString());
        assertEquals("1.1", _bids.worst().price.toString());
        update(MDElement.LEVEL, MDUpdateAction.CHANGE, "1.2", "250");
        update(MDElement.LEVEL, MDUpdateAction.DELETE, "1.3", "300");
        assertEquals("250", _bids.best().amount.toString());
        assertEquals(2, _bids.size());
    }

    @Test
    public void levelRules()
    {
        assertNull(_bids.best());
        update(MDElement.LEVEL, MDUpdateAction.NEW, "1.1", "100");
        // 1.10 compares equal to 1.1 as a decimal, so this second NEW lands on the same level and
        // replaces its amount.
        update(MDElement.LEVEL, MDUpdateAction.NEW, "1.10", "150");
        assertEquals(1, _bids.size());
        assertEquals("150", _bids.best().amount.toString());
        // Deleting a price with no level leaves the side as it was.
        update(MDElement.LEVEL, MDUpdateAction.DELETE, "1.5", "100");
        assertEquals(1, _bids.size());
        update(MDElement.LEVEL, MDUpdateAction.CHANGE, "1.2", "200");
        assertEquals("1.2", _bids.best().price.toString());
        // An EXCHANGE_BEST entry does not become a level: the size of 2 counts 1.1 and 1.2, and
        // 1.9 is kept apart under its element.
        update(MDElement.EXCHANGE_BEST, MDUpdateAction.NEW, "1.9", "900");
        assertEquals(2, _bids.size());
        assertEquals("1.2", _bids.best().price.toString());
        assertEquals("1.9", _bids.getStructured().get(MDElement.EXCHANGE_BEST).price.toString());
    }
}
