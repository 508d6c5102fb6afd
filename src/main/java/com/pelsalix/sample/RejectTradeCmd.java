/*
 * Handles "rejectTrade N": takes the pending trade stored under number N, fills any blank order or
 * execution ID from its timeApiClient, sends it to the client's rejectOrder with the reason
 * "manualReject", and prints the result.
 */
package com.pelsalix.sample;

import com.pelsalix.api.APIResult;
import com.pelsalix.api.MFMarketMaker;
import com.pelsalix.api.NewOrder;

import java.util.regex.Matcher;

class RejectTradeCmd extends ToolCmd
{

    RejectTradeCmd(SubTool tool)
    {
        super(tool, "rejectTrade[ \t]+([0-9]+)");
    }

    public String getBlurb()
    {
        return "rejectTrade newTradeCount";
    }

    @Override
    public void execute(Matcher mo)
    {
        NewOrder newOrder = tool._newTrades.get(Integer.parseInt(mo.group(1)));
        if (newOrder.orderID == null||newOrder.orderID.isEmpty())
        {
            newOrder.orderID = newOrder.timeApiClient + "ord";
        }
        if (newOrder.execID == null||newOrder.execID.isEmpty())
        {
            newOrder.execID = newOrder.timeApiClient + "exc";
        }
        // Unlike acceptTrade, this leaves the trade date as it is; the client must be an
        // MFMarketMaker, or the cast throws.
        APIResult result = ((MFMarketMaker) tool.client).rejectOrder(newOrder, "manualReject");
        System.out.println("RejectTrade: " + result);
    }
}
