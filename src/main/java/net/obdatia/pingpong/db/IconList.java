/*
 * Realm record for one icon, keyed by its integer PID, holding the icon name and whether it is
 * editable.
 */
package net.obdatia.pingpong.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IconList extends RealmObject {
    @PrimaryKey
    private int PID;
    private String ICON_NM;
    private boolean IsEditable;

    /**
     * New objects start not editable until setEditable changes the flag.
     */
    public IconList() {
        IsEditable = false;
    }

    public boolean isEditable() {
        return IsEditable;
    }

    public void setEditable(boolean editable) {
        IsEditable = editable;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public String getICON_NM() {
        return ICON_NM;
    }

    public void setICON_NM(String ICON_NM) {
        this.ICON_NM = ICON_NM;
    }
}
