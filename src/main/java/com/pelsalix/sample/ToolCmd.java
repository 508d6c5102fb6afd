package com.pelsalix.sample;

import com.pelsalix.api.Pair;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A typed command of the tool: it runs on a typed line that matches its whole pattern.
 */
abstract class ToolCmd
{
    protected final SubTool tool;
    final Pattern pattern;

    ToolCmd(SubTool tool, String regex)
    {
        this.tool = tool;
        this.pattern = Pattern.compile(regex);
    }

    public abstract String getBlurb();

    public abstract void execute(Matcher mo);

    /**
     * Calls the target's public method of that name that takes as many arguments as are given,
     * and returns its result.
     */
    @SuppressWarnings("unchecked")
    protected <A, B> Pair<A, B> reflect(Object target, String methodName, Object... args)
    {
        try
        {
            for (Method method : target.getClass().getMethods())
            {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length)
                {
                    return (Pair<A, B>) method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(methodName);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
