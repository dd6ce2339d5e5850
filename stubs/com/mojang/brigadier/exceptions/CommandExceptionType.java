// Stand-in for Brigadier's CommandExceptionType: written for this project's stubs, not the library's code.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
