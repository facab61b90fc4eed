/*
 * Declares two operations on an n client: getting a leaderboard Intent by id, and submitting a
 * long score.
 */
package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.n;

public abstract interface a_2 {
    public abstract Intent a(n client, String leaderboardId);
    
    public abstract void a(n client, String leaderboardId, long score);
}
