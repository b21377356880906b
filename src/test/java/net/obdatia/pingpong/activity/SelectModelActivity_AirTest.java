/*
 * Tests for the Air model picker that the group screen opens with a chosen GROUP_NUM. They cover
 * the guide dialog and its never-again box, the card list for a group size, how the cards are
 * scaled, and which taps start ModelProfileActivity_Air. open() starts the screen and idles so the
 * pager's card fragments have views, which card() and text() then read from the adapter.
 */
package net.obdatia.pingpong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.adapter.ModelesFragmentPagerAdapter;
import net.obdatia.pingpong.fragment.ModelCardFragment;

@RunWith(RobolectricTestRunner.class)
public class SelectModelActivity_AirTest {

    @Before
    public void setUp() {
        Cubes.phoneReady();
    }

    // As SelectGroupActivity starts it for the chosen group size
    private SelectModelActivity_Air open(int groupNum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectModelActivity_Air.class)
                .putExtra("GROUP_NUM", groupNum);
        SelectModelActivity_Air activity = Robolectric.buildActivity(SelectModelActivity_Air.class, intent).setup().get();
        Cubes.idle();
        return activity;
    }

    private static ModelCardFragment card(SelectModelActivity_Air activity, int position) {
        return ((ModelesFragmentPagerAdapter) activity.vp_card_view.getAdapter()).fragments.get(position);
    }

    private static String text(ModelCardFragment card, int id) {
        return ((TextView) card.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aGroupOfTwoListsItsModelsAndTheCentredCardOpensTheProfile() {
        SelectModelActivity_Air activity = open(2);

        // On a first start with no stored choice, the guide is already showing.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        ((CheckBox) guide.findViewById(R.id.cb_guide_never)).setChecked(true);
        // Ticking the box stores check_robotSelect_dialog at once, before the guide is closed.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getString("check_robotSelect_dialog", "").isEmpty());
        Cubes.click(guide.findViewById(R.id.tv_guide_close));
        assertFalse(guide.isShowing());

        ModelesFragmentPagerAdapter adapter = (ModelesFragmentPagerAdapter) activity.vp_card_view.getAdapter();
        List<String> names = new ArrayList<>();
        for (ModelCardFragment card : adapter.fragments) {
            names.add(card.getArguments().getString("MODEL_NAME"));
        }
        // A group of two lists these ten models, in this order.
        assertEquals(Arrays.asList("Seal Bot", "Crab Bot", "Tank Bot", "Auto Car", "Rolling Car", "Duck Bot",
                "Balancing Bot", "Cleaner Bot", "Acrobat Bot", "Worm Bot"), names);
        assertEquals("Seal Bot", text(card(activity, 0), R.id.tv_model_name));
        // The card shows 201 as its number, while the intent below carries MODEL_NO_TXT "01".
        assertEquals("201", text(card(activity, 0), R.id.tv_model_num));

        // A tap on the centred card starts the profile for result with code 1003 and the card's
        // model details.
        Cubes.click(card(activity, 0).getView().findViewById(R.id.ll_cardview));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ModelProfileActivity_Air.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1003, started.requestCode);
        assertEquals(1, started.intent.getIntExtra("MODEL_NO", 0));
        assertEquals("Seal Bot", started.intent.getStringExtra("MODEL_NAME"));
        assertEquals("01", started.intent.getStringExtra("MODEL_NO_TXT"));
        assertEquals(2, started.intent.getIntExtra("GROUP_NUM", 0));
    }

    @Test
    public void onceDismissedForGoodTheGuideStaysShutAndASideCardTapOnlyScrollsToTheSmallerCard() {
        // The choice is committed before start, so the guide stays shut.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("check_robotSelect_dialog", "1").commit();
        SelectModelActivity_Air activity = open(2);
        assertNull(ShadowDialog.getLatestDialog());

        assertEquals(1f, card(activity, 0).getLl_cardview_frame().getScaleX(), 0.01f);
        // The centred card is at full scale and its neighbour at 0.85.
        assertEquals(0.85f, card(activity, 1).getLl_cardview_frame().getScaleX(), 0.01f);
        Cubes.click(card(activity, 1).getView().findViewById(R.id.ll_cardview));
        // A tap on a side card only scrolls the pager to it; nothing starts.
        assertEquals(1, activity.vp_card_view.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void snakeBotIsComingSoonAndRefused() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("check_robotSelect_dialog", "1").commit();
        SelectModelActivity_Air activity = open(6);
        // In a group of six the fourth card is the coming-soon Snake Bot.
        ModelCardFragment snake = card(activity, 3);
        assertEquals("Snake Bot (Coming Soon)", text(snake, R.id.tv_model_name));

        Cubes.click(snake.getView().findViewById(R.id.ll_cardview));
        assertEquals(3, activity.vp_card_view.getCurrentItem());
        // Once the card is centred and the 1000 ms guard has passed, a second tap still starts no
        // profile.
        Cubes.pass(1000);
        Cubes.click(snake.getView().findViewById(R.id.ll_cardview));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
