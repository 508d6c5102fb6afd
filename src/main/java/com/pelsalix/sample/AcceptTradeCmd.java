/*
 * Handles the "acceptTrade N" console command: takes the pending trade stored under number N in
 * the tool's new-trade collection, fills in any blank order ID, execution ID or trade date, sends
 * it to the client's acceptOrder and prints the result.
 */
package com.pelsalix.sample;

import com.pelsalix.api.APIResult;
import com.pelsalix.api.MFMarketMaker;
import com.pelsalix.api.NewOrder;

import java.util.regex.Matcher;

class AcceptTradeCmd extends ToolCmd
{

    AcceptTradeCmd(SubTool tool)
    {
        super(tool, "acceptTrade[ \t]+([0-9]+)");
    }

    public String getBlurb()
    {
        return "acceptTrade newTradeCount";
    }

    @Override
    public void execute(Matcher mo)
    {
        // The pattern admits only digits, but a number too large for an int makes parseInt throw
        // NumberFormatException.
        NewOrder newOrder = tool._newTrades.get(Integer.parseInt(mo.group(1)));
        if (newOrder.orderID == null||newOrder.orderID.isEmpty())
        {
            // Blank IDs are built from timeApiClient; for example, 123 gives "123ord" and
            // "123exc".
            newOrder.orderID = newOrder.timeApiClient+"ord";
        }
        if (newOrder.execID == null||newOrder.execID.isEmpty())
        {
            newOrder.execID = newOrder.timeApiClient+"exc";
        }
        // Keeps the trade date the incoming order carried; only a missing one (0) gets a fixed date.
        if (newOrder.tradeDate == 0)
        {
            newOrder.tradeDate = 1421712000000000000L;
        }
        // The client must be an MFMarketMaker, or the cast throws ClassCastException.
        APIResult result = ((MFMarketMaker) tool.client).acceptOrder(newOrder);
        System.out.println("AcceptTrade: " + result);
    }
}
