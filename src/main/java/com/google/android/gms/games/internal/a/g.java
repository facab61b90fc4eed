/*
 * Leaderboard operations that forward to the helper from c_2.a. The Intent overloads fill omitted
 * arguments with -1 and return the helper's Intent; the submit overloads default the tag to null
 * and send the score, doing nothing when c_2.a(client, false) returns null.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.c_2;
import com.google.android.gms.games.internal.aj;

public final class g implements com.google.android.gms.games.c.a_2 {
    @Override
    public Intent a(n client, String leaderboardId) {
        // Chains through the overloads: a(client, id) becomes a(client, id, -1), then a(client,
        // id, -1, -1).
        return this.a(client, leaderboardId, -1);
    }

    public Intent a(n client, String leaderboardId, int score) {
        return this.a(client, leaderboardId, score, -1);
    }

    public Intent a(n client, String leaderboardId, int score, int extraOption) {
        return c_2.a(client).a(leaderboardId, score, extraOption);
    }

    @Override
    public void a(n client, String leaderboardId, long score) {
        // The long score is passed on unchanged with a null tag.
        this.a(client, leaderboardId, score, null);
    }

    public void a(n client, String leaderboardId, long score, String scoreTag) {
        com.google.android.gms.games.internal.c_2 gameHelper = c_2.a(client, false);
        if (gameHelper != null) {
            try {
                gameHelper.a(null, leaderboardId, score, scoreTag);
                return;
            }
            catch (RemoteException caught) {
                aj.a("LeaderboardsImpl", "service died");
                return;
            }
        }
    }
}
