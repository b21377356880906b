/*
 * Defines a Realm-stored record for one motion step: an action with a value, unit, resource id and
 * selection flag, plus two lists of integers. The constructor starts every record unselected. One
 * setData overload fills the scalar fields, and the other converts two int arrays into new Realm
 * lists.
 */
package net.obdatia.pingpong.db;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

public class MotionData extends RealmObject {

    public MotionData() {
        setSelected(false);
    }

    @Getter
    @Setter
    int value;

    @Getter
    @Setter
    String action;

    @Getter
    @Setter
    boolean isSelected;

    @Getter
    @Setter
    String unit;

    @Setter
    @Getter
    int resId;

    @Getter
    @Setter
    RealmList<Integer> cubeValues;

    @Getter
    @Setter
    RealmList<Integer> servoValues;

    /**
     * srcId is stored as resId.
     */
    public void setData(String action, int value, String unit, int srcId, boolean isSelected) {
        setAction(action);
        setValue(value);
        setSelected(isSelected);
        setUnit(unit);
        setResId(srcId);
    }

    /**
     * Copies each array element into a new list and replaces both stored lists rather than
     * appending to them. An empty array stores an empty list.
     */
    public void setData(int[] cubeValues, int[] servoValues) {
        RealmList<Integer> cubes = new RealmList<Integer>();
        RealmList<Integer> servos = new RealmList<Integer>();
        for (int i = 0; i < cubeValues.length; i++) {
            cubes.add(cubeValues[i]);
        }

        for (int j = 0; j < servoValues.length; j++) {
            servos.add(servoValues[j]);
        }

        setCubeValues(cubes);
        setServoValues(servos);
    }
}
