/*
 * Defines a Realm-stored saved motion, keyed by the integer primary key PID. It holds a mode,
 * model and motion names, an ordered list of MotionData steps, a delete flag and two dates.
 */
package net.obdatia.pingpong.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

public class MotionMakerSaveData extends RealmObject {

    public MotionMakerSaveData() {
    }

    /**
     * Lombok generates only a getter here, so this class offers no setter for the key.
     */
    @PrimaryKey
    @Getter
    private int PID; //(Primary Key)

    @Getter
    @Setter
    private int MODE;

    @Getter
    @Setter
    private String MODEL_NAME;

    @Getter
    @Setter
    private String MOTION_NAME;

    @Getter
    @Setter
    private RealmList<MotionData> MOTION_DATA;

    @Getter
    @Setter
    private boolean ISDELETE;

    @Getter
    @Setter
    private Date REGDATE;

    @Getter
    @Setter
    private Date UPDATE;
}
