/*
 * Parses the "modify" console command into an order name, a new name, an amount, a price and an
 * optional minimum amount. It collects any key=value pairs inside params=[...] and passes
 * everything to the client's modifyOrder by reflection, then prints the returned pair.
 */
package com.pelsalix.sample;

import com.pelsalix.api.APIResult;
import com.pelsalix.api.KeyValue;
import com.pelsalix.api.MFFloat;
import com.pelsalix.api.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ModifyOrderCmd extends ToolCmd
{

    ModifyOrderCmd(SubTool tool)
    {
        // Groups 1 to 5 are the two names, amount, price and optional minAmount; group 6 takes the
        // rest of the line, which is scanned again for params below.
        super(tool, "modify[ \t]+([A-Za-z0-9/]+)[ \t]+([A-Za-z0-9/]+)[ \t]+([0-9]+[\\.]?[0-9]*)[ \t]+([0-9]+[\\.]?[0-9]*)[ \t]*([0-9]+[\\.]?[0-9]*)?(.*)$");
    }

    public String getBlurb()
    {
        return "\nmodify <order-name> <new-order-name> <amount> <price> <optional-minAmount> {params=[keyA=valueA,keyB=valueB]}\n" +
            "examples:\n" +
            "\tmodify ordername new 100000 1.1 2.0 params=[keyA=blah,keyB=22222,keyC=hello there]\n" +
            "\tmodify clOrdId newClOrdId 100000 1.1\n";
    }

    @Override
    public void execute(Matcher mo)
    {
        String clOrdID = mo.group(1);
        String newClOrdID = mo.group(2);
        MFFloat amount = MFFloat.valueOf(mo.group(3));
        MFFloat price = MFFloat.valueOf(mo.group(4));
        MFFloat minAmount = mo.group(5) != null?MFFloat.valueOf(mo.group(5)):MFFloat.NA;
        // Get Optional Parameters
        String inputString = mo.group(0);
        // Reads up to the first ']' after "params=[", so values may contain spaces but not ']'.
        Pattern p = Pattern.compile(".*params=\\[([^]]*)].*");
        Matcher matcher = p.matcher(inputString);
        boolean matches = matcher.matches();
        List<KeyValue> orderParams = new ArrayList<KeyValue>();
        if(matches) {
            String group = matcher.group(1);
            System.out.println("Found modify parameters " + group);
            // Pieces are read as alternating key and value. Keys and values must not contain '='
            // or ','; a last key without a value is skipped.
            String [] keyValueInput = group.split("=|,");
            // For example, "keyA=blah,keyB=22222" splits into keyA, blah, keyB, 22222 and gives
            // two KeyValue pairs.
            for(int i = 0;i+1<keyValueInput.length;i=i+2){
                orderParams.add(new KeyValue(keyValueInput[i], keyValueInput[i+1]));
            }
        }
        // minAmount is passed before price, the reverse of the command text, and the method is
        // looked up by name on whatever client the tool holds.
        Pair<APIResult, Long> result = super.<APIResult, Long>reflect(tool.client,"modifyOrder",clOrdID,newClOrdID,amount,minAmount, price, orderParams);
        System.out.println("Modified order: '" + clOrdID +" -> " +newClOrdID+"' (" +result +")");
    }
}
