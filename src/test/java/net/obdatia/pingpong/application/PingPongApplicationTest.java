/*
 * Checks the catalogue the application imports into the default Realm at start: ModelList,
 * CardList and IconList counts and sample rows, plus three CsvVersionData rows. The second test
 * deletes a row, or lowers a stored version, and then calls Cubes.restart. An unchanged version
 * leaves the deleted model gone, while a changed version brings all 34 models back.
 */
package net.obdatia.pingpong.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.db.CardList;
import net.obdatia.pingpong.db.CsvVersionData;
import net.obdatia.pingpong.db.IconList;
import net.obdatia.pingpong.db.ModelList;

@RunWith(RobolectricTestRunner.class)
public class PingPongApplicationTest {

    @Test
    public void startImportsTheCatalogue() {
        Realm realm = Realm.getDefaultInstance();
        assertEquals(34, realm.where(ModelList.class).count());
        assertEquals(4, realm.where(ModelList.class).equalTo("GROUP_NO", 6).count());
        ModelList hex = realm.where(ModelList.class).equalTo("MODEL_NM", "Hex Bot").findFirst();
        assertEquals(6, hex.getGROUP_NO());
        assertEquals("R", hex.getMODEL_TYPE());
        CardList mono = realm.where(CardList.class).equalTo("MODEL_NM", "Mono").findFirst();
        // A card's CARD_LIST holds IconList PIDs, so its first entry is looked up by PID.
        IconList first = realm.where(IconList.class).equalTo("PID", mono.getCARD_LIST().get(0)).findFirst();
        assertEquals("icon_car_straight", first.getICON_NM());
        assertEquals(true, first.isEditable());
        assertEquals(3, realm.where(CsvVersionData.class).count());
    }

    @Test
    public void restartKeepsTablesOfTheSameVersionAndReloadsAChangedOne() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(ModelList.class).equalTo("MODEL_NM", "Mono").findFirst().deleteFromRealm();
        realm.commitTransaction();
        Cubes.restart();
        // Mono stays gone: with the same version, the table is not reloaded.
        assertNull(realm.where(ModelList.class).equalTo("MODEL_NM", "Mono").findFirst());

        realm.beginTransaction();
        // Lowering Model_List's version to "0" makes the next start reload that table.
        realm.where(CsvVersionData.class).equalTo("DB_TYPE", "Model_List").findFirst().setVERSION("0");
        realm.commitTransaction();
        Cubes.restart();
        assertEquals(34, realm.where(ModelList.class).count());
        // The reload writes the table's version back as "1".
        assertEquals("1", realm.where(CsvVersionData.class).equalTo("DB_TYPE", "Model_List").findFirst().getVERSION());
        // Reloading replaces the version row rather than adding a fourth.
        assertEquals(3, realm.where(CsvVersionData.class).count());
    }
}
