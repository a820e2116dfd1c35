// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization.Decoder): reads a value from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Decoder<A> {
    DataResult<A> parse(JsonElement input);
}
