/*
 * Drives SubTool.main end to end: each run feeds typed lines on a swapped standard input, points
 * the venue client at the sample feed through a system property, and returns what was printed,
 * which the tests check for trade numbering, blurbs and the venue's answers.
 */
package com.pelsalix.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsalix.api.MFMarketMaker;
import com.pelsalix.api.NewOrder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The tool as main starts it on the sample feed, with typed lines and what it prints.
 */
public class SubToolTest
{
    private static String run(String typed) throws Exception
    {
        // The property stays set after this call, so a client built later in the same run reads
        // the same feed.
        System.setProperty("venue", "stubs/venue.txt");
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(typed.getBytes("UTF-8")));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try
        {
            // main returns once the typed input ends, since readLine then gives null.
            SubTool.main(new String[0]);
        }
        finally
        {
            // Restoring in finally keeps the real streams for later tests even when main throws.
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    public void startListsTradesAndBlurbs() throws Exception
    {
        String printed = run("hello\n");
        assertTrue(printed, printed.contains("New trade 0: orderID=T100 execID=E100"));
        // Trade 2 comes from the feed with both IDs empty.
        assertTrue(printed, printed.contains("New trade 2: orderID= execID="));
        // hello matches no command, so every blurb prints in the order the commands were added.
        assertTrue(printed, printed.contains("acceptTrade newTradeCount\nrejectTrade newTradeCount\n\nmodify <order-name>"));
    }

    @Test
    public void acceptTrade() throws Exception
    {
        assertTrue(run("acceptTrade 0\n").contains("AcceptTrade: OK"));
        SubTool tool = new SubTool();
        tool.client = new MFMarketMaker(order -> { });
        NewOrder dated = new NewOrder();
        dated.tradeDate = 1;
        tool._newTrades.add(dated);
        tool._cmds.add(new AcceptTradeCmd(tool));
        tool.run("acceptTrade 0");
        // Accepting a trade whose tradeDate is already 1 must leave it at 1.
        assertEquals(1, dated.tradeDate);
    }

    @Test
    public void rejectTrade() throws Exception
    {
        assertTrue(run("rejectTrade 1\n").contains("RejectTrade: OK"));
    }

    @Test
    public void modify() throws Exception
    {
        String printed = run("modify ord1 ord1b 2000000 1.2345 params=[a=1,b=2]\n");
        assertTrue(printed, printed.contains("Found modify parameters a=1,b=2"));
        assertTrue(printed, printed.contains("Modified order: 'ord1 -> ord1b' (OK, 1)"));
    }

    @Test
    public void tradeAndOrderRules() throws Exception
    {
        String printed = run("acceptTrade 0\nrejectTrade 0\nacceptTrade 2\n"
            + "modify ord2 ord2b 100 1.1 2\nmodify ord2 x 1 1\nmodify ord1 y 1 1 params=[k]\n");
        // The stub drops a trade from its pending set on its first answer, so rejecting trade 0
        // after accepting it gives NOT_PENDING.
        assertTrue(printed, printed.contains("AcceptTrade: OK\nRejectTrade: NOT_PENDING\nAcceptTrade: OK\n"));
        // Renaming ord2 to ord2b removed the old name; the failed modify draws no ID, so ord1 then
        // gets 2.
        assertTrue(printed, printed.contains("'ord2 -> x' (UNKNOWN_ORDER, null)"));
        assertTrue(printed, printed.contains("'ord1 -> y' (OK, 2)"));
    }
}
