/*
 * Exercises scratch cards and the coin exchange against the in-process backend. openCards opens
 * the day's card list, openCard taps one and follows the screen started after its video, and
 * scratch feeds rows of synthetic touches onto the ScratchImageView so the screen can measure the
 * cleared share. The backend deals wins at random, so scratchFirst keeps opening cards by position
 * until one matches the wanted outcome, matched with the State.Card the server recorded under
 * bannerId position + 1. Balances and withdrawals are checked straight from alice's State while
 * holding its monitor.
 */
package com.welrero.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrero.R;
import com.welrero.TestHost;
import com.welrero.stub.State;
import com.welrero.ui.activity.LuckyScratchActivity;
import com.welrero.ui.activity.ScratchActivity;
import com.welrero.ui.activity.ScratchWithdrawActivity;
import com.welrero.ui.customview.scratch.ScratchImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Scratch cards: a video opens a card, scratching past 80 % tells win or loss; coins and their exchange. */
@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    private State.User alice;

    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    private static void click(RecyclerView list, int position) {
        // Throws a NullPointerException if the row at that position has no bound view holder.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Drags a finger across the card in rows from top to bottom, from `from` to `to` of its height. */
    private static void scratch(ScratchImageView card, float from, float to) {
        // A single timestamp serves as both the down time and the event time of every event.
        long t = SystemClock.uptimeMillis();
        int w = card.getWidth();
        int h = card.getHeight();
        // Rows are 30 px apart; for a 300 px card, scratching from 0 to 0.5 touches y = 0, 30, …,
        // 150, six rows.
        for (float y = h * from; y <= h * to; y += 30) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            // Moves in 20 px steps across the whole width, including x = w.
            for (int x = 0; x <= w; x += 20) {
                card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, y, 0));
            TestHost.settle(60); // lets the cleared share be measured
        }
    }

    /**
     * Returns null when alice has no card with that banner.
     */
    private State.Card card(String bannerId) {
        synchronized (TestHost.server().state()) {
            for (State.Card c : alice.cards.values()) {
                if (c.bannerId.equals(bannerId)) {
                    return c;
                }
            }
            return null;
        }
    }

    /** Picks a card: its video plays, then the card opens and deals; returns the opened card screen. */
    private ScratchActivity openCard(LuckyScratchActivity lucky, int position) {
        click(lucky.findViewById(R.id.rvScratch), position);
        // The card screen is the next activity started after the video.
        ScratchActivity s = TestHost.follow("the card after its video");
        RecyclerView words = s.findViewById(R.id.rvScratchCard);
        // A dealt card shows six words.
        TestHost.waitFor("the card's words", () -> words.getAdapter().getItemCount() == 6);
        TestHost.settle(200);
        return s;
    }

    private LuckyScratchActivity openCards() {
        LuckyScratchActivity.start(RuntimeEnvironment.getApplication());
        LuckyScratchActivity lucky = TestHost.launch(TestHost.nextStarted());
        TestHost.waitFor("the cards", () -> TestHost.visibleTexts(lucky).contains("5次"));
        assertTrue(TestHost.visibleTexts(lucky).contains("每天5张刮刮卡，刮出完整成语即可获得金币"));
        return lucky;
    }

    /**
     * Opens cards in turn (the stand-in deals each at random) and scratches the first one that
     * deals `win`: half scratched it tells nothing, fully scratched it tells its result.
     */
    private State.Card scratchFirst(LuckyScratchActivity lucky, boolean win) {
        // The loop ends only by returning a matching card.
        for (int position = 0; ; position++) {
            ScratchActivity s = openCard(lucky, position);
            // The card at list position p is recorded under bannerId p + 1.
            State.Card dealt = card(String.valueOf(position + 1));
            if (dealt.win != win) {
                // Closes a card with the wrong outcome so the next one can be opened from the
                // list.
                s.finish();
                continue;
            }
            ScratchImageView layer = s.findViewById(R.id.ivScratch);
            scratch(layer, 0, 0.5f);
            // Half cleared is below the 80 % threshold, so there is no toast and the card stays
            // open.
            assertNull(ShadowToast.getTextOfLatestToast());
            assertFalse(s.isFinishing());
            // Going to 1.1 lets the last row reach the bottom edge; for h = 300, the rows run from
            // 150 up to 300, and 330 would be past the limit.
            scratch(layer, 0.5f, 1.1f);
            if (win) {
                // A win closes the card, while a loss shows its toast and the card stays open.
                TestHost.waitFor("the win to close the card", s::isFinishing);
            } else {
                TestHost.waitFor("the loss", () -> "很遗憾，你未中奖！！".equals(ShadowToast.getTextOfLatestToast()));
                assertFalse(s.isFinishing());
            }
            return dealt;
        }
    }

    @Test
    public void aLosingCardSaysSoPast80Percent() {
        LuckyScratchActivity lucky = openCards();
        scratchFirst(lucky, false);
        synchronized (TestHost.server().state()) {
            // A loss pays nothing.
            assertEquals(0, alice.coins);
        }
    }

    @Test
    public void aWinningCardIsPaidPast80PercentAndAVideoDoublesIt() {
        LuckyScratchActivity lucky = openCards();
        assertTrue(TestHost.visibleTexts(lucky).contains("0元"));
        State.Card won = scratchFirst(lucky, true);
        // The win is claimed: the dialog shows the reward and the new balance.
        TestHost.waitFor("the reward dialog", () -> TestHost.shownWith(R.id.llGetReward) != null);
        // The dialog shows the coin amount in both the reward and the balance views, because the
        // balance started at 0.
        assertEquals(String.valueOf(won.coin), ((TextView) TestHost.shownWith(R.id.tvReward)).getText().toString());
        assertEquals(String.valueOf(won.coin), ((TextView) TestHost.shownWith(R.id.tvTicketAmount)).getText().toString());
        TestHost.waitFor("the new balance", () -> TestHost.visibleTexts(lucky).contains(won.coin + "元"));

        // A second video doubles it.
        TestHost.shownWith(R.id.llGetReward).performClick();
        // The doubling video adds won.coin again; a 30-coin card, for example, reaches 60.
        TestHost.waitFor("the doubled reward", () -> TestHost.visibleTexts(lucky).contains(2 * won.coin + "元"));
        assertEquals("+" + won.coin, ((TextView) TestHost.shownWith(R.id.tv_content)).getText().toString());
        synchronized (TestHost.server().state()) {
            assertEquals(2 * won.coin, alice.coins);
            assertTrue(won.doubled);
        }
    }

    @Test
    public void coinsExchangeForCashAndTooFewAreRefused() {
        synchronized (TestHost.server().state()) {
            // 5000 coins is between the two tiers, 3000 and 10000.
            alice.coins = 5000;
        }
        ScratchWithdrawActivity.start(RuntimeEnvironment.getApplication());
        ScratchWithdrawActivity a = TestHost.launch(TestHost.nextStarted());
        TestHost.waitFor("the tiers", () -> TestHost.visibleTexts(a).contains("需要10000兑换券"));
        assertTrue(TestHost.visibleTexts(a).contains("5000"));
        // The first payment way and the first tier are picked.
        assertTrue(TestHost.visibleTexts(a).contains("所需兑换券：3000"));

        // Tier 1 needs 10000, more than the 5000 held, so the application is refused and the
        // screen stays open.
        click(a.findViewById(R.id.rvWithdrawAmount), 1);
        assertTrue(TestHost.visibleTexts(a).contains("所需兑换券：10000"));
        a.findViewById(R.id.btApply).performClick();
        TestHost.waitFor("the refusal", () -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // Tier 0 needs 3000; 5000 − 3000 leaves 2000, and the first payment way is recorded on the
        // withdrawal.
        click(a.findViewById(R.id.rvWithdrawAmount), 0);
        a.findViewById(R.id.btApply).performClick();
        TestHost.waitFor("the request", () -> "申请成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        synchronized (TestHost.server().state()) {
            assertEquals(2000, alice.coins);
            assertEquals(1, alice.withdrawals.size());
            assertEquals("0.30", alice.withdrawals.get(0).amount);
            assertEquals("微信", alice.withdrawals.get(0).way);
        }
    }
}
