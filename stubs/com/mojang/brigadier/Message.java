// Stand-in for Brigadier's Message: written for this project's stubs, not the library's code.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
