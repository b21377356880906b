package net.obdatia.pingpong.view;

import android.content.Context;

import java.util.ArrayList;

import net.obdatia.pingpong.action.MotionScheduleList;

/**
 * Icon names of the catalogue: their drawables, and which of a model's cards the control screens
 * and the easy motion maker show.
 */
public class RobotIconList {
    private Context mContext;
    private MotionScheduleList mMotionScheduleList;

    public RobotIconList(Context context) {
        mContext = context;
        mMotionScheduleList = new MotionScheduleList();
    }

    // 0 when no drawable has that name
    public int getDrawbleId(String iconName) {
        return mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());
    }

    /**
     * Icons of the control screen's icon grid: the model's cards after the first four, which sit
     * on the direction buttons (a car's eight-button pad makes those moves), less those its cubes
     * can't do.
     */
    public ArrayList<String> controllerIcon(int groupNum, int modelCode, ArrayList<String> icons) {
        ArrayList<String> cards = easyModeExceptCardList(groupNum, modelCode, icons);
        cards.removeAll(icons.subList(0, Math.min(4, icons.size())));
        return cards;
    }

    /**
     * The model's cards without those at the positions whose action has no pose for this many
     * cubes (MotionScheduleList.getExceptCardPosition). A card's position is its action's slot in
     * the model's block: the catalogue lists a robot's cards in action order.
     */
    public ArrayList<String> easyModeExceptCardList(int groupNum, int modelCode, ArrayList<String> icons) {
        ArrayList<Integer> except = mMotionScheduleList.getExceptCardPosition(groupNum, modelCode);
        ArrayList<String> cards = new ArrayList<>();
        for (int i = 0; i < icons.size(); i++) {
            if (!except.contains(i)) cards.add(icons.get(i));
        }
        return cards;
    }
}
