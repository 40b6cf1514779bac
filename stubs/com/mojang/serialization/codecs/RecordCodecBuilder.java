// Stand-in for Mojang's RecordCodecBuilder, for records of four fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).codec; }

    private void write(O value, JsonObject json) { codec.encode(getter.apply(value), json); }

    public static final class Instance<O> {
        /**
         * Only four-field groups exist here, unlike Mojang's Instance, whose group overloads take
         * one to sixteen fields.
         */
        public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new P4<>(f1, f2, f3, f4);
        }
    }

    public record P4<O, F1, F2, F3, F4>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> function) {
            return new RecordCodecBuilder<>(new MapCodec<>() {
                public O decode(JsonObject json) { return function.apply(f1.codec.decode(json), f2.codec.decode(json), f3.codec.decode(json), f4.codec.decode(json)); }

                public void encode(O value, JsonObject json) {
                    f1.write(value, json);
                    f2.write(value, json);
                    f3.write(value, json);
                    f4.write(value, json);
                }
            }, Function.identity());
        }
    }
}
