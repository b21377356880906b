/*
 * Realm record holding a list of integers for one model. The model name is the primary key, so
 * each name maps to at most one list.
 */
package net.obdatia.pingpong.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/*
Realm 로 카드리스트 데이터 관리용 클래스
 */
public class CardList extends RealmObject {

    @PrimaryKey private String MODEL_NM;
    private RealmList<Integer> CARD_LIST;

    public String getMODEL_NM() {
        return MODEL_NM;
    }

    public void setMODEL_NM(String MODEL_NM) {
        this.MODEL_NM = MODEL_NM;
    }

    public RealmList<Integer> getCARD_LIST() {
        return CARD_LIST;
    }

    public void setCARD_LIST(RealmList<Integer> CARD_LIST) {
        this.CARD_LIST = CARD_LIST;
    }
}
