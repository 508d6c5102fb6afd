/*
 * Keeps one side of an order book in two stores: a sorted, synchronized map of per-price levels
 * for individual entries, and a plain map keyed by element type for exchange-aggregated values.
 * update sends each market-data entry to one store by its element, and for price levels it applies
 * the new, delete or change action. best and worst read the two ends of the sorted map, whose
 * order comes only from the comparator given at construction. size and isEmpty count only that
 * sorted map.
 */
package com.pelsalix.sample;

import com.pelsalix.api.MDElement;
import com.pelsalix.api.MDEntry;
import com.pelsalix.api.MFFloat;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Represents a side in an order book.  Exchanges will either have
 * pure entries (individual orders) or structured entries (prices
 * aggregated at the exchange).  This class handles both types of entries.
 *
 * <p>Synchronization:
 * User code should use the synchronized(getPure()) block, or getPure().get(...), etc.
 **/
public class BookSide
{
    /**
     * Keyed by price with one Level per price, so a second NEW at the same price replaces the
     * first.
     */
    private SortedMap<MFFloat, Level> _pureEntries;
    /**
     * Holds only the latest Level for each element type, and each update overwrites the previous
     * one.
     */
    private Map<MDElement, Level> _structEntries;
    static Logger log = Logger.getLogger("com.pelsalix.api");

    public BookSide(Comparator comparator)
    {
        // The wrapper locks on itself, so compound reads and iteration must synchronize on
        // _pureEntries, as clear, best and worst do.
        _pureEntries = Collections.synchronizedSortedMap(new TreeMap<MFFloat, Level>(comparator));
        _structEntries = new HashMap<MDElement, Level>();
    }

    public void clear()
    {
        synchronized (_pureEntries)
        {
            _pureEntries.clear();
        }
        _structEntries.clear();
    }

    public SortedMap<MFFloat, Level> getPure()
    {
        return _pureEntries;
    }

    public Map<MDElement, Level> getStructured()
    {
        return _structEntries;
    }

    /**
     * Best is the first key under the comparator; returns null when there are no individual
     * entries.
     */
    public Level best()
    {
        synchronized (_pureEntries)
        {
            if (!_pureEntries.isEmpty())
            {
                MFFloat first = _pureEntries.firstKey();
                return (_pureEntries.get(first));
            }
        }
        return null;
    }

    /**
     * Unlike best, lastKey throws NoSuchElementException on an empty side, so callers should check
     * isEmpty first.
     */
    public Level worst()
    {
        synchronized (_pureEntries)
        {
            MFFloat last = _pureEntries.lastKey();
            return (_pureEntries.get(last));
        }
    }

    public boolean isEmpty()
    {
        return _pureEntries.isEmpty();
    }

    public int size()
    {
        return _pureEntries.size();
    }

    public void update(MDEntry mdEntry)
    {
        Level ret;
        switch (mdEntry.element)
        {
            case EXCHANGE_BEST:
            case LOCAL_BEST:
            case AMOUNT_CONS:
            case SPREAD_CONS:
                // Aggregated elements replace any earlier value for the same element, whatever the
                // updateAction.
                _structEntries.put(mdEntry.element,
                    new Level(mdEntry.price, mdEntry.amount, mdEntry.components)); 
                break;

            case LEVEL:
                switch (mdEntry.updateAction)
                {
                    case NEW:
                        ret = _pureEntries.put(mdEntry.price, 	
                            new Level(mdEntry.price, mdEntry.amount, mdEntry.components));
                        if (ret != null)
                        {
                            log.severe("NEW entry with the same price as an existing entry in the book");
                        }
                        break;
                    case DELETE:
                        ret = _pureEntries.remove(mdEntry.price);
                        if (ret == null)
                        {
                            log.severe("DELETE entry which is not in the book");
                        }
                        break;
                    case CHANGE:
                        // CHANGE also inserts the level when its price is not yet present, and
                        // logs nothing.
                        _pureEntries.put(mdEntry.price,
                            new Level(mdEntry.price, mdEntry.amount, mdEntry.components));
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

}
