// Stand-in for Brigadier's DoubleArgumentType: written for this project's stubs, not the library's code.
package com.mojang.brigadier.arguments;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
    /**
     * The bounds have no getters here, unlike Brigadier's class, which offers getMinimum and
     * getMaximum.
     */
    private final double minimum, maximum;

    private DoubleArgumentType(double minimum, double maximum) { this.minimum = minimum; this.maximum = maximum; }

    public static DoubleArgumentType doubleArg() { return doubleArg(-Double.MAX_VALUE); }
    public static DoubleArgumentType doubleArg(double min) { return doubleArg(min, Double.MAX_VALUE); }
    public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }
    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }

    @Override
    public Double parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        double result = reader.readDouble();
        if (result >= minimum && result <= maximum) return result;
        reader.setCursor(start);
        throw (result < minimum ? BUILT_IN_EXCEPTIONS.doubleTooLow() : BUILT_IN_EXCEPTIONS.doubleTooHigh())
            .createWithContext(reader, result, result < minimum ? minimum : maximum);
    }
}
