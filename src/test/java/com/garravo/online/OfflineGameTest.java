/*
 * Robolectric tests that drive the offline game as Entry's Play button starts it, and check its
 * rules card by card. play builds Entry with the settings as extras, clicks Play, takes the
 * started intent, seeds the game's Random before setup and idles through the deal. deal then
 * overwrites both hands, the counters, the deck and the discard pile, so a rule can start from a
 * known position. pick clicks menu items by action id and result reads the message of the next
 * started screen. Every step that follows a move is timed by idling the main looper, so the idle
 * spans carry the game's delays.
 */
package com.garravo.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game against the phone, started as Entry's Play button starts it, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class OfflineGameTest {

	@Before
	public void setUp() {
		TestHost.setUp();
		// The session score, tour count, sound flag and points are static and outlive each
		// activity, so each test resets them; the score label and points assertions count from
		// these zeros.
		Entry.sessionLosses = 0;
		Entry.sessionWins = 0;
		Entry.tourCount = 0;
		Entry.soundEnabled = true;
		OnlineMain.points = 0;
	}

	private static void idle(long ms) {
		// Runs every task posted to the main looper that falls due within ms, which is how the
		// posted card flights, phone moves and menus are made to happen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Entry with these settings as its extras, its Play button clicked, and the game it starts, dealt. */
	private static MainActivity play(String start, int count, long seed) {
		Intent settings = new Intent(RuntimeEnvironment.getApplication(), Entry.class).putExtra("color", "green")
				.putExtra("back", "maroc").putExtra("sStart", start).putExtra("countCard", count).putExtra("name", "Ali");
		ActivityController<Entry> e = Robolectric.buildActivity(Entry.class, settings).setup();
		Entry entry = e.get();
		entry.findViewById(R.id.bPlay).performClick();
		e.pause();
		Intent game = shadowOf(entry).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, game);
		// get() creates the activity without calling onCreate, so the seeded Random is in place
		// before setup deals the cards.
		c.get().random = new Random(seed);
		MainActivity g = c.setup().get();
		// For five cards this waits 4600 ms, long enough that every dealt card has flown in before
		// the test looks at the hands.
		idle(count * 800 + 600);
		return g;
	}

	private static int res(ImageView v) {
		// Gives the resource id the drawable was made from, so images can be compared with
		// R.drawable ids.
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	private static int[] cards(LinearLayout hand) {
		int[] c = new int[hand.getChildCount()];
		for (int i = 0; i < c.length; i++) c[i] = (Integer) hand.getChildAt(i).getTag();
		return c;
	}

	private static ImageButton card(MainActivity g, int rank) {
		for (int i = 0; i < g.oneLayout.getChildCount(); i++) {
			if ((Integer) g.oneLayout.getChildAt(i).getTag() == rank) return (ImageButton) g.oneLayout.getChildAt(i);
		}
		// The hand is listed in the message so that a seed that deals differently shows what it
		// dealt.
		throw new AssertionError("no card " + rank + " in " + Arrays.toString(cards(g.oneLayout)));
	}

	private static boolean legal(MainActivity g, int rank) {
		// Suit is rank / 10 and value rank % 10: on a top card of 23, 26 is legal by suit and 33
		// by value, but 34 is not.
		return g.topCardValue / 10 == rank / 10 || g.topCardValue % 10 == rank % 10;
	}

	/** Both hands and the top card set as the game deals them; every other card is in the deck. */
	private static void deal(MainActivity g, int top, int[] mine, int[] phone) {
		// Views and lists are emptied first so nothing of the random deal survives into the chosen
		// position.
		g.oneLayout.removeAllViews();
		g.twoLayout.removeAllViews();
		for (java.util.List<?> l : Arrays.asList(g.oneMeldCards, g.zeroMeldCards, g.phoneCards, g.oneCards, g.zeroCards,
				g.deck, g.discardPile)) l.clear();
		g.oneMeldCount = g.zeroDiscardCount = g.oneCount = g.zeroCount = 0;
		g.topCardValue = g.topCardRaw = top;
		for (int r : mine) {
			ImageButton b = g.createCardButton(g.oneLayout, r);
			// The player's 1s and 0s are kept in their own lists and counts, which the meld and
			// discard menus are built from.
			if (r % 10 == 1) { g.oneMeldCount++; g.oneMeldCards.add(b); }
			if (r % 10 == 0) { g.zeroDiscardCount++; g.zeroMeldCards.add(b); }
		}
		for (int r : phone) {
			ImageButton b = g.createCardButton(g.twoLayout, r);
			g.phoneCards.add(b);
			// Every phone card goes into phoneCards; its 1s and 0s are also counted apart.
			if (r % 10 == 1) { g.oneCount++; g.oneCards.add(b); }
			if (r % 10 == 0) { g.zeroCount++; g.zeroCards.add(b); }
		}
		for (int i = 0; i < 40; i++) {
			int c = i;
			// With top 23, mine {26, 34, 37} and phone {15, 17, 38}, the deck holds the other 33
			// cards.
			if (c != top && Arrays.stream(mine).noneMatch(r -> r == c) && Arrays.stream(phone).noneMatch(r -> r == c)) g.deck.add(c);
		}
		g.discardPile.addAll(g.deck);
	}

	/** Clicks the item of this id in a menu that is showing. */
	private static void pick(ActionMenu menu, int id) {
		// Fails here when the menu never opened, rather than later as a missing item.
		assertTrue("menu shown", menu.popup.isShowing());
		ViewGroup tracks = menu.contentView.findViewById(R.id.tracks);
		for (int i = 0; i < tracks.getChildCount(); i++) {
			View item = tracks.getChildAt(i);
			// Items are matched by action id, not position, because ids and places differ:
			// OnlineMain's discard menu, for one, puts item 3 first.
			if (shadowOf(item).getOnClickListener() instanceof ItemClickListener
					&& ((ItemClickListener) shadowOf(item).getOnClickListener()).actionId == id) {
				item.performClick();
				assertFalse("menu closed", menu.popup.isShowing());
				return;
			}
		}
		throw new AssertionError("no item " + id);
	}

	private static String result(MainActivity g) {
		// getNextStartedActivity consumes the intent, so each call sees the next started screen;
		// the loop below uses peek to look without consuming.
		Intent i = shadowOf(g).getNextStartedActivity();
		return i == null ? null : i.getStringExtra("message");
	}

	private static String score(MainActivity g) {
		return g.nameText.getText().toString();
	}

	@Test
	public void gameFromEntryDealsPlaysDrawsAndThePhoneAnswers() {
		MainActivity g = play("moi", 5, 7);
		assertEquals(5, g.oneLayout.getChildCount());
		assertEquals(5, g.twoLayout.getChildCount());
		// Eleven cards are out of the deck: two hands of five and the top card.
		assertEquals(40 - 11, g.deck.size());
		for (int i = 0; i < 5; i++) {
			assertEquals(View.VISIBLE, g.twoLayout.getChildAt(i).getVisibility());
			assertEquals(R.drawable.maroc, res((ImageView) g.twoLayout.getChildAt(i)));
		}
		assertTrue(g.topCardValue % 10 != 0 && g.topCardValue % 10 != 1 && g.topCardValue % 10 != 6);
		assertEquals(R.drawable.az, shadowOf(g.mainLayout.getBackground()).getCreatedFromResId());
		assertEquals("0--:--0 Ali", score(g));
		assertEquals(1, g.boardActive);

		// An illegal tap does nothing.
		int illegal = -1, legal = -1;
		for (int r : cards(g.oneLayout)) {
			// A legal card above 1 and not a 6 is played without any menu opening.
			if (legal(g, r) && r % 10 > 1 && r % 10 != 6 && legal < 0) legal = r;
			if (!legal(g, r) && illegal < 0) illegal = r;
		}
		assertTrue("seed gives both", legal >= 0 && illegal >= 0);
		int top = g.topCardValue;
		card(g, illegal).performClick();
		idle(2000);
		assertEquals(top, g.topCardValue);
		assertEquals(5, g.oneLayout.getChildCount());
		assertEquals(5, g.twoLayout.getChildCount());

		// A legal play: it goes on top, the old top under it, and the phone answers.
		card(g, legal).performClick();
		assertEquals(legal, g.topCardValue);
		assertTrue(g.discardPile.contains(top));
		// Right after the play, input waits for the phone's answer; it is back to 1 after the 1500
		// ms idle below.
		assertEquals(0, g.canPlay);
		idle(300);
		assertEquals(4, g.oneLayout.getChildCount());
		idle(1500);
		assertEquals(1, g.canPlay);
		boolean phonePlayed = g.topCardValue != legal;
		// The phone either played a card, leaving 4, or drew one, leaving 6.
		assertEquals(phonePlayed ? 4 : 6, g.twoLayout.getChildCount());

		// A draw from the pile, then the phone's turn.
		int deck = g.deck.size(), phone = g.twoLayout.getChildCount();
		top = g.topCardValue;
		g.cartaButton.performClick();
		assertEquals(5, g.oneLayout.getChildCount());
		assertEquals(deck - 1, g.deck.size());
		assertFalse(g.deck.contains((Integer) g.oneLayout.getChildAt(4).getTag()));
		idle(2000);
		assertEquals(View.VISIBLE, g.oneLayout.getChildAt(4).getVisibility());
		assertTrue("the phone answered", g.topCardValue != top || g.twoLayout.getChildCount() == phone + 1);
		assertEquals(1, g.canPlay);
		assertNull(result(g));

		// The sound button toggles the sounds and its image; Back opens the quit screen.
		g.soundButton.performClick();
		assertFalse(Entry.soundEnabled);
		assertEquals(R.drawable.nosound, shadowOf(g.soundButton.getBackground()).getCreatedFromResId());
		g.soundButton.performClick();
		assertTrue(Entry.soundEnabled);
		assertEquals(1, g.canPlay);
		g.onBackPressed();
		assertEquals("Sure??", result(g));

		// The next game lets this game's result sounds go.
		MediaPlayer win = MainActivity.winSound1, lose = MainActivity.loseSound5;
		play("moi", 3, 1);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(win).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(lose).getState());
	}

	@Test
	public void gamesFromEntryArePlayedToTheirEnd() {
		for (long seed = 1; seed <= 6; seed++) {
			// Even seeds let the phone start, odd seeds the player.
			MainActivity g = play(seed % 2 == 0 ? "phone" : "moi", 5, seed);
			int moves = 0;
			while (shadowOf(g).peekNextStartedActivity() == null) {
				// A cap of 300 moves turns a game that never ends into a failure instead of a
				// hang.
				assertTrue("seed " + seed + " ends", ++moves < 300);
				boolean picked = false;
				for (ActionMenu m : Arrays.asList(g.typeMenu, g.meldMenu, g.discardMenu)) {
					// Seeds 3 and 6 take item 3 of every open menu (taking the penalty, letting a
					// 0 pass, or suit 3); the others take item 0.
					if (m != null && m.popup.isShowing()) { pick(m, seed % 3 == 0 ? 3 : 0); picked = true; }
				}
				if (!picked && g.boardActive == 1 && g.canPlay == 1) {
					View tap = g.cartaButton;
					for (int i = 0; i < g.oneLayout.getChildCount(); i++) {
						View c = g.oneLayout.getChildAt(i);
						// The last legal card in the hand is tapped, and the draw pile when none
						// is legal.
						if (legal(g, (Integer) c.getTag())) tap = c;
					}
					tap.performClick();
				}
				// A careful player: each move's consequences have all run, unless the game ended.
				for (int t = 0; t < 60 && shadowOf(g).peekNextStartedActivity() == null; t++) idle(100);
			}
			// The winner has played every card, so every button left in its hand is hidden.
			LinearLayout winner = result(g).equals("You Win!!") ? g.oneLayout : g.twoLayout;
			for (int i = 0; i < winner.getChildCount(); i++) assertEquals(View.INVISIBLE, winner.getChildAt(i).getVisibility());
		}
		// Each of the six games is counted exactly once, as a win or a loss.
		assertEquals(6, Entry.sessionLosses + Entry.sessionWins);
	}

	@Test
	public void whoStartsFollowsTheSetting() {
		MainActivity g = play("phone", 3, 1);
		idle(500);
		assertTrue("the phone moved first", g.twoLayout.getChildCount() != 3);
		// With the tour count reset, the first "Tour" game lets the player start and the next one
		// lets the phone start.
		g = play("Tour", 3, 1);
		idle(500);
		assertEquals(3, g.twoLayout.getChildCount());
		g = play("Tour", 3, 1);
		idle(500);
		assertTrue("the phone moved first", g.twoLayout.getChildCount() != 3);
	}

	@Test
	public void aSixNamesTheSuitThroughTheSuitMenu() {
		MainActivity g = play("moi", 3, 1);
		// On 23, the 26 is legal by suit 2.
		deal(g, 23, new int[] {26, 34, 37}, new int[] {15, 17, 38});
		card(g, 26).performClick();
		assertEquals(0, g.boardActive);
		idle(300);
		pick(g.typeMenu, 1);
		// After a 6, the value to match is suit * 10 + 6, so naming suit 1 gives 16, while the raw
		// top card stays 26.
		assertEquals(16, g.topCardValue);
		assertEquals(26, g.topCardRaw);
		assertEquals(R.drawable.type_1, res(g.typeImage));
		idle(1700);
		// The phone follows the named suit 1 with its 15, leaving it two cards.
		assertEquals(15, g.topCardValue);
		assertTrue(g.discardPile.contains(26));
		assertEquals(2, g.twoLayout.getChildCount());
	}

	@Test
	public void aOneIsAnsweredThroughTheMeldMenuAndStacks() {
		MainActivity g = play("moi", 3, 1);
		deal(g, 23, new int[] {21, 11, 34, 35}, new int[] {31, 37, 38});
		card(g, 21).performClick();
		idle(800);
		assertEquals(31, g.topCardValue);
		// The phone answered the 21 with its 31, a 1 of its own.
		assertEquals(2, g.twoLayout.getChildCount());
		idle(300);
		pick(g.meldMenu, 0);
		// Menu item 0 is the first held 1, here 11, stacking a third 1.
		assertEquals(11, g.topCardValue);
		assertEquals(2, g.oneLayout.getChildCount());
		// The phone has no 1 left: it draws 6, the stack of three 1s.
		idle(3000);
		// Two cards left plus six drawn makes eight.
		assertEquals(8, g.twoLayout.getChildCount());
		assertEquals(11, g.topCardValue);
		assertEquals(1, g.canPlay);
		assertEquals(1, g.boardActive);

		// The phone answers with its 1 and keeps a card: the player, with no 1 left, draws 4.
		deal(g, 23, new int[] {21, 34}, new int[] {31, 5});
		card(g, 21).performClick();
		assertNull(result(g));
		idle(3000);
		assertEquals(5, g.oneLayout.getChildCount());
		assertNull(result(g));

		// Drawing the stack from the meld menu: the phone moves once the last drawn card shows.
		deal(g, 23, new int[] {21, 11, 1, 34}, new int[] {31, 37, 38});
		card(g, 21).performClick();
		idle(1100);
		pick(g.meldMenu, 3);
		idle(1300);
		assertEquals(31, g.topCardValue);
		idle(800);
		assertEquals(37, g.topCardValue);
		assertEquals(7, g.oneLayout.getChildCount());
		for (int i = 0; i < 7; i++) assertEquals(View.VISIBLE, g.oneLayout.getChildAt(i).getVisibility());
	}

	@Test
	public void thePhonesOneIsDrawnThroughTheMeldMenusThirdItem() {
		MainActivity g = play("moi", 3, 1);
		deal(g, 23, new int[] {11, 34}, new int[] {21, 37});
		g.cartaButton.performClick();
		idle(1300);
		assertEquals(21, g.topCardValue);
		assertEquals(0, g.boardActive);
		idle(500);
		// Taking the phone's 1 adds two cards to the three the player holds after drawing, making
		// five.
		pick(g.meldMenu, 3);
		idle(1000);
		assertEquals(5, g.oneLayout.getChildCount());
		idle(1000);
		assertEquals("the phone drew, 37 does not fit", 2, g.twoLayout.getChildCount());
		// With no 1 to answer, the player draws 2 and the phone plays again.
		deal(g, 23, new int[] {34, 35}, new int[] {21, 37});
		// Starts the phone's move directly, without a move of the player first.
		g.playComputerTurn();
		idle(2000);
		assertEquals(4, g.oneLayout.getChildCount());
		assertEquals(2, g.twoLayout.getChildCount());
	}

	@Test
	public void aZeroSkipsUnlessAnsweredThroughTheDiscardMenu() {
		MainActivity g = play("moi", 3, 1);
		// The phone answers the player's 0; the player answers back; the phone is skipped.
		deal(g, 23, new int[] {20, 10, 34}, new int[] {30, 37});
		card(g, 20).performClick();
		idle(600);
		// The phone answers the 20 with its 30, a 0 of its own.
		assertEquals(30, g.topCardRaw);
		assertEquals(1, g.twoLayout.getChildCount());
		assertNull(result(g));
		idle(300);
		// The player answers back with the held 10; the phone then has no 0 and is skipped, so 10
		// stays on top.
		pick(g.discardMenu, 0);
		assertEquals(10, g.topCardValue);
		idle(2000);
		assertEquals(10, g.topCardValue);
		assertEquals(1, g.twoLayout.getChildCount());
		assertEquals(1, g.boardActive);

		// The phone's 0 let pass: the player is skipped, the phone plays again.
		deal(g, 33, new int[] {10, 24}, new int[] {30, 37, 27});
		g.playComputerTurn();
		idle(300);
		// Item 3 lets the phone's 0 pass: the player keeps two cards and the phone plays 37 next.
		pick(g.discardMenu, 3);
		assertEquals(2, g.oneLayout.getChildCount());
		idle(1300);
		assertEquals(37, g.topCardValue);

		// No 0 to answer with: the phone is skipped and the player plays on.
		deal(g, 23, new int[] {20, 34}, new int[] {37, 38});
		card(g, 20).performClick();
		idle(2000);
		// With no 0 in the phone's hand, its turn is skipped and 20 stays on top.
		assertEquals(20, g.topCardValue);
		assertEquals(2, g.twoLayout.getChildCount());
		assertEquals(1, g.canPlay);
	}

	@Test
	public void theGameEndsEachWay() {
		MainActivity g = play("moi", 3, 1);
		// A 6 as the last card wins at once, with no suit to name.
		deal(g, 23, new int[] {26}, new int[] {37, 38});
		// A 6 as the last card ends the game before the suit menu can open.
		card(g, 26).performClick();
		assertEquals("You Win!!", result(g));
		idle(300);
		assertFalse(g.typeMenu.popup.isShowing());
		assertEquals("0--:--1 Ali", score(g));
		// A win adds 3 points and a loss 1, so after this loss the total is 4.
		assertEquals(3, OnlineMain.points);

		g = play("moi", 3, 1);
		deal(g, 23, new int[] {34, 35}, new int[] {27});
		g.cartaButton.performClick();
		idle(1300);
		assertEquals("You Lose!! ", result(g));
		assertEquals("1--:--1 Ali", score(g));
		assertEquals(4, OnlineMain.points);

		// A phone answering a 0 with its last card wins; with a card left it does not.
		g = play("moi", 3, 1);
		deal(g, 23, new int[] {20, 34}, new int[] {30});
		card(g, 20).performClick();
		assertEquals("You Lose!! ", result(g));
		assertEquals(2, Entry.sessionLosses);

		// Answering the phone's 1 with the last card wins, the phone taking the cards.
		g = play("moi", 3, 1);
		deal(g, 23, new int[] {11}, new int[] {21, 37});
		g.playComputerTurn();
		idle(600);
		pick(g.meldMenu, 0);
		assertEquals("You Win!!", result(g));
		assertEquals("2--:--2 Ali", score(g));
	}

	@Test
	public void theDeckRefillsFromThePlayedCards() {
		MainActivity g = play("moi", 3, 1);
		deal(g, 23, new int[] {25, 34}, new int[] {27, 38});
		// With deck and discard pile emptied, the only cards left to refill from are the played 23
		// and 25.
		g.deck.clear();
		g.discardPile.clear();
		card(g, 25).performClick();
		idle(1300);
		assertEquals(27, g.topCardValue);
		assertEquals(Arrays.asList(23, 25), g.discardPile);
		g.cartaButton.performClick();
		int drawn = (Integer) g.oneLayout.getChildAt(1).getTag();
		// The drawn card comes from the played cards, and the deck keeps only the other one.
		assertTrue(drawn == 23 || drawn == 25);
		assertEquals(1, g.deck.size());
		assertEquals(g.deck, g.discardPile);
		assertFalse(g.deck.contains(drawn));
	}
}
