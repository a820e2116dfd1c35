// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization.Encoder): writes a value as JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Encoder<A> {
    DataResult<JsonElement> encodeStart(A value);
}
