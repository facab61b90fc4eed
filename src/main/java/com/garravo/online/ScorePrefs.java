/*
 * Keeps one score in the private ikhan preferences file: saveScore writes the score field under
 * the key score, and loadScore reads it back.
 */
package com.garravo.online;

import android.content.Context;
import android.content.SharedPreferences;

class ScorePrefs {
    int count;
    int score;
    final MainActivity activity;

    ScorePrefs(MainActivity activity){
        this.activity = activity;
        this.count = 0;
        // -1 matches the getInt default below, so it also stands for a score that was never saved.
        this.score = -1;
    }

    public void saveScore(Context ctx) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("ikhan", Context.MODE_PRIVATE).edit();
        editor.putInt("score",this.score);
        editor.commit();
    }
    public void loadScore(Context ctx) {
        SharedPreferences prefs = activity.getSharedPreferences("ikhan", Context.MODE_PRIVATE);
        this.score = prefs.getInt("score", -1);
    }
}
