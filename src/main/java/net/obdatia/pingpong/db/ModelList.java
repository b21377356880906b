/*
 * Realm record describing one model, keyed by its name. It holds group and model numbers, button
 * and joystick type codes, four mode flags and a model type string. The accessors only store and
 * return values and check nothing.
 */
package net.obdatia.pingpong.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/*
realm 을 활용한 모델의 데이터 관리용 클래스
 */
public class ModelList extends RealmObject {


    /**
     * Primary key, so each name identifies at most one stored model.
     */
    @PrimaryKey private String MODEL_NM;
    private int GROUP_NO;
    private int MODEL_NO;

    /**
     * Stored as plain int codes; nothing here limits their range.
     */
    private int BUTTON_TYPE;
    private int JOYSTIC;

    /**
     * The four flags default to false on a new object.
     */
    private boolean IS_DRAWMODE;
    private boolean IS_MEEASY;
    private boolean IS_MEHARD;
    private boolean IS_DANCEMODE;
    /**
     * Kept as a free-form string; nothing here restricts its values.
     */
    private String MODEL_TYPE;

    public int getGROUP_NO() {
        return GROUP_NO;
    }

    public void setGROUP_NO(int GROUP_NO) {
        this.GROUP_NO = GROUP_NO;
    }

    public int getMODEL_NO() {
        return MODEL_NO;
    }

    public void setMODEL_NO(int MODEL_NO) {
        this.MODEL_NO = MODEL_NO;
    }

    public String getMODEL_NM() {
        return MODEL_NM;
    }

    public void setMODEL_NM(String MODEL_NM) {
        this.MODEL_NM = MODEL_NM;
    }

    public String getMODEL_TYPE() {
        return MODEL_TYPE;
    }

    public void setMODEL_TYPE(String MODEL_TYPE) {
        this.MODEL_TYPE = MODEL_TYPE;
    }

    public int getJOYSTIC() {
        return JOYSTIC;
    }

    public void setJOYSTIC(int JOYSTIC) {
        this.JOYSTIC = JOYSTIC;
    }

    public int getBUTTON_TYPE() {
        return BUTTON_TYPE;
    }

    public void setBUTTON_TYPE(int BUTTON_TYPE) {
        this.BUTTON_TYPE = BUTTON_TYPE;
    }

    public boolean isIS_DRAWMODE() {
        return IS_DRAWMODE;
    }

    public void setIS_DRAWMODE(boolean IS_DRAWMODE) {
        this.IS_DRAWMODE = IS_DRAWMODE;
    }

    public boolean isIS_MEEASY() {
        return IS_MEEASY;
    }

    public void setIS_MEEASY(boolean IS_MEEASY) {
        this.IS_MEEASY = IS_MEEASY;
    }

    public boolean isIS_MEHARD() {
        return IS_MEHARD;
    }

    public void setIS_MEHARD(boolean IS_MEHARD) {
        this.IS_MEHARD = IS_MEHARD;
    }

    public boolean isIS_DANCEMODE() {
        return IS_DANCEMODE;
    }

    public void setIS_DANCEMODE(boolean IS_DANCEMODE) {
        this.IS_DANCEMODE = IS_DANCEMODE;
    }
}
