/*
 * Loads three bundled CSV resources into the default Realm at start-up and reloads a table only
 * when its CSV version changes. Each file's header row names the table in column 0 and gives a
 * version in column 2. One CsvVersionData record per table remembers the last loaded version.
 * setDB opens the Realm into the shared realm field, and setData then uses it to insert one row
 * per transaction, so setData must only run while setDB holds it open.
 */
package net.obdatia.pingpong.application;

import android.app.Application;
import android.util.Log;

import com.opencsv.CSVReader;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.db.CardList;
import net.obdatia.pingpong.db.CsvVersionData;
import net.obdatia.pingpong.db.IconList;
import net.obdatia.pingpong.db.ModelList;

public class PingPongApplication extends Application {

    private String TAG= PingPongApplication.class.getSimpleName();
    Realm realm;

    /**
     * Table names are matched against CSV header column 0, and their order must stay in step with
     * the branches of setDB and setData.
     */
    final String[] dbType = {"Model_List", "Icon_List", "Card_List"};

    @Override
    public void onCreate() {
        super.onCreate();

        Realm.init(this);
        // The initialData transaction is empty, so a newly created Realm file starts with no
        // objects and the loaders below fill it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .initialData(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                    }
                })
                .build());

        // These run in sequence on the main thread, and each call opens and closes its own Realm
        // instance.
        setDB(R.raw.modellist);
        setDB(R.raw.iconlist);
        setDB(R.raw.cardlist);
    }


    private void setDB(int rawId) {

        realm = Realm.getDefaultInstance();

        InputStreamReader inputStreamReader = new InputStreamReader(
                getResources().openRawResource(rawId));
        BufferedReader reader = new BufferedReader(inputStreamReader);

        String[] nextline;
        try (CSVReader csvReader = new CSVReader(reader)) {
            // The header row is consumed here, so every readNext loop below starts at the first
            // data row.
            nextline = csvReader.readNext();
            // 첫 줄(헤더)의 테이블 종류
            String dbTypeName = nextline[0];

            //csv 파일의 첫번째 줄부터 읽으면서 DB에 저장해준다.
            // 먼저 DB가 비었는지 확인한다.
            if (realm.isEmpty()) {
                // 비어 있다면 DB를 추가한다.(현재 체크되지 않은 상태이므로 기본값을 셋팅 해 준다.)
                realm.beginTransaction();
                // realm.isEmpty checks the whole database, not this table, so on a fresh install
                // only the first file loaded (the model list) takes this branch. The icon and card
                // files then go through the lookup below.
                CsvVersionData data = realm.createObject(CsvVersionData.class);
                data.setDB_TYPE(nextline[0]);
                data.setVERSION(nextline[2]);
                realm.commitTransaction();
                // DB에 실제 내용을 읽어 온다.
                while ((nextline = csvReader.readNext()) != null) {
                    setData(nextline, dbTypeName);
                }
                // 비어있지 않다면
            } else {
                // DB에 저장된 테이블 종류를 판단한다.
                CsvVersionData data = realm.where(CsvVersionData.class).equalTo("DB_TYPE", nextline[0]).findFirst();
                // 일치하는 데이터가 없다면 DB 테이블을 추가한다.
                if (data == null) {
                    // 버전 정보와 테이블 종류를 저장한다.
                    realm.beginTransaction();
                    // No version record exists for this table yet, so it is recorded and every
                    // data row is loaded.
                    CsvVersionData data1 = realm.createObject(CsvVersionData.class);
                    data1.setDB_TYPE(nextline[0]);
                    data1.setVERSION(nextline[2]);
                    realm.commitTransaction();
                    // 실제 데이터를 저장한다.
                    while ((nextline = csvReader.readNext()) != null) {
                        setData(nextline, dbTypeName);
                    }
                    // 일치하는 데이터가 있다면
                } else {
                    // 버전 정보를 불러온다.
                    String version = data.getVERSION();
                    // 버전이 다를 경우 해당하는 테이블을 초기화 해 준다.
                    if (!version.equals(nextline[2])) {
                        // 버전을 갱신한다.
                        realm.beginTransaction();
                        // This runs only when the versions differ; equal versions leave the table
                        // untouched and the remaining rows unread. The new version and the
                        // deletion of old rows commit in one transaction before any row is added.
                        // For example, a stored version 1 against a header version 2 empties the
                        // matching table and refills it.
                        data.setVERSION(nextline[2]);

                        // A header name outside dbType still updates the version but deletes
                        // nothing.
                        if (dbType[0].equals(nextline[0])) {
                            realm.delete(ModelList.class);
                        } else if (dbType[1].equals(nextline[0])) {
                            realm.delete(IconList.class);
                        } else if (dbType[2].equals(nextline[0])) {
                            realm.delete(CardList.class);
                        }
                        realm.commitTransaction();

                        // 실제 데이처를 저장한다.
                        while ((nextline = csvReader.readNext()) != null) {
                            setData(nextline, dbTypeName);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // After an I/O failure the error is logged and execution continues to close the Realm.
            Log.e(TAG, e.toString());
        }
        realm.close();

    }

    /*
        DB테이블에 실제 데이터를 저장하는 메소드
        dbTypeName : dbType[0] = 모델 테이블
                     dbType[1] = 아이콘 테이블
                     dbType[2] = 카드리스트 테이블
            각 테이블 별로 데이터를 분류해서 저장해 준다.
     */

    private void setData(String[] nextline, String dbTypeName) {
        realm.beginTransaction();
        // dbType[0] 의 경우
        if (dbTypeName.equals(dbType[0])) {
            // Column 2 is the primary key passed to createObject, so the loop has no case 2.
            // Columns 0, 1, 4 and 5 must parse as integers.
            ModelList modelList = realm.createObject(ModelList.class, nextline[2]);
            for (int i = 0; i < nextline.length; i++) {
                switch (i) {
                    case 0:
                        modelList.setGROUP_NO(Integer.parseInt(nextline[i]));
                        break;
                    case 1:
                        modelList.setMODEL_NO(Integer.parseInt(nextline[i]));
                        break;
                    // [2]번 에서 이미 키값으로 설정함.
                    case 3:
                        modelList.setMODEL_TYPE(nextline[i]);
                        break;
                    case 4:
                        modelList.setJOYSTIC(Integer.parseInt(nextline[i]));
                        break;
                    case 5:
                        modelList.setBUTTON_TYPE(Integer.parseInt(nextline[i]));
                        break;
                    case 6:
                        // Flag columns 6 to 9 are true only for exactly 1; 0, 2 or any other
                        // integer gives false.
                        if (Integer.parseInt(nextline[i]) == 1) {
                            modelList.setIS_DRAWMODE(true);
                        } else {
                            modelList.setIS_DRAWMODE(false);
                        }
                        break;
                    case 7:
                        if (Integer.parseInt(nextline[i]) == 1) {
                            modelList.setIS_DANCEMODE(true);
                        } else {
                            modelList.setIS_DANCEMODE(false);
                        }
                        break;
                    case 8:
                        if (Integer.parseInt(nextline[i]) == 1) {
                            modelList.setIS_MEEASY(true);
                        } else {
                            modelList.setIS_MEEASY(false);
                        }
                        break;
                    case 9:
                        if (Integer.parseInt(nextline[i]) == 1) {
                            modelList.setIS_MEHARD(true);
                        } else {
                            modelList.setIS_MEHARD(false);
                        }
                        break;
                }
            }
        }
        // dbType[1] 의 경우
        if (dbTypeName.equals(dbType[1])) {
            // Icon rows use column 0 as the key and column 1 as the name. editable is set only
            // when column 2 is the string "1"; otherwise it keeps its default.
            IconList iconList = realm.createObject(IconList.class, nextline[0]);
            iconList.setICON_NM(nextline[1]);
            if (nextline[2].equals("1")) {
                iconList.setEditable(true);
            }
        }
        // dbType[2] 의 경우
        if (dbTypeName.equals(dbType[2])) {
            CardList cardList = realm.createObject(CardList.class, nextline[0]);
            int size = nextline.length;
            Log.e(TAG, nextline[0]);
            RealmList<Integer> integerRealmList = new RealmList<Integer>();
            // Card rows use column 0 as the key, and every later column becomes one integer in the
            // list. For example, the row A,3,1,2 stores [3, 1, 2].
            for (int i = 1; i < size; i++) {
                integerRealmList.add(Integer.parseInt(nextline[i]));
                Log.e(TAG, "cardList : " + nextline[i]);
            }
            cardList.setCARD_LIST(integerRealmList);
        }
        realm.commitTransaction();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.e(TAG, "onTerminate");
    }

}
