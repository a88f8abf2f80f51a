/*
 * Pins each round's effect on its state. mix reseeds every declared field from the same fixed
 * sequence, runs the round, and folds the resulting fields into a checksum. The seven checksums
 * are then compared with a fixed string.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

import org.junit.Test;

public class RoundsTest {

    // Seeds every int word of the state, returns a checksum of the words after the round.
    private static long mix(Object state, Runnable round) throws Exception {
        // A new Random(42) on each call gives every round identical inputs, whatever the previous
        // round left in the shared state object.
        Random random = new Random(42);
        Field[] fields = state.getClass().getDeclaredFields();
        // getDeclaredFields has no fixed order, so sorting by name keeps both the seeding and the
        // folding stable.
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        for (Field field : fields) {
            field.setInt(state, random.nextInt());
        }
        round.run();
        long sum = 0;
        for (Field field : fields) {
            sum = sum * 31 + field.getInt(state);
        }
        return sum;
    }

    @Test
    public void eachRoundMixesTheStateItIsGiven() throws Exception {
        zzao state = new zzao();
        zzao.zza[] rounds = {new BitsliceRound(state), new RoundAdapter(state), new StateMixer2(state),
                new StateUpdater(state), new Updater(state), new MixingRound(state)};
        StringBuilder sums = new StringBuilder();
        for (zzao.zza round : rounds) {
            sums.append(mix(state, () -> round.zzc(null, null))).append(' ');
        }
        HashEngine engine = new HashEngine();
        sums.append(mix(engine, () -> new StateMixer(engine).process(null, null)));
        assertEquals("7317012067641699036 -6779292485467069118 -7984378532789831498 8018168817925585596"
                + " -7889995754720519229 206883858972601675 3376981857086313634", sums.toString());
    }
}
