// Stand-in for Brigadier's ImmutableStringReader: written for this project's stubs, not the library's code.
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();
    int getCursor();
    String getRead();
    String getRemaining();
    boolean canRead(int length);
    boolean canRead();
    char peek();
}
