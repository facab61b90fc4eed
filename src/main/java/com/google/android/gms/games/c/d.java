/*
 * Immutable record of one score result: raw value, formatted text, tag, and a new-best flag.
 * toString passes all four to the helper from bn.a with labels and returns the text it builds.
 */
package com.google.android.gms.games.c;

import com.google.android.gms.common.internal.bn;

public final class d {
    public final long a;
    public final String b;
    public final String c;
    public final boolean d;

    public d(long rawScore, String formattedScore, String scoreTag, boolean newBest) {
        this.a = rawScore;
        this.b = formattedScore;
        this.c = scoreTag;
        this.d = newBest;
    }

    @Override
    public String toString() {
        return bn.a(this).a("RawScore", Long.valueOf(this.a)).a("FormattedScore", this.b).a("ScoreTag", this.c).a("NewBest", Boolean.valueOf(this.d)).toString();
    }
}
