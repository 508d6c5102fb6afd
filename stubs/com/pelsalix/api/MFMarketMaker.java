// Stand-in for the venue's client library com.pelsalix.api: only the members this project calls.
// It keeps a small in-memory venue, fed from the file named by the system property "venue".
package com.pelsalix.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The market maker's client of the venue. The feed file holds lines
 * "order clOrdID amount price" for this market maker's live orders and
 * "trade timeApiClient orderID execID amount price" for trade requests sent to it ('-' for an
 * empty ID); each trade request is handed to the listener.
 */
public class MFMarketMaker
{
    private final Map<String, LiveOrder> _liveOrders = new HashMap<String, LiveOrder>();
    private final Set<Long> _pendingTrades = new HashSet<Long>();
    private long _nextOrderID = 1;

    public MFMarketMaker(Consumer<NewOrder> listener) throws IOException
    {
        String venue = System.getProperty("venue");
        List<String> lines = venue == null ? new ArrayList<String>() : Files.readAllLines(Paths.get(venue));
        for (String line : lines)
        {
            String[] f = line.trim().split("[ \t]+");
            if (f[0].equals("order"))
            {
                _liveOrders.put(f[1], new LiveOrder(MFFloat.valueOf(f[2]), MFFloat.NA,
                    MFFloat.valueOf(f[3]), new ArrayList<KeyValue>()));
            }
            else if (f[0].equals("trade"))
            {
                NewOrder order = new NewOrder();
                order.timeApiClient = Long.parseLong(f[1]);
                order.orderID = f[2].equals("-") ? "" : f[2];
                order.execID = f[3].equals("-") ? "" : f[3];
                order.amount = MFFloat.valueOf(f[4]);
                order.price = MFFloat.valueOf(f[5]);
                _pendingTrades.add(order.timeApiClient);
                listener.accept(order);
            }
        }
    }

    public APIResult acceptOrder(NewOrder order)
    {
        return answer(order);
    }

    public APIResult rejectOrder(NewOrder order, String reason)
    {
        return answer(order);
    }

    /**
     * A trade request is answered once, and only with both of its IDs.
     */
    private APIResult answer(NewOrder order)
    {
        if (order.orderID == null || order.orderID.isEmpty() || order.execID == null || order.execID.isEmpty())
        {
            return APIResult.MISSING_ID;
        }
        return _pendingTrades.remove(order.timeApiClient) ? APIResult.OK : APIResult.NOT_PENDING;
    }

    public Pair<APIResult, Long> modifyOrder(String clOrdID, String newClOrdID, MFFloat amount,
        MFFloat minAmount, MFFloat price, List<KeyValue> params)
    {
        if (_liveOrders.remove(clOrdID) == null)
        {
            return new Pair<APIResult, Long>(APIResult.UNKNOWN_ORDER, null);
        }
        _liveOrders.put(newClOrdID, new LiveOrder(amount, minAmount, price, params));
        return new Pair<APIResult, Long>(APIResult.OK, _nextOrderID++);
    }

    /**
     * What the venue holds of a live order.
     */
    private static class LiveOrder
    {
        final MFFloat amount;
        final MFFloat minAmount;
        final MFFloat price;
        final List<KeyValue> params;

        LiveOrder(MFFloat amount, MFFloat minAmount, MFFloat price, List<KeyValue> params)
        {
            this.amount = amount;
            this.minAmount = minAmount;
            this.price = price;
            this.params = params;
        }
    }
}
