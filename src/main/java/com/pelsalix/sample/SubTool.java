package com.pelsalix.sample;

import com.pelsalix.api.MFMarketMaker;
import com.pelsalix.api.NewOrder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The market maker's command-line tool: it records the trade requests that the venue sends, and
 * runs the commands typed on standard input until its end.
 */
public class SubTool
{
    Object client;
    final List<NewOrder> _newTrades = new ArrayList<NewOrder>();
    final List<ToolCmd> _cmds = new ArrayList<ToolCmd>();

    public static void main(String[] args) throws IOException
    {
        SubTool tool = new SubTool();
        tool.client = new MFMarketMaker(order ->
        {
            tool._newTrades.add(order);
            System.out.println("New trade " + (tool._newTrades.size() - 1) + ": " + order);
        });
        tool._cmds.add(new AcceptTradeCmd(tool));
        tool._cmds.add(new RejectTradeCmd(tool));
        tool._cmds.add(new ModifyOrderCmd(tool));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null)
        {
            tool.run(line.trim());
        }
    }

    /**
     * Runs the command whose pattern the line matches; any other non-empty line prints every
     * command's blurb.
     */
    void run(String line)
    {
        if (line.isEmpty())
        {
            return;
        }
        for (ToolCmd cmd : _cmds)
        {
            Matcher mo = cmd.pattern.matcher(line);
            if (mo.matches())
            {
                cmd.execute(mo);
                return;
            }
        }
        for (ToolCmd cmd : _cmds)
        {
            System.out.println(cmd.getBlurb());
        }
    }
}
