// Stand-in for Brigadier's BuiltInExceptions: written for this project's stubs, not the library's code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/**
 * Only the number-range, literal, number-reading and dispatcher errors exist in this stub;
 * Brigadier's class also covers float, long, boolean, quoted-string and other errors.
 */
public class BuiltInExceptions implements BuiltInExceptionProvider {
    private static SimpleCommandExceptionType simple(String m) { return new SimpleCommandExceptionType(new LiteralMessage(m)); }
    private static DynamicCommandExceptionType dynamic(String before, String after) { return new DynamicCommandExceptionType(a -> new LiteralMessage(before + a + after)); }
    private static Dynamic2CommandExceptionType range(String what, String dir) { return new Dynamic2CommandExceptionType((found, limit) -> new LiteralMessage(what + " must not be " + dir + " than " + limit + ", found " + found)); }

    private static final Dynamic2CommandExceptionType DOUBLE_TOO_LOW = range("Double", "less"), DOUBLE_TOO_HIGH = range("Double", "more"),
        INTEGER_TOO_LOW = range("Integer", "less"), INTEGER_TOO_HIGH = range("Integer", "more");
    private static final DynamicCommandExceptionType LITERAL_INCORRECT = dynamic("Expected literal ", ""),
        INVALID_INT = dynamic("Invalid integer '", "'"),
        INVALID_DOUBLE = dynamic("Invalid double '", "'"), PARSE_EXCEPTION = dynamic("Could not parse command: ", "");
    private static final SimpleCommandExceptionType EXPECTED_INT = simple("Expected integer"), EXPECTED_DOUBLE = simple("Expected double"),
        UNKNOWN_COMMAND = simple("Unknown command"), UNKNOWN_ARGUMENT = simple("Incorrect argument for command"),
        EXPECTED_SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data");

    @Override public Dynamic2CommandExceptionType doubleTooLow() { return DOUBLE_TOO_LOW; }
    @Override public Dynamic2CommandExceptionType doubleTooHigh() { return DOUBLE_TOO_HIGH; }
    @Override public Dynamic2CommandExceptionType integerTooLow() { return INTEGER_TOO_LOW; }
    @Override public Dynamic2CommandExceptionType integerTooHigh() { return INTEGER_TOO_HIGH; }
    @Override public DynamicCommandExceptionType literalIncorrect() { return LITERAL_INCORRECT; }
    @Override public DynamicCommandExceptionType readerInvalidInt() { return INVALID_INT; }
    @Override public SimpleCommandExceptionType readerExpectedInt() { return EXPECTED_INT; }
    @Override public DynamicCommandExceptionType readerInvalidDouble() { return INVALID_DOUBLE; }
    @Override public SimpleCommandExceptionType readerExpectedDouble() { return EXPECTED_DOUBLE; }
    @Override public SimpleCommandExceptionType dispatcherUnknownCommand() { return UNKNOWN_COMMAND; }
    @Override public SimpleCommandExceptionType dispatcherUnknownArgument() { return UNKNOWN_ARGUMENT; }
    @Override public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return EXPECTED_SEPARATOR; }
    @Override public DynamicCommandExceptionType dispatcherParseException() { return PARSE_EXCEPTION; }
}
