/*
 * Drives two OnlineMain activities under Robolectric so that they meet in one room and play
 * against each other, with each move checked on both screens. meet() builds both activities with
 * the same extras that Entry passes and the same random seed, then runs the main looper until each
 * screen shows the other's name. Each test then acts through the app's own listeners: card taps,
 * menu picks and the draw-pile button. After each step, assertSameTop() confirms that the two
 * screens still agree. The fields a, b, controllerA and controllerB are reset by every call to
 * meet(), so each test must call it before it uses them.
 */
package com.garravo.online;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.games.c_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Two OnlineMain screens, started as Entry starts them, play each other through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineMatchTest {
	/**
	 * Set by meet(); tests that never call meet() build their own activity instead.
	 */
	ActivityController<OnlineMain> controllerA, controllerB;
	OnlineMain a, b;

	@Before
	public void setUp() {
		// Shared host setup for each test, so one test's room state does not carry into the next.
		TestHost.setUp();
	}

	/**
	 * Builds the launch intent with the five extras OnlineMain reads; only the player name differs
	 * between the two screens.
	 */
	private static Intent extras(String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineMain.class);
		intent.putExtra("color", "green");
		intent.putExtra("back", "back");
		intent.putExtra("sStart", "moi");
		intent.putExtra("countCard", 5);
		intent.putExtra("name", name);
		return intent;
	}

	/**
	 * Advances the main looper by six seconds of virtual time, so delayed posts run as well as
	 * queued ones; nearly every action below is followed by it before its effects are checked.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
	}

	/** Both screens meet in a room and the dealer's deal is laid out on both. */
	private void meet(long seed) {
		// A is set up first and, while alone, must still be waiting; B is created only after that
		// check.
		controllerA = Robolectric.buildActivity(OnlineMain.class, extras("Ali")).setup();
		a = controllerA.get();
		// Both sides get the same seed after setUp, so each run with a given seed follows the same
		// course.
		a.random = new Random(seed);
		assertEquals("En attente d'un adversaire...", a.opponentLabel.getText().toString());
		controllerB = Robolectric.buildActivity(OnlineMain.class, extras("Badr")).setup();
		b = controllerB.get();
		b.random = new Random(seed);
		idle();
		assertEquals("Badr", a.opponentLabel.getText().toString());
		assertEquals("Ali", b.opponentLabel.getText().toString());
		// Exactly one side holds the turn after the deal; the hand and table counts of 5 match the
		// countCard extra.
		assertTrue(a.playerTurn != b.playerTurn);
		assertEquals(5, a.handLayout.getChildCount());
		assertEquals(5, b.tableLayout.getChildCount());
		assertSameTop();
	}

	/** Both screens show the same top card; each sees the other's hand as it is. */
	private void assertSameTop() {
		for (OnlineMain x : new OnlineMain[] {a, b}) {
			assertEquals(other(x).handLayout.getChildCount(), x.tableLayout.getChildCount());
			// The packed holdings count is checked only when both roundStage values are 0; for
			// example handCountA 3 and handCountB 2 must show as 32 on the other screen.
			if (x.roundStage + other(x).roundStage == 0) assertEquals(other(x).handCountA * 10 + other(x).handCountB, x.opponentHoldings);
		}
		assertEquals(a.topCard, b.topCard);
		assertEquals(a.currentCard, b.currentCard);
		assertEquals(shadowOf(a.lastCardView.getDrawable()).getCreatedFromResId(),
				shadowOf(b.lastCardView.getDrawable()).getCreatedFromResId());
		assertEquals(a.drawPile.size(), b.drawPile.size());
	}

	/**
	 * The side whose playerTurn is true; valid only because meet() asserts that the two flags
	 * differ.
	 */
	private OnlineMain mover() {
		return a.playerTurn ? a : b;
	}

	private OnlineMain other(OnlineMain s) {
		return s == a ? b : a;
	}

	private static boolean showing(ActionMenu menu) {
		return menu != null && menu.popup.isShowing();
	}

	/** Clicks the menu item whose id is itemId, as a tap on it. */
	private static void pick(ActionMenu menu, int itemId) {
		assertTrue(showing(menu));
		// Menu items are matched by position: the p-th clickable child of the tracks view is taken
		// to be item p, so any non-clickable children are skipped before the lookup.
		ViewGroup tracks = (ViewGroup) menu.popup.getContentView().findViewById(R.id.tracks);
		List<View> items = new ArrayList<View>();
		for (int i = 0; i < tracks.getChildCount(); i++) {
			if (tracks.getChildAt(i).isClickable()) items.add(tracks.getChildAt(i));
		}
		for (int p = 0; p < items.size(); p++) {
			if (menu.getItem(p).getItemId() == itemId) {
				items.get(p).performClick();
				idle();
				return;
			}
		}
		// Reached when the menu is showing but no item has this id.
		throw new AssertionError("no item " + itemId);
	}

	/** Gives cards to one side through the app's own taking of cards, on both screens. */
	private void give(OnlineMain to, Integer... cards) {
		// Sets the cards that dealCards hands out, then feeds the same list into the other
		// screen's takeCards, so the hand on one side and the table on the other grow together.
		to.shownCardsB.clear();
		to.shownCardsB.addAll(Arrays.asList(cards));
		to.dealCards(cards.length);
		OnlineMain o = other(to);
		o.shownCardsA.clear();
		o.shownCardsA.addAll(Arrays.asList(cards));
		o.takeCards(cards.length);
		idle();
	}

	private void setTop(int card) {
		for (OnlineMain s : new OnlineMain[] {a, b}) {
			s.currentCard = card;
			s.topCard = card;
		}
	}

	private static ImageButton held(OnlineMain s, int card) {
		// Searches from the end, so with duplicate tags the most recently added view wins; an
		// absent card fails the test, which is how held() also serves as an assertion.
		for (int i = s.handLayout.getChildCount() - 1; i >= 0; i--) {
			if ((Integer) s.handLayout.getChildAt(i).getTag() == card) return (ImageButton) s.handLayout.getChildAt(i);
		}
		throw new AssertionError("not held: " + card);
	}

	/** The dialog that screen s started (the started intents are one queue for the process). */
	private final List<Intent> started = new ArrayList<Intent>();

	private String dialogText(OnlineMain s, Class<? extends android.app.Activity> dialog, int textId) {
		for (Intent i = shadowOf(s).getNextStartedActivity(); i != null; i = shadowOf(s).getNextStartedActivity()) started.add(i);
		for (Intent i : started) {
			// An intent matches when it targets the dialog class and either carries no extras or
			// carries the name of screen s; the dialog is then built for real and its text read.
			if (i.getComponent().getClassName().equals(dialog.getName())
					&& (i.getExtras() == null || s.getIntent().getStringExtra("name").equals(i.getStringExtra("name")))) {
				android.app.Activity shown = Robolectric.buildActivity(dialog, i).setup().get();
				return ((TextView) shown.findViewById(textId)).getText().toString();
			}
		}
		throw new AssertionError(dialog.getSimpleName() + " not started");
	}

	/** One move of whoever may move: a menu pick, else a legal card, else the draw pile. */
	private void move() {
		// Open menus on either screen come first: suit choice takes item 1, menu A its first item,
		// and menu B item 3, which the tests below use to let a card pass.
		for (OnlineMain s : new OnlineMain[] {a, b}) {
			if (showing(s.typeMenu)) { pick(s.typeMenu, 1); return; }
			if (showing(s.meldMenu)) { pick(s.meldMenu, s.meldMenu.getItem(0).getItemId()); return; }
			if (showing(s.discardMenu)) { pick(s.discardMenu, 3); return; }
		}
		OnlineMain s = mover();
		for (int i = 0; i < s.handLayout.getChildCount(); i++) {
			View card = s.handLayout.getChildAt(i);
			int rank = (Integer) card.getTag();
			// A card is legal when its tens digit or its units digit matches the current card; for
			// example 23 may go on 25 or on 43.
			if (card.getVisibility() == View.VISIBLE && (rank / 10 == s.currentCard / 10 || rank % 10 == s.currentCard % 10)) {
				card.performClick();
				idle();
				return;
			}
		}
		int before = s.handLayout.getChildCount();
		s.drawPileButton.performClick();
		idle();
		// Drawing must add exactly one card to the mover's hand.
		assertEquals(before + 1, s.handLayout.getChildCount());
	}

	@Test
	public void twoScreensPlayAMatchToItsEnd() {
		// The loop below stops only when both clocks reach zero, with a cap of 1000 moves so a
		// stuck game fails instead of hanging.
		meet(7);
		// An illegal tap does nothing.
		OnlineMain s = mover();
		for (int i = 0; i < s.handLayout.getChildCount(); i++) {
			int rank = (Integer) s.handLayout.getChildAt(i).getTag();
			if (rank / 10 != s.currentCard / 10 && rank % 10 != s.currentCard % 10) {
				s.handLayout.getChildAt(i).performClick();
				idle();
				assertTrue(s.playerTurn);
				assertEquals(5, s.handLayout.getChildCount());
				break;
			}
		}
		int moves = 0;
		while (a.timeLeft > 0 || b.timeLeft > 0) {
			assertTrue("match too long", ++moves < 1000);
			move();
			// Skipped while a suit menu is open, because the chosen suit has not yet been sent to
			// the other screen.
			if (!showing(a.typeMenu) && !showing(b.typeMenu)) assertSameTop();
		}
		idle();
		// The side with an empty hand is the winner; the loser must still hold cards.
		OnlineMain winner = a.handLayout.getChildCount() == 0 ? a : b;
		assertEquals(0, winner.handLayout.getChildCount());
		assertTrue(other(winner).handLayout.getChildCount() > 0);
		assertEquals("Gagné", dialogText(winner, ScoreDialog.class, R.id.tvGameOver));
		assertEquals("Perdu", dialogText(other(winner), ScoreDialog.class, R.id.tvGameOver));
		// The room is left after the match: no ErrorsDialog on either side.
		for (Intent i : started) assertFalse(i.getComponent().getClassName().endsWith("ErrorsDialog"));
	}

	@Test
	public void aOneIsAnsweredThroughMenuAAndTheStackIsDeclined() {
		meet(3);
		OnlineMain m = mover(), o = other(m);
		// Both sides hold 1s and the top is 5, so m's 1 is legal by its units digit and o can
		// answer with its own 1.
		give(m, 1, 11);
		give(o, 21, 31);
		setTop(5);
		// Hand size before the play; after playing one card and taking four, m should hold held -
		// 1 + 4, for example 7 becomes 10.
		int held = m.handLayout.getChildCount();
		held(m, 1).performClick();
		idle();
		// o holds 1s: the answer is left to it, menu A open on its screen.
		assertEquals(2, o.pendingDraw);
		assertFalse(m.playerTurn);
		// The item id passed is the index of o's 21 view in handCardsA.
		pick(o.meldMenu, o.handCardsA.indexOf(held(o, 21)));
		assertSameTop();
		assertEquals(21, m.topCard);
		// m holds 11: the stacked penalty of 4 comes back to it; it declines and takes the four.
		assertEquals(4, m.pendingDraw);
		pick(m.meldMenu, 3);
		assertEquals(held - 1 + 4, m.handLayout.getChildCount());
		assertEquals(held - 1 + 4, o.tableLayout.getChildCount());
		assertEquals(0, m.pendingDraw);
		assertTrue(o.playerTurn);
		assertFalse(m.playerTurn);
		assertSameTop();
	}

	@Test
	public void aZeroIsAnsweredThroughMenuBThenLetPass() {
		meet(5);
		OnlineMain m = mover(), o = other(m);
		give(m, 0, 10);
		give(o, 20, 30);
		setTop(5);
		held(m, 0).performClick();
		idle();
		assertFalse(m.playerTurn);
		// Answers m's 0 with o's 20, picked by its index in handCardsB.
		pick(o.discardMenu, o.handCardsB.indexOf(held(o, 20)));
		assertSameTop();
		assertEquals(20, m.topCard);
		// m still holds 10: it may answer, and lets the 0 pass instead; o moves again.
		pick(m.discardMenu, 3);
		// Throws unless m still holds the 10 it chose not to play.
		held(m, 10);
		assertTrue(o.playerTurn);
		assertFalse(m.playerTurn);
		assertSameTop();
	}

	@Test
	public void aSixOpensTheSuitMenu() {
		meet(11);
		OnlineMain m = mover(), o = other(m);
		give(m, 6);
		setTop(5);
		held(m, 6).performClick();
		idle();
		assertTrue(showing(m.typeMenu));
		// Item 2 should set currentCard to 2 * 10 + 6 = 26 on both screens, while topCard keeps
		// the 6 that was actually played.
		pick(m.typeMenu, 2);
		assertEquals(26, m.currentCard);
		assertEquals(26, o.currentCard);
		assertEquals(6, o.topCard);
		assertTrue(o.playerTurn);
		assertSameTop();
	}

	@Test
	public void theOpponentLeavingShowsErrorsDialog() {
		meet(13);
		// B leaving through pause and stop is what makes A show the leave dialog and zero its own
		// clock.
		controllerB.pause().stop();
		idle();
		assertEquals("Badr", OnlineMain.opponentName);
		assertEquals("Badr", dialogText(a, ErrorsDialog.class, R.id.tvNameAdversaire));
		assertEquals(0, a.timeLeft);
	}

	@Test
	public void offlinePointsAreLoadedAndSavedThroughAttachGameAndSendResult() {
		OnlineMain online = Robolectric.buildActivity(OnlineMain.class, extras("Ali")).setup().get();
		// Saved points of 7 should replace the static 2 when MainActivity starts the offline game.
		RuntimeEnvironment.getApplication().getSharedPreferences("ikhan", 0).edit().putInt("score", 7).commit();
		OnlineMain.points = 2;
		MainActivity game = Robolectric.buildActivity(MainActivity.class, extras("Ali").setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
		assertTrue(OnlineMain.playingOffline);
		assertEquals(7, OnlineMain.points);
		OnlineMain.points = 12;
		// sendResult writes the points both to the "ikhan" preferences and as the best score for
		// the leaderboard id.
		OnlineMain.sendResult(game);
		assertEquals(12, game.getSharedPreferences("ikhan", 0).getInt("score", -1));
		assertEquals(12, c_2.a(online.apiClient).bestScore(OnlineMain.LEADERBOARD_ID));
		// Lower saved points do not replace higher ones.
		OnlineMain.points = 20;
		// attachGame keeps 20 here because the saved 12 is lower.
		OnlineMain.attachGame(game);
		assertEquals(20, OnlineMain.points);
	}
}
