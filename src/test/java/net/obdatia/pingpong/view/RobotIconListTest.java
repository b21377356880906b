/*
 * Checks RobotIconList against the catalogue held in the default Realm. Icon names map to drawable
 * ids, controllerIcon builds a robot's controller grid from its model's cards, and
 * easyModeExceptCardList drops the cards that a given cube count has no pose for. The expected
 * lists are built from the same Realm data, so they follow catalogue order.
 */
package net.obdatia.pingpong.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import io.realm.Realm;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.MotionScheduleList;
import net.obdatia.pingpong.db.CardList;
import net.obdatia.pingpong.db.IconList;

@RunWith(RobolectricTestRunner.class)
public class RobotIconListTest {
    private final RobotIconList mIcons = new RobotIconList(RuntimeEnvironment.getApplication());

    // the model's icon names in catalogue order, as the fragments read them
    private ArrayList<String> cards(String model) {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<String> names = new ArrayList<>();
        // Each CARD_LIST entry is a PID looked up in IconList; findFirst gives null for a model or
        // PID not in the catalogue, which fails here with a NullPointerException.
        for (Integer pid : realm.where(CardList.class).equalTo("MODEL_NM", model).findFirst().getCARD_LIST()) {
            names.add(realm.where(IconList.class).equalTo("PID", pid).findFirst().getICON_NM());
        }
        return names;
    }

    @Test
    public void iconNamesGiveTheirDrawables() {
        assertEquals(R.drawable.icon_default, mIcons.getDrawbleId("icon_default"));
        // replace changes every occurrence of icon, so icon_car_left becomes iconb_car_left.
        assertEquals(R.drawable.iconb_car_left, mIcons.getDrawbleId("icon_car_left".replace("icon", "iconb")));
        assertEquals(R.drawable.move_handle, mIcons.getDrawbleId("move_handle"));
    }

    @Test
    public void aRobotGridHoldsTheCardsAfterTheFourButtonsThatItsCubesCanDo() {
        // Quad Bot, 4 cubes: standing up has no pose
        assertEquals(Arrays.asList("icon_default", "icon_left", "icon_right", "icon_sit_down", "icon_wave_hand",
                "icon_pushup", "icon_wave_left", "icon_wave_right", "icon_look_left", "icon_look_right"),
                mIcons.controllerIcon(4, MotionScheduleList.QUAD_BOT_START_ACTIVITY, cards("Quad Bot")));
    }

    @Test
    public void aCarGridLeavesThePadMovesOut() {
        // With three cubes in the Battle Bot start activity, only the default icon and the two
        // circle turns remain.
        assertEquals(Arrays.asList("icon_default", "icon_left_circle", "icon_right_circle"),
                mIcons.controllerIcon(3, MotionScheduleList.BATTLE_BOT_START_ACTIVITY, cards("Battle Bot")));
    }

    @Test
    public void theEasyModeDropsCardsWithoutAPoseForTheGroup() {
        ArrayList<String> human = cards("Human Bot");
        // For Human Bot with three cubes, the expected list is the full card list without
        // icon_left and icon_right; removeAll drops every copy of each.
        human.removeAll(Arrays.asList("icon_left", "icon_right"));
        assertEquals(human, mIcons.easyModeExceptCardList(3, MotionScheduleList.HUMAN_BOT_START_ACTIVITY, cards("Human Bot")));
        ArrayList<String> seal = cards("Seal Bot");
        // remove(Object) drops only the first icon_sit_down, so a card listed twice would keep its
        // second copy in the expected list.
        seal.remove("icon_sit_down");
        assertEquals(seal, mIcons.easyModeExceptCardList(2, MotionScheduleList.SEAL_BOT_START_ACTIVITY, cards("Seal Bot")));
    }
}
