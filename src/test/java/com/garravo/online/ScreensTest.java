/*
 * Checks every screen except the online match by opening each activity with the intent the app
 * would send and then pressing its buttons. Entry's menu turns the saved "MyPref" settings, or the
 * incoming extras, into extras for the game, the settings screen and the dialogs. Setting cycles
 * through tables, card backs, start modes and card counts, then saves them. ScoreDialog changes
 * its image, texts and buttons according to its "message" extra, and ErrorsDialog reads the
 * opponent's name from OnlineMain. The static fields reset in setUp let one test's game or session
 * score leak into the next, so that reset must come before any activity is built.
 */
package com.garravo.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The menu, the settings, the rules and the two dialogs, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void setUp() {
		TestHost.setUp();
		// Clears the static activity references and session counters that ScoreDialog and Entry
		// act on between tests.
		MainActivity.instance = null;
		OnlineMain.instance = null;
		Entry.sessionLosses = 0;
		Entry.sessionWins = 0;
	}

	private static <T extends Activity> T open(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int imageRes(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * The same store that Entry and Setting read and write; tests seed it before opening a screen.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	}

	/**
	 * Builds the five extras in the order Entry sends them; the same intent works for Setting,
	 * MainActivity and, given a class, ScoreDialog.
	 */
	private static Intent settings(String color, String back, String start, int count, String name) {
		return new Intent().putExtra("color", color).putExtra("back", back).putExtra("sStart", start)
				.putExtra("countCard", count).putExtra("name", name);
	}

	/** ScoreDialog as the game or Entry opens it: with the game's extras and a message. */
	private static ScoreDialog score(String message) {
		Intent i = settings("green", "back", "moi", 5, "Ali").setClass(RuntimeEnvironment.getApplication(),
				ScoreDialog.class).putExtra("message", message);
		return open(ScoreDialog.class, i);
	}

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	// ---- one pass through each screen ----

	@Test
	public void menuOpensEachScreenWithTheSettings() {
		// Only color and countCard are seeded; the other extras should fall back to "back", "moi"
		// and "User".
		prefs().edit().putString("color", "black").putInt("countCard", 4).commit();
		Entry entry = open(Entry.class, new Intent());
		assertTrue("the logo turns", entry.rotateAnimation.hasStarted());

		click(entry, R.id.bPlay);
		Intent play = next(entry);
		assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("black", play.getStringExtra("color"));
		assertEquals(4, play.getIntExtra("countCard", 0));
		assertEquals("back", play.getStringExtra("back"));
		assertEquals("moi", play.getStringExtra("sStart"));
		assertEquals("User", play.getStringExtra("name"));

		click(entry, R.id.bOnline);
		Intent online = next(entry);
		assertEquals(OnlineMain.class.getName(), online.getComponent().getClassName());
		assertEquals("black", online.getStringExtra("color"));

		click(entry, R.id.bHowToPlay);
		HowToPlay rules = open(HowToPlay.class, next(entry));
		assertTrue(text(rules, R.id.tvRules).contains("(carte / 10)"));
		// The rules screen must be fullscreen, so the flag bit is tested on its window attributes.
		assertTrue((rules.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		click(entry, R.id.bContact);
		Intent contact = next(entry);
		assertEquals("Contact", contact.getStringExtra("message"));
		// A "Contact" message makes the dialog show its contact text.
		assertTrue(shown(open(ScoreDialog.class, contact), R.id.tvContactmsg));

		click(entry, R.id.bTellFriend);
		assertEquals(Intent.ACTION_CHOOSER, next(entry).getAction());

		click(entry, R.id.bSetting);
		Intent setting = next(entry);
		assertEquals(Setting.class.getName(), setting.getComponent().getClassName());
		assertEquals("black", setting.getStringExtra("color"));
		// Opening the settings finishes the menu, so Setting must hand its results back through a
		// new Entry intent.
		assertTrue(entry.isFinishing());
	}

	@Test
	public void extrasWinOverSavedSettingsAndAreSavedForTheGame() {
		prefs().edit().putString("color", "black").putString("name", "Old").commit();
		Intent in = settings("yellow", "real", "phone", 7, "Sara");
		org.robolectric.android.controller.ActivityController<Entry> c =
				Robolectric.buildActivity(Entry.class, in).setup();
		click(c.get(), R.id.bPlay);
		Intent play = next(c.get());
		assertEquals("yellow", play.getStringExtra("color"));
		assertEquals("real", play.getStringExtra("back"));
		assertEquals("phone", play.getStringExtra("sStart"));
		assertEquals(7, play.getIntExtra("countCard", 0));
		assertEquals("Sara", play.getStringExtra("name"));
		// The game reads "MyPref" in its onCreate, which comes before Entry's onStop.
		c.pause();
		assertEquals("yellow", prefs().getString("color", null));
		assertEquals(7, prefs().getInt("countCard", 0));
		assertEquals("Sara", prefs().getString("name", null));
	}

	@Test
	public void storeButtonToastsWhenNoStoreAnswers() {
		// With activity checks on, starting an intent that no activity resolves throws, which the
		// store button must turn into a toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Entry entry = open(Entry.class, new Intent());
		click(entry, R.id.bnoter);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	// ---- Setting ----

	@Test
	public void settingCyclesBothWaysAndSavesOnBack() {
		Setting s = open(Setting.class, settings("green", "back", "moi", 5, "User"));
		assertEquals("5", text(s, R.id.tvNum));
		assertEquals("moi", text(s, R.id.tvStart));
		// With green in the extras the table image still starts as the coffee drawable; green maps
		// to the az drawable only once cycling starts.
		assertEquals(R.drawable.coffee, imageRes(s, R.id.ivTable));

		String[] tables = {"black", "green", "yellow", "coffee"};
		int[] tableRes = {R.drawable.black, R.drawable.az, R.drawable.yellow, R.drawable.coffee};
		for (int i = 0; i < 4; i++) {
			click(s, R.id.bNextTable);
			assertEquals(tables[i], s.tableColor);
			assertEquals(tableRes[i], imageRes(s, R.id.ivTable));
		}
		// After four forward steps the table is back at coffee; stepping backward wraps the same
		// way in reverse.
		for (String t : new String[] {"yellow", "green", "black", "coffee"}) {
			click(s, R.id.bPreviousTable);
			assertEquals(t, s.tableColor);
		}

		String[] backs = {"real", "maroc", "barcacard", "yugioh", "back"};
		for (String b : backs) { click(s, R.id.bNextCard); assertEquals(b, s.cardBack); }
		// Steps back from "back" through yugioh down to real, the first entry, so the card-back
		// image ends as the real drawable.
		for (int i = backs.length - 2; i >= 0; i--) { click(s, R.id.bPrevCard); assertEquals(backs[i], s.cardBack); }
		assertEquals(R.drawable.real, imageRes(s, R.id.ivCardBack));

		String[] starts = {"phone", "Tour", "moi"};
		for (String st : starts) { click(s, R.id.bNextStart); assertEquals(st, text(s, R.id.tvStart)); }
		click(s, R.id.bPrevStart);
		assertEquals("Tour", s.startMode);

		((TextView) s.findViewById(R.id.etName)).setText("Sara");
		// Back saves every current value to "MyPref" and finishes the screen.
		s.onBackPressed();
		assertTrue(s.isFinishing());
		assertEquals("coffee", s.tableColor);
		assertEquals("real", prefs().getString("back", null));
		assertEquals("Tour", prefs().getString("sStart", null));
		assertEquals("Sara", prefs().getString("name", null));
		assertEquals(5, prefs().getInt("countCard", 0));
	}

	@Test
	public void cardCountStaysWithinThreeAndTen() {
		Setting s = open(Setting.class, new Intent());
		// Five steps down and ten steps up are each enough to reach a limit; the count must stop
		// at 3 and at 10 instead of wrapping like the other cycles.
		for (int i = 0; i < 5; i++) click(s, R.id.bPrevNum);
		assertEquals("3", text(s, R.id.tvNum));
		assertEquals(3, s.cardCount);
		for (int i = 0; i < 10; i++) click(s, R.id.bNextNum);
		assertEquals("10", text(s, R.id.tvNum));
		assertEquals(10, s.cardCount);
	}

	@Test
	public void saveAndLeaveHandsTheSettingsToEntry() {
		prefs().edit().putString("color", "black").putInt("countCard", 8).commit();
		Setting s = open(Setting.class, new Intent());
		assertEquals("8", text(s, R.id.tvNum));
		// From the saved black, one step forward gives green, which Entry must then pass on to the
		// game.
		click(s, R.id.bNextTable);
		((TextView) s.findViewById(R.id.etName)).setText("Sara");
		// Save-and-leave starts Entry with the new settings and finishes Setting.
		click(s, R.id.bSaveandleft);
		Intent back = next(s);
		assertTrue(s.isFinishing());
		Entry entry = open(Entry.class, back);
		click(entry, R.id.bPlay);
		Intent play = next(entry);
		assertEquals("green", play.getStringExtra("color"));
		assertEquals(8, play.getIntExtra("countCard", 0));
		assertEquals("Sara", play.getStringExtra("name"));
	}

	// ---- ScoreDialog: each message ----

	@Test
	public void matchEndScreens() {
		ScoreDialog lose = score("You Lose!! ");
		assertEquals(R.drawable.lose, imageRes(lose, R.id.ivScoreResult));
		assertEquals(R.drawable.circleredquit,
				shadowOf(lose.findViewById(R.id.LinearLayout1).getBackground()).getCreatedFromResId());
		// Offline result messages give endState 0; the online messages below give 1.
		assertEquals(0, lose.endState);
		assertTrue(shown(lose, R.id.btnBack) && shown(lose, R.id.btnReplay));

		ScoreDialog win = score("You Win!!");
		assertEquals(R.drawable.win, imageRes(win, R.id.ivScoreResult));
		assertEquals("You Win!!", text(win, R.id.tvGameOver));
		assertEquals(0, win.endState);
		assertFalse(shown(win, R.id.bRate));
	}

	@Test
	public void onlineScreensAndQuitScreen() {
		String[][] cases = {{"Win", "Gagné"}, {"Lose", "Perdu"}, {"Sure??", "Sure??"}};
		int[] images = {R.drawable.win, R.drawable.lose, R.drawable.quit};
		for (int i = 0; i < 3; i++) {
			ScoreDialog d = score(cases[i][0]);
			assertEquals(cases[i][1], text(d, R.id.tvGameOver));
			assertEquals(images[i], imageRes(d, R.id.ivScoreResult));
			// Online dialogs relabel Replay as Cancel, and only the quit case, i == 2, shows Back.
			assertEquals(1, d.endState);
			assertEquals("Cancel", ((Button) d.findViewById(R.id.btnReplay)).getText().toString());
			assertEquals(i == 2, shown(d, R.id.btnBack));
		}
	}

	@Test
	public void contactScreenButtonsStartTheirIntents() {
		ScoreDialog d = score("Contact");
		assertEquals(R.drawable.contact, imageRes(d, R.id.ivScoreResult));
		// The contact layout hides both game buttons and shows the three contact buttons.
		assertFalse(shown(d, R.id.btnBack) || shown(d, R.id.btnReplay));
		assertTrue(shown(d, R.id.bRate) && shown(d, R.id.bMessage) && shown(d, R.id.bFb));
		assertTrue(text(d, R.id.tvContactmsg).contains("feedback@mail.example"));

		click(d, R.id.bRate);
		assertTrue(next(d).getData().toString().startsWith("market://details?id=com.garravo.online"));
		click(d, R.id.bMessage);
		Intent mail = next(d);
		assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
		// Mail goes through a chooser that wraps an rfc822 intent.
		assertEquals("message/rfc822", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		click(d, R.id.bFb);
		// The button and the image open two different app URIs.
		assertEquals("fb://page/100000002", next(d).getData().toString());
		click(d, R.id.ivScoreResult);
		assertEquals("fb://profile/100000001", next(d).getData().toString());

		// Back with no game behind only closes the dialog.
		d.onBackPressed();
		assertTrue(d.isFinishing());
	}

	// ---- ScoreDialog: Back against Replay ----

	private static MainActivity game() {
		Intent i = settings("green", "back", "moi", 5, "Ali");
		return open(MainActivity.class, i);
	}

	@Test
	public void replayStartsANewGameWithTheSameExtras() {
		MainActivity g = game();
		// Replay should leave the session win count untouched while it finishes both the dialog
		// and the running game.
		Entry.sessionWins = 2;
		ScoreDialog d = score("You Win!!");
		click(d, R.id.btnReplay);
		assertTrue(d.isFinishing());
		assertTrue(g.isFinishing());
		Intent again = next(d);
		assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
		assertEquals("Ali", again.getStringExtra("name"));
		assertEquals(5, again.getIntExtra("countCard", 0));
		assertEquals("session score kept", 2, Entry.sessionWins);
	}

	@Test
	public void backClosesTheGameAndResetsTheScore() {
		MainActivity g = game();
		Entry.sessionWins = 2;
		Entry.sessionLosses = 1;
		ScoreDialog d = score("You Lose!! ");
		click(d, R.id.btnBack);
		assertTrue(d.isFinishing());
		assertTrue(g.isFinishing());
		// Back starts nothing else and resets both session counters to zero.
		assertNull(next(d));
		assertEquals(0, Entry.sessionWins);
		assertEquals(0, Entry.sessionLosses);
	}

	@Test
	public void quitScreenCancelKeepsTheGame() {
		MainActivity g = game();
		ScoreDialog d = score("Sure??");
		// On the quit screen the relabeled Replay button only cancels: the game keeps running and
		// no new game is started.
		click(d, R.id.btnReplay);
		assertTrue(d.isFinishing());
		assertFalse(g.isFinishing());
		assertNull(next(d));
	}

	// ---- ErrorsDialog ----

	@Test
	public void errorsDialogNamesTheOpponentAndOkCloses() {
		// The dialog takes the name from OnlineMain's static field, not from an extra, so an empty
		// intent is enough.
		OnlineMain.opponentName = "Karim";
		ErrorsDialog d = open(ErrorsDialog.class, new Intent());
		assertEquals("Karim", text(d, R.id.tvNameAdversaire));
		assertEquals("a quitté la partie", text(d, R.id.tvAQuitter));
		click(d, R.id.bOk);
		assertTrue(d.isFinishing());
	}
}
